package com.example.liveclockwallpaperapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import a4.FragmentEdgeClockBinding;

import b4.DrawableItem;

import bf.l_2;

import app.clicks.EdgeClockSelectionHandler;
import app.clicks.FragmentBackClickListener;

import c7.x_2;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.util.ArrayList;

import oe.i_2;

import app.adapter.IconAdapter;

/**
 * Lists four edge clock designs and hands a selected one to EdgeClockSelectionHandler.
 */
public final class EdgeClockFragment extends Fragment {
    public FragmentEdgeClockBinding binding;
    public IconAdapter edgeClockAdapter;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on first access by ListFactory, so every read of getImageList returns the same list.
     */
    public final i_2 imageList = oe.d.b(ListFactory.INSTANCE);

    @Override
    public final View y(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        l_2.f(inflater, "inflater");
        // Inflates with a null parent and no attach, so the root gets no layout params from a
        // container.
        View view = j().inflate(R.layout.fragment_edge_clock, null, false);
        // Bind the layout's views, failing on the first one that is missing
        int missingId = R.id.back;
        ImageView back = (ImageView) x_2.h(R.id.back, view);
        if (back != null) {
            missingId = R.id.banner_container;
            if ((PhShimmerBannerAdView) x_2.h(R.id.banner_container, view) != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) x_2.h(R.id.recyclerView, view);
                if (recyclerView != null) {
                    missingId = R.id.selectRefT;
                    if ((TextView) x_2.h(R.id.selectRefT, view) != null) {
                        missingId = com.applovin.mediation.adapters.facebook.R.id.toolbar;
                        if ((ImageView) x_2.h(com.applovin.mediation.adapters.facebook.R.id.toolbar, view) != null) {
                            // The root cast assumes the layout's top element is a
                            // ConstraintLayout; any other root throws ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new FragmentEdgeClockBinding(root, back, recyclerView);
                            l_2.e(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the first lookup that returned null, so the message
        // names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ArrayList<DrawableItem> getImageList() {
        return (ArrayList) imageList.getValue();
    }

    @Override
    public final void J(View view) {
        l_2.f(view, "view");
        // Clearing first stops the four items being appended again each time the view is rebuilt
        // over the same lazily held list.
        getImageList().clear();
        // A new adapter is made on every view creation, replacing any earlier one held in
        // edgeClockAdapter.
        edgeClockAdapter = new IconAdapter(R(), new EdgeClockSelectionHandler(this));
        FragmentEdgeClockBinding binding =  this.binding;
        if (binding == null) {
            l_2.l("binding");
            throw null;
        }
        binding.recyclerView.setAdapter(edgeClockAdapter);

        getImageList().add(new DrawableItem(R.drawable.ed1));
        getImageList().add(new DrawableItem(R.drawable.ed2));
        getImageList().add(new DrawableItem(R.drawable.ed3));
        getImageList().add(new DrawableItem(R.drawable.ed4));
        IconAdapter localAdapter =  edgeClockAdapter;
        if (localAdapter == null) {
            l_2.l("edgeClockAdapter");
            throw null;
        }
        ArrayList<DrawableItem> list = getImageList();
        l_2.f(list, "tempList");
        // The adapter's own list is cleared and refilled rather than replaced, so the adapter
        // keeps the same list object.
        ArrayList recyclerList = localAdapter.items;
        recyclerList.clear();
        recyclerList.addAll(list);
        localAdapter.notifyDataSetChanged();
        RecyclerView.Adapter adapter =  edgeClockAdapter;
        if (adapter == null) {
            l_2.l("edgeClockAdapter");
            throw null;
        }
        // This second notify repeats the one just above on the same adapter.
        adapter.notifyDataSetChanged();
            FragmentEdgeClockBinding backBinding =  this.binding;
            if (backBinding == null) {
                l_2.l("binding");
                throw null;
            }
            backBinding.back.setOnClickListener((FragmentBackClickListener) (new FragmentBackClickListener(this, 0)));

    }

}
