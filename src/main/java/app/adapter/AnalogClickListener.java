package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for an analog clock card: sends the holder's adapter position, read at click time,
 * to onItemClick.
 */
public final class AnalogClickListener implements View.OnClickListener {
    public final AnalogClockAdapter adapter;
    public final AnalogClockAdapter.AnalogClockViewHolder holder;

    public AnalogClickListener(AnalogClockAdapter analogClockAdapter, AnalogClockAdapter.AnalogClockViewHolder analogClockViewHolder) {
        this.adapter = analogClockAdapter;
        this.holder = analogClockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalogClockAdapter analogClockAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(analogClockAdapter, "this$0");
        AnalogClockAdapter.AnalogClockViewHolder analogClockViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(analogClockViewHolder, "this$1");
        // The position can be -1 if the click lands during a pending adapter update.
        analogClockAdapter.onItemClick.invoke(Integer.valueOf(analogClockViewHolder.getAdapterPosition()));
    }
}
