/*
 * Forwards a tap on a ThumbnailAdapter card to its onItemClick, passing the holder's adapter
 * position at the time of the click.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;

    public ThumbnailClickListener(ThumbnailAdapter thumbnailAdapter, ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder) {
        this.adapter = thumbnailAdapter;
        this.holder = thumbnailViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThumbnailAdapter thumbnailAdapter = this.adapter;
        // Fails fast if the captured adapter or holder is null.
        Intrinsics.checkNotNullParameter(thumbnailAdapter, "this$0");
        ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(thumbnailViewHolder, "this$1");
        // Boxes the position for the Function1 call; the returned Unit is discarded.
        thumbnailAdapter.onItemClick.invoke(Integer.valueOf(thumbnailViewHolder.getAdapterPosition()));
    }
}
