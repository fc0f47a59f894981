/*
 * Forwards a click on a huge clock card to the adapter's onItemClick callback with the holder's
 * current adapter position. Both references are fixed at construction, and onClick checks each for
 * null before invoking.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a huge clock card: sends the holder's adapter position, read at click time,
 * to onItemClick.
 */
public final class HugeClockClickListener implements View.OnClickListener {
    public final HugeClockAdapter adapter;
    public final HugeClockAdapter.HugeClockViewHolder holder;

    public HugeClockClickListener(HugeClockAdapter hugeClockAdapter, HugeClockAdapter.HugeClockViewHolder hugeClockViewHolder) {
        this.adapter = hugeClockAdapter;
        this.holder = hugeClockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HugeClockAdapter hugeClockAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(hugeClockAdapter, "this$0");
        HugeClockAdapter.HugeClockViewHolder hugeClockViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(hugeClockViewHolder, "this$1");
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not bound;
        // the value is boxed and passed as is.
        hugeClockAdapter.onItemClick.invoke(Integer.valueOf(hugeClockViewHolder.getAdapterPosition()));
    }
}
