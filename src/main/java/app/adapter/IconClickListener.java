/*
 * Forwards a tap on an icon card to IconAdapter.onItemClick, passing the holder's adapter position
 * read at click time, so the reported index follows any moves made after binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class IconClickListener implements View.OnClickListener {
    public final IconAdapter adapter;
    public final IconAdapter.IconViewHolder holder;

    public IconClickListener(IconAdapter iconAdapter, IconAdapter.IconViewHolder iconViewHolder) {
        this.adapter = iconAdapter;
        this.holder = iconViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IconAdapter iconAdapter = this.adapter;
        // Fails fast if the captured adapter or holder is null.
        Intrinsics.checkNotNullParameter(iconAdapter, "this$0");
        IconAdapter.IconViewHolder iconViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(iconViewHolder, "this$1");
        // The position is boxed for the Function1 call, and the returned Unit is discarded.
        iconAdapter.onItemClick.invoke(Integer.valueOf(iconViewHolder.getAdapterPosition()));
    }
}
