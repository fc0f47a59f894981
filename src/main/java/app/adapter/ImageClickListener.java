/*
 * Passes a tap on an ImageAdapter card to its onItemClick, using the holder's adapter position at
 * the moment of the click.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageClickListener(ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageAdapter;
        this.holder = imageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageAdapter imageAdapter = this.adapter;
        // Fails fast if the captured adapter or holder is null.
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        ImageAdapter.ImageViewHolder imageViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "this$1");
        // Boxes the position for the Function1 call; the result is ignored.
        imageAdapter.onItemClick.invoke(Integer.valueOf(imageViewHolder.getAdapterPosition()));
    }
}
