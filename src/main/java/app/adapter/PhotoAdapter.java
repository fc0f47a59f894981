/*
 * Shows ClockItem images through Glide, using each card's own context. replaceItems swaps the list
 * and redraws it. onBindViewHolder starts a Glide load of imageResId into the image view and
 * attaches a PhotoClickListener that reports the tapped position to onItemClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import model.ClockItem;
import app.runnable.ItemImageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapter over ClockItem entries, loading each image through Glide instead of setting it directly.
 */
public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * Receives the adapter position of a tapped card.
     */
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Holds ClockItem only; filled from outside through replaceItems.
     */
    public final ArrayList items;

    public PhotoAdapter(Context context, Function1<? super Integer, Unit> photoClickHandler) {
        // The unchecked cast narrows the wildcard type so the callback can be stored.
        this.onItemClick = (Function1<Integer, Unit>) photoClickHandler;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new PhotoViewHolder(ItemImageBinding.inflate(from, viewGroup));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        // The item comes from the holder's position rather than the i argument.
        ClockItem imageItem = (ClockItem) this.items.get(photoViewHolder.getAdapterPosition());
        ItemImageBinding binding = photoViewHolder.binding;
        // Using the card's context ties the load to the view being bound.
        Context context = binding.card.getContext();
        if (context != null) {
            // Glide takes the resource id as its model and loads it asynchronously into the image
            // view.
            Glide.with(context).load(imageItem.imageResId).into(binding.image);
            binding.card.setOnClickListener(new PhotoClickListener(this, photoViewHolder));
            return;
        }
        // A null context stops binding here, before any load or listener is set.
        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void replaceItems(List<ClockItem> list) {
        Intrinsics.checkNotNullParameter(list, "tempList");
        this.items.clear();
        // The adapter's list is replaced with a copy of the given references.
        this.items.addAll(list);
        // Redraws every row.
        notifyDataSetChanged();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ItemImageBinding binding;

        public PhotoViewHolder(ItemImageBinding itemImageBinding) {
            // The card is the item view.
            super(itemImageBinding.card);
            this.binding = itemImageBinding;
        }
    }
}
