/*
 * Click handler for ClockStyleAdapter rows that reports a fixed int captured at bind time, namely
 * the row's drawable resource id, instead of a position.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceClickListener implements View.OnClickListener {
    public final ClockStyleAdapter adapter;
    public final int value;

    public ResourceClickListener(ClockStyleAdapter clockStyleAdapter, int i) {
        this.adapter = clockStyleAdapter;
        this.value = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockStyleAdapter clockStyleAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(clockStyleAdapter, "this$0");
        // The value is fixed when the listener is created.
        clockStyleAdapter.onItemClick.invoke(Integer.valueOf(this.value));
    }
}
