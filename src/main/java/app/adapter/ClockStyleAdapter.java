/*
 * Shows a list of clock style images in which each entry is itself a drawable resource id.
 * replaceItems fills the list and redraws every row. onCreateViewHolder inflates item_changes and
 * wraps its CardView root and changeIv image in a binding held by ClockStyleViewHolder.
 * onBindViewHolder sets that image and attaches a ResourceClickListener carrying the same id, so
 * the click callback receives the resource id rather than the row position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemChangesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.core.ViewBindings;
import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClockStyleAdapter extends RecyclerView.Adapter {
    /**
     * Receives the drawable id of the tapped row, passed on by ResourceClickListener.
     */
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Raw list of Integer drawable ids; each entry is cast to Number on bind, so an entry of any
     * other type fails there.
     */
    public final ArrayList items;

    public ClockStyleAdapter(AnalogClockCustomizeFragment analogClockCustomizeFragment, Function1<? super Integer, Unit> clockStyleClickHandler) {
        this.onItemClick = (Function1<Integer, Unit>) clockStyleClickHandler;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_changes, viewGroup, false);
        // A missing changeIv ends creation with a NullPointerException that names the resource.
        ImageView imageView = (ImageView) ViewBindings.findInChildren(R.id.changeIv, inflate);
        if (imageView != null) {
            return new ClockStyleViewHolder(new ItemChangesBinding((CardView) inflate, imageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.changeIv)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ClockStyleViewHolder clockStyleViewHolder = (ClockStyleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(clockStyleViewHolder, "holder");
        // The holder's own adapter position picks the entry, and the entry is unboxed to an int id
        // that serves both as the image and as the click payload.
        int intValue = ((Number) this.items.get(clockStyleViewHolder.getAdapterPosition())).intValue();
        // Field root is the CardView and changeIv the ImageView, matching the constructor order above.
        ItemChangesBinding binding = clockStyleViewHolder.binding;
        binding.changeIv.setImageResource(intValue);
        // The listener captures the id at bind time, so after a replaceItems a row keeps reporting
        // its old id until it is rebound.
        binding.root.setOnClickListener(new ResourceClickListener(this, intValue));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void replaceItems(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "tempList");
        // Clearing before copying leaves the adapter with only the new entries; an empty list
        // leaves zero rows.
        this.items.clear();
        this.items.addAll(list);
        // Rebinds every row; the lint suppression covers this coarse notification.
        notifyDataSetChanged();
    }

    public final class ClockStyleViewHolder extends RecyclerView.ViewHolder {
        public final ItemChangesBinding binding;

        public ClockStyleViewHolder(ItemChangesBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
