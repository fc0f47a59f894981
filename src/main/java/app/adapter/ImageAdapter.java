/*
 * Shows ClockItem images in ItemImageBinding rows. replaceItems swaps in a new list and redraws
 * everything. onBindViewHolder sets each imageResId directly and attaches an ImageClickListener
 * that reports the tapped row's position to onItemClick.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.ClockItem;
import app.runnable.ItemImageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with the row position of a tapped card.
     */
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Raw list cast to ClockItem on bind.
     */
    public final ArrayList items;

    public ImageAdapter(Context context, Function1<? super Integer, Unit> function1) {
        // The unchecked cast only narrows the wildcard type so the callback can be stored as
        // Function1 of Integer.
        this.onItemClick = (Function1<Integer, Unit>) function1;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new ImageViewHolder(ItemImageBinding.inflate(from, viewGroup));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        // The item comes from the holder's adapter position, not from the i argument.
        ClockItem clockItem = (ClockItem) this.items.get(imageViewHolder.getAdapterPosition());
        ItemImageBinding binding = imageViewHolder.binding;
        binding.image.setImageResource(clockItem.imageResId);
        // The listener keeps the holder, so the position is looked up only when the card is
        // tapped.
        binding.card.setOnClickListener(new ImageClickListener(this, imageViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void replaceItems(List<ClockItem> list) {
        Intrinsics.checkNotNullParameter(list, "tempList");
        // Clearing then copying means the adapter holds only the new items; an empty list shows no
        // rows.
        this.items.clear();
        this.items.addAll(list);
        // Rebinds all rows.
        notifyDataSetChanged();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemImageBinding binding;

        public ImageViewHolder(ItemImageBinding itemImageBinding) {
            // The card root is the item view.
            super(itemImageBinding.card);
            this.binding = itemImageBinding;
        }
    }
}
