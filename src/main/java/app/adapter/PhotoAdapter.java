package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import app.clicks.PhotoClickHandler;
import app.model.ImageItem;
import app.runnable.ItemImageBinding;
import internal.Intrinsics;
import functions.Function1;
import kotlin.Unit;

/**
 * Adapter over ImageItem entries, loading each image through Glide instead of setting it directly.
 */
public final class PhotoAdapter extends RecyclerView.Adapter {
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Holds ImageItem only; nothing here fills it, so items must be added from outside.
     */
    public final ArrayList items;

    public PhotoAdapter(Context context, PhotoClickHandler photoClickHandler) {
        this.onItemClick = photoClickHandler;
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
        ImageItem imageItem = (ImageItem) this.items.get(photoViewHolder.getAdapterPosition());
        ItemImageBinding binding = photoViewHolder.binding;
        // Glide is bound to the card's context, so requests follow that context's lifecycle.
        Context context = ((CardView) binding.card).getContext();
        if (context != null) {
            // Reuses the request manager for this context, so loads stop and are cleared with it.
            RequestManager requestManager = com.bumptech.glide.Glide.get(context).requestManagerRetriever.get(context);
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageItem.imageResId).into((ImageView) binding.image);
            ((CardView) binding.card).setOnClickListener(new PhotoClickListener(this, photoViewHolder));
            return;
        }
        // Reached only when the card has no context; the load is never started.
        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ItemImageBinding binding;

        public PhotoViewHolder(ItemImageBinding itemImageBinding) {
            super((CardView) itemImageBinding.card);
            this.binding = itemImageBinding;
        }
    }
}
