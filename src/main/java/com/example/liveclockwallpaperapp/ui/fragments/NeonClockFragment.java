/*
 * Lists twelve neon clock faces in a RecyclerView. onCreateView checks that five views exist and
 * binds the root, the back arrow and the RecyclerView; onViewCreated then builds a new
 * ImageAdapter, fills the lazily created list with ClockItem entries pairing each drawable with
 * its name, and passes the list to the adapter. The list is created once per fragment instance by
 * ArrayListFactory and reused across view recreations.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import app.adapter.ImageAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ToggleClickListener;
import app.core.ViewBindings;
import app.viewbinding.NeonClockBinding;

import clicks.NeonItemClickListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.ClockItem;

/**
 * Grid of twelve neon clock faces; clicks go to NeonItemClickListener and the back arrow to
 * ToggleClickListener.
 */
public final class NeonClockFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public ImageAdapter neonClockAdapter;
    /**
     * Filled in on the first getItems() call through ArrayListFactory; later calls return that
     * same list.
     */
    public final Lazy items;
    public NeonClockBinding binding;

    public NeonClockFragment() {
        super();
        this.items = LazyKt.lazy(ArrayListFactory.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Clearing first keeps the list at twelve entries when onViewCreated runs again on the same instance,
        // instead of appending duplicates.
        this.getItems().clear();
        // A new adapter is made on each view creation, so it starts with no items until
        // replaceItems below.
        this.neonClockAdapter = new ImageAdapter(this.requireContext(), new NeonItemClickListener(this));
        this.binding.recyclerView.setAdapter(this.neonClockAdapter);
        this.getItems().add(new ClockItem(R.drawable.nec1, "nec1"));
        this.getItems().add(new ClockItem(R.drawable.nec2, "nec2"));
        this.getItems().add(new ClockItem(R.drawable.nec3, "nec3"));
        this.getItems().add(new ClockItem(R.drawable.nec4, "nec4"));
        this.getItems().add(new ClockItem(R.drawable.nec5, "nec5"));
        this.getItems().add(new ClockItem(R.drawable.nec6, "nec6"));
        this.getItems().add(new ClockItem(R.drawable.nec7, "nec7"));
        this.getItems().add(new ClockItem(R.drawable.nec8, "nec8"));
        this.getItems().add(new ClockItem(R.drawable.nec9, "nec9"));
        this.getItems().add(new ClockItem(R.drawable.nec10, "nec10"));
        this.getItems().add(new ClockItem(R.drawable.nec11, "nec11"));
        this.getItems().add(new ClockItem(R.drawable.nec12, "nec12"));
        // The adapter is already on the RecyclerView, and this call passes it the full list of
        // twelve items at once.
        this.neonClockAdapter.replaceItems(this.getItems());
        // The back arrow's click handling goes to ToggleClickListener, constructed with this
        // fragment and 1.
        this.binding.back.setOnClickListener(new ToggleClickListener(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_neon_clock, null, false);
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findInChildren(id, view);
        if (back != null) {
            id = R.id.banner_container;
            PhShimmerBannerAdView bannerContainer = (PhShimmerBannerAdView) ViewBindings.findInChildren(id, view);
            if (bannerContainer != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findInChildren(id, view);
                if (recyclerView != null) {
                    id = R.id.selectRefT;
                    TextView selectRefT = (TextView) ViewBindings.findInChildren(id, view);
                    if (selectRefT != null) {
                        id = R.id.toolbar;
                        ImageView toolbar = (ImageView) ViewBindings.findInChildren(id, view);
                        if (toolbar != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new NeonClockBinding(constraintLayout, back, recyclerView);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The cast is unchecked because the lazy value is typed Object; it holds because
     * ArrayListFactory only ever returns an ArrayList.
     */
    public final ArrayList<ClockItem> getItems() {
        return (ArrayList<ClockItem>) this.items.getValue();
    }
}
