/*
 * Runs when an edge clock is picked from the list. Given the picked position, it packs that
 * position, the item's name and fixed edge-clock defaults into a Bundle, navigates to the edge
 * clock setup screen and then requests an interstitial ad. Any exception raised inside the
 * navigation block is swallowed, so a failed navigation leaves the user on the list with no
 * message.
 */
package app.clicks;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import app.ui.WallpaperHelper;
import app.viewbinding.EdgeClockBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.ClockItem;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockFragment;

public final class EdgeClockSelectionHandler extends Lambda implements Function1 {
    public final EdgeClockFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives boxed as a Number; position 3, for example, puts pos = 3 in the
        // bundle and reads the name of the fourth item.
        int intValue = ((Number) obj).intValue();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", intValue);
        EdgeClockFragment edgeClockFragment = this.fragment;
        // The list lookup happens before the try, so an exception from it is not swallowed and
        // reaches the caller.
        bundle.putString("clockName", String.valueOf(((ClockItem) edgeClockFragment.getImageList().get(intValue)).name));
        bundle.putString("clockType", "edge");
        bundle.putString("clockDesign", "0");
        bundle.putString("clockFont", "no");
        bundle.putInt("clockColor", 1);
        try {
            EdgeClockBinding edgeBinding = edgeClockFragment.binding;
            if (edgeBinding != null) {
                RecyclerView recyclerView = edgeBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                Navigation.findNavController(recyclerView).navigate(R.id.action_edgeClockFragment_to_edgeClockSetFragment, bundle);
                WallpaperHelper.showInterstitialAd(edgeClockFragment.requireActivity());
                return Unit.INSTANCE;
            }
            // A missing binding is thrown inside the try and then swallowed by the catch below, so
            // the tap simply does nothing.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
    }

    public EdgeClockSelectionHandler(EdgeClockFragment edgeClockFragment) {
        super(1);
        this.fragment = edgeClockFragment;
    }
}
