/*
 * Forwards a tap on a PhotoAdapter card to onItemClick with the holder's adapter position read
 * when the tap happens.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    public PhotoClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = photoAdapter;
        this.holder = photoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        // Fails fast if the captured adapter or holder is null.
        Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
        PhotoAdapter.PhotoViewHolder photoViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "this$1");
        // Boxes the position; the Unit result is unused.
        photoAdapter.onItemClick.invoke(Integer.valueOf(photoViewHolder.getAdapterPosition()));
    }
}
