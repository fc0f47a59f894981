/*
 * Shows ClockItem thumbnails in ItemImageBinding rows. submitList replaces the items and redraws
 * them. onBindViewHolder loads each imageResId through Glide at a fixed size and hooks a
 * ThumbnailClickListener that reports the tapped position to onItemClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import model.ClockItem;
import app.runnable.ItemImageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapter over ClockItem thumbnails, loaded through Glide with the constructor context rather than
 * the view's.
 */
public final class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Used for every Glide request; unlike PhotoAdapter, it does not come from the view.
     */
    public final Context context;
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Raw list cast to ClockItem on bind.
     */
    public final ArrayList items;

    public ThumbnailAdapter(Context context, Function1<? super Integer, Unit> thumbnailClickHandler) {
        this.context = context;
        // The unchecked cast narrows the wildcard callback type.
        this.onItemClick = (Function1<Integer, Unit>) thumbnailClickHandler;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new ThumbnailViewHolder(ItemImageBinding.inflate(from, viewGroup));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(thumbnailViewHolder, "holder");
        // The item comes from the holder's adapter position, not from i.
        ClockItem imageItem = (ClockItem) this.items.get(thumbnailViewHolder.getAdapterPosition());
        Context context = this.context;
        // A null constructor context makes each bind throw the exception below instead of loading.
        if (context != null) {
            // override makes Glide decode the image at 100 by 100 pixels whatever the view's size,
            // which keeps thumbnails small in memory.
            RequestBuilder requestBuilder = Glide.with(context).load(imageItem.imageResId).override(100, 100);
            ItemImageBinding binding = thumbnailViewHolder.binding;
            requestBuilder.into(binding.image);
            // The listener holds the holder, so the position is read at tap time.
            binding.card.setOnClickListener(new ThumbnailClickListener(this, thumbnailViewHolder));
            return;
        }
        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void submitList(List<ClockItem> list) {
        Intrinsics.checkNotNullParameter(list, "tempList");
        this.items.clear();
        // The adapter keeps its own list, filled with the given references.
        this.items.addAll(list);
        // Redraws all rows.
        notifyDataSetChanged();
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ItemImageBinding binding;

        public ThumbnailViewHolder(ItemImageBinding itemImageBinding) {
            // The card is the item view.
            super(itemImageBinding.card);
            this.binding = itemImageBinding;
        }
    }
}
