/*
 * A one-argument function for the digital clock list. It takes a row position, builds a Bundle
 * describing that clock and navigates to the digital clock setup screen, then shows an
 * interstitial.
 */
package app.clicks;

import android.os.Bundle;

import androidx.navigation.Navigation;

import app.ui.WallpaperHelper;
import app.viewbinding.DigitalClockBinding;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ClockItem;

public final class DigitalClockItemAction extends Lambda implements Function1 {
    /**
     * The list's fragment; it supplies the items, the binding and the activity for the ad.
     */
    public final DigitalClockFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object position) {
        // The argument must be a Number, or the cast throws ClassCastException.
        int intValue = ((Number) position).intValue();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", intValue);
        DigitalClockFragment digitalClockFragment = this.fragment;
        // This lookup sits outside the try, so an out-of-range position throws
        // IndexOutOfBoundsException. A null name becomes the string "null".
        bundle.putString("clockName", String.valueOf(((ClockItem) digitalClockFragment.getItems().get(intValue)).name));
        bundle.putString("clockType", "digital");
        // Design, font and colour are fixed defaults for every digital clock.
        bundle.putString("clockDesign", "0");
        bundle.putString("clockFont", "no");
        bundle.putInt("clockColor", 1);
        try {
            DigitalClockBinding binding = digitalClockFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Navigation.findNavController(binding.recyclerView).navigate(R.id.action_digitalClockFragment_to_digitalClockSetFragment, bundle);
            WallpaperHelper.showInterstitialAd(digitalClockFragment.requireActivity());
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    public DigitalClockItemAction(DigitalClockFragment digitalClockFragment) {
        // Passes 1, the function's arity, to Lambda.
        super(1);
        this.fragment = digitalClockFragment;
    }
}
