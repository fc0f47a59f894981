/*
 * Lists huge clock previews. submitList copies ClockItem entries into items and redraws all rows.
 * onCreateViewHolder inflates huge_clock_item and wraps its CardView root and ivAnalogClock view
 * in a HugeClockItemBinding. onBindViewHolder shows each item's imageResId and gives a
 * HugeClockClickListener both the adapter and the holder, which gives it access to onItemClick and
 * to the holder's position.
 */
package app.adapter;

import app.binding.HugeClockItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.ClockItem;
import kotlin.jvm.internal.Intrinsics;
import app.core.ViewBindings;
import com.alwayson.amoled.screen.alwayson.display.R;
import callbacks.HugeClockItemClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapter over ClockItem huge clock previews, inflated from huge_clock_item, reporting clicks by
 * position.
 */
public final class HugeClockAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores a HugeClockItemClickListener here directly, so that type must itself
     * be a Function1 taking an Integer.
     */
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Raw list that must hold ClockItem; each entry is cast on bind.
     */
    public final ArrayList items;

    public HugeClockAdapter(Context context, HugeClockItemClickListener itemClickListener) {
        this.onItemClick = itemClickListener;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.huge_clock_item, viewGroup, false);
        // If ivAnalogClock is absent from the inflated layout, the throw below names the missing
        // resource.
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findInChildren(R.id.ivAnalogClock, inflate);
        if (imageFilterView != null) {
            return new HugeClockViewHolder(new HugeClockItemBinding((CardView) inflate, imageFilterView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivAnalogClock)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HugeClockViewHolder hugeClockViewHolder = (HugeClockViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(hugeClockViewHolder, "holder");
        // The item comes from the holder's current adapter position, not from the i parameter.
        ClockItem clockItem = (ClockItem) this.items.get(hugeClockViewHolder.getAdapterPosition());
        HugeClockItemBinding binding = hugeClockViewHolder.binding;
        binding.image.setImageResource(clockItem.imageResId);
        // The listener gets the holder itself rather than a fixed index, so the position is not
        // frozen at bind time.
        binding.card.setOnClickListener(new HugeClockClickListener(this, hugeClockViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void submitList(List<ClockItem> list) {
        Intrinsics.checkNotNullParameter(list, "tempList");
        this.items.clear();
        // addAll copies the element references, so later edits to the caller's list do not reach
        // the adapter.
        this.items.addAll(list);
        // Every visible row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    public final class HugeClockViewHolder extends RecyclerView.ViewHolder {
        public final HugeClockItemBinding binding;

        public HugeClockViewHolder(HugeClockItemBinding hugeClockItemBinding) {
            // The card is the item view, so RecyclerView positions and recycles the whole card.
            super(hugeClockItemBinding.card);
            this.binding = hugeClockItemBinding;
        }
    }
}
