/*
 * Kotlin Function1 written in Java. invoke unboxes the position, bundles it as "pos" together with
 * that item's name as "modelName", navigates from the neon list to the neon set screen and returns
 * Unit.
 */
package clicks;

import android.os.Bundle;

import app.clicks.WallpapersOrPictureClocksClickListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.NeonClockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the tapped position; opens the neon set screen with the position and the clock's
 * name.
 */
public final class NeonItemClickListener extends Lambda implements Function1 {
    public final NeonClockFragment fragment;

    public NeonItemClickListener(NeonClockFragment fragment) {
        // An arity of 1 matches the single argument of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object position) {
        // The position arrives boxed, and reading it as a Number accepts the Integer that Kotlin
        // passes.
        int pos = ((Number) position).intValue();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        // get(pos) throws for a position outside the items, before any navigation.
        bundle.putString("modelName", fragment.getItems().get(pos).name);
        WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.neonClockFragment,
                R.id.action_neonClockFragment_to_neonClockSetFragment, bundle);
        return Unit.INSTANCE;
    }
}
