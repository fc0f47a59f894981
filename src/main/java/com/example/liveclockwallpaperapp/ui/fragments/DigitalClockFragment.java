/*
 * Shows a list of digital clock thumbnails and routes item clicks to DigitalClockItemAction. The
 * item list is created lazily once per fragment instance and refilled with 14 fixed drawables each
 * time the view is created. It is then submitted to a ThumbnailAdapter, and the back button gets
 * its own click listener.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import app.adapter.ThumbnailAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.clicks.BackOrAodClocksOrSystemLanguageClickListener;
import app.clicks.DigitalClockItemAction;
import app.viewbinding.DigitalClockBinding;

import com.alwayson.amoled.screen.alwayson.display.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ClockItem;

public final class DigitalClockFragment extends Fragment {
    public DigitalClockBinding binding;
    public ThumbnailAdapter digitalClockAdapter;
    public static final int DEFAULT_POS = 0;
    /**
     * Holds the item list. ArrayListFactory runs only on the first getItems call, and every later
     * call returns that same list.
     */
    public final Lazy itemsLazy;


    public DigitalClockFragment() {
        this.itemsLazy = LazyKt.lazy(ArrayListFactory.INSTANCE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DigitalClockBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The list outlives the view, so without this clear a recreated view would submit 28
        // items, each drawable twice.
        getItems().clear();
        this.digitalClockAdapter = new ThumbnailAdapter(this.requireContext(), new DigitalClockItemAction(this));
        binding.recyclerView.setAdapter(this.digitalClockAdapter);

        // The order here is the order shown in the adapter, starting with d1.
        getItems().add( new ClockItem(R.drawable.d1));
        getItems().add( new ClockItem(R.drawable.d2));
        getItems().add( new ClockItem(R.drawable.d3));
        getItems().add( new ClockItem(R.drawable.d4));
        getItems().add( new ClockItem(R.drawable.d5));
        getItems().add( new ClockItem(R.drawable.d6));

        getItems().add( new ClockItem(R.drawable.d7));
        getItems().add( new ClockItem(R.drawable.d8));

        getItems().add( new ClockItem(R.drawable.d9));
        getItems().add( new ClockItem(R.drawable.d10));
        getItems().add( new ClockItem(R.drawable.d11));
        getItems().add( new ClockItem(R.drawable.dig11));
        getItems().add( new ClockItem(R.drawable.dig12));
        getItems().add( new ClockItem(R.drawable.dig13));


        // digitalClockAdapter was assigned just above, so this null check does not throw in this
        // method.
        ThumbnailAdapter clockAdapter = this.digitalClockAdapter;
        if (clockAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("digitalClockAdapter");
            clockAdapter = null;
        }

        // The adapter copies the submitted list, so later edits to it need a new submit.
        clockAdapter.submitList(getItems());
        binding.back.setOnClickListener(new BackOrAodClocksOrSystemLanguageClickListener(0, this));
    }

    /**
     * Casts the lazy value back to its list type, and the first call creates the list.
     */
    public final ArrayList<ClockItem> getItems() {
        return (ArrayList<ClockItem>)this.itemsLazy.getValue();
    }

    // Supplies the empty list backing the lazy item list.
    public static final class ArrayListFactory extends Lambda implements Function0 {
        /**
         * Single shared instance. The lazy holder calls invoke once per fragment, so each fragment
         * still gets its own list.
         */
        public static final DigitalClockFragment.ArrayListFactory INSTANCE = new DigitalClockFragment.ArrayListFactory();

        public ArrayListFactory() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ArrayList<>();
        }
    }
}
