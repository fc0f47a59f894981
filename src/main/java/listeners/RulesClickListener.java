/*
 * Navigates from the settings destination to the rules screen through the shared navigateFrom
 * helper, passing the current destination id and the action id.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.clicks.WallpapersOrPictureClocksClickListener;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Rules card of Settings: opens the rules screen and runs the interstitial hook.
 */
public final class RulesClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public RulesClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Both ids are fixed, so every click takes the settings-to-rules action whatever mode holds.
     */
    @Override
    public final void onClick(View v) {
        WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.settingsFragment,
                R.id.action_settingsFragment_to_rulesFragment);
    }
}
