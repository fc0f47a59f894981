package handlers;

import android.widget.SeekBar;

import com.example.liveclockwallpaperapp.ui.fragments.appFrags.RulesFragment;

/**
 * Battery level seek bar of the rules screen: shows the level as "N%". The value is stored only
 * by the save button.
 */
public final class BatterySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RulesFragment fragment;

    public BatterySeekBarListener(RulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shown unchanged: 80 shows "80%". The range comes from the seek bar's own
        // max.
        fragment.getBinding().batteryLevelTv.setText(progress + "%");
    }

    /**
     * Only live values matter; start and stop of dragging need no handling.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
