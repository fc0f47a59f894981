/*
 * Shows icon tiles inflated through ItemImageBinding. onBindViewHolder sets each ClockItem's
 * imageResId on the image view and hooks an IconClickListener onto the card. That listener reports
 * the tapped row's position to onItemClick. The size of the public items list drives getItemCount.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.clicks.EdgeClockSelectionHandler;
import model.ClockItem;
import app.runnable.ItemImageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapter over ClockItem icons set directly by resource id; clicks report the row position.
 */
public final class IconAdapter extends RecyclerView.Adapter {
    /**
     * Takes an EdgeClockSelectionHandler, which therefore has to implement Function1 of Integer;
     * it receives row positions.
     */
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Raw list cast to ClockItem on bind; other element types throw ClassCastException.
     */
    public final ArrayList items;

    public IconAdapter(Context context, EdgeClockSelectionHandler edgeClockSelectionHandler) {
        this.onItemClick = edgeClockSelectionHandler;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // The binding supplies both the card root and the image view used on bind.
        return new IconViewHolder(ItemImageBinding.inflate(from, viewGroup));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(iconViewHolder, "holder");
        // The position is read from the holder rather than the i parameter.
        ClockItem imageItem = (ClockItem) this.items.get(iconViewHolder.getAdapterPosition());
        ItemImageBinding binding = iconViewHolder.binding;
        binding.image.setImageResource(imageItem.imageResId);
        // Each bind attaches a new listener that holds the holder, not an index.
        binding.card.setOnClickListener(new IconClickListener(this, iconViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final class IconViewHolder extends RecyclerView.ViewHolder {
        public final ItemImageBinding binding;

        public IconViewHolder(ItemImageBinding itemImageBinding) {
            // The card becomes the item view that RecyclerView recycles.
            super(itemImageBinding.card);
            this.binding = itemImageBinding;
        }
    }
}
