/*
 * Shows a list of four edge clock designs. onCreateView inflates the layout and checks that five
 * views are present, keeping the root, the back button and the RecyclerView in binding.
 * onViewCreated then builds an IconAdapter, fills the image list with four ClockItems and copies
 * them into the adapter. onCreateView must run first, because each later read of binding throws an
 * uninitialized-property exception while it is still null. The image list is one ArrayList per
 * fragment object, created on first access by ListFactory and cleared on every onViewCreated.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.EdgeClockSelectionHandler;
import app.clicks.FragmentBackClickListener;
import app.core.ViewBindings;
import app.viewbinding.EdgeClockBinding;

import com.alwayson.amoled.screen.alwayson.display.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import model.ClockItem;

import app.adapter.IconAdapter;

public final class EdgeClockFragment extends Fragment {
    public EdgeClockBinding binding;
    public IconAdapter edgeClockAdapter;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first getValue call and reused after that, so the same list instance lasts as
     * long as this fragment object, across view recreation.
     */
    public final Lazy imageList = LazyKt.lazy(ListFactory.INSTANCE);

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and without attaching, through the fragment's own
        // getLayoutInflater rather than the inflater argument.
        View view = getLayoutInflater().inflate(R.layout.fragment_edge_clock, null, false);
        // Bind the layout's views, failing on the first one that is missing
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findInChildren(R.id.back, view);
        if (back != null) {
            missingId = R.id.banner_container;
            // banner_container, selectRefT and toolbar are only checked for presence; binding
            // keeps just the root, back and recyclerView.
            if (ViewBindings.findInChildren(R.id.banner_container, view) != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findInChildren(R.id.recyclerView, view);
                if (recyclerView != null) {
                    missingId = R.id.selectRefT;
                    if (ViewBindings.findInChildren(R.id.selectRefT, view) != null) {
                        missingId = R.id.toolbar;
                        if (ViewBindings.findInChildren(R.id.toolbar, view) != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new EdgeClockBinding(root, back, recyclerView);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first required view that was
        // not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ArrayList<ClockItem> getImageList() {
        return (ArrayList) imageList.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Without this clear, a second onViewCreated on the same fragment object would append
        // another four items, giving eight.
        getImageList().clear();
        edgeClockAdapter = new IconAdapter(requireContext(), new EdgeClockSelectionHandler(this));
        EdgeClockBinding binding =  this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is attached while still empty; the notify calls below make the RecyclerView
        // draw the items added afterwards.
        binding.recyclerView.setAdapter(edgeClockAdapter);

        // Insertion order is display order: ed1 lands at adapter position 0 and ed4 at position 3.
        getImageList().add(new ClockItem(R.drawable.ed1));
        getImageList().add(new ClockItem(R.drawable.ed2));
        getImageList().add(new ClockItem(R.drawable.ed3));
        getImageList().add(new ClockItem(R.drawable.ed4));
        IconAdapter localAdapter =  edgeClockAdapter;
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edgeClockAdapter");
            throw null;
        }
        ArrayList<ClockItem> list = getImageList();
        Intrinsics.checkNotNullParameter(list, "tempList");
        // The adapter's items list is emptied and refilled with the current image list entries,
        // then the whole list is redrawn.
        ArrayList recyclerList = localAdapter.items;
        recyclerList.clear();
        recyclerList.addAll(list);
        localAdapter.notifyDataSetChanged();
        RecyclerView.Adapter adapter =  edgeClockAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edgeClockAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
            EdgeClockBinding backBinding =  this.binding;
            if (backBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            backBinding.back.setOnClickListener(new FragmentBackClickListener(this, 0));

    }

}
