package app.clicks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NeonClockFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import util.AppPrefs;
import util.WallpaperHelper;

/**
 * لستنر بيختار التصرّف حسب الـ mode: الرجوع، تبديل إظهار البطارية،
 * أو مسح نص حقل الإدخال.
 */
public final class ToggleClickListener implements View.OnClickListener {
    /**
     * 0 and 1 go back from the edge and neon screens, 2 toggles the battery setting, and any other
     * value clears the text field of the end-icon delegate.
     */
    public final int mode;
    public final Object target;

    public ToggleClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Fragment fragment = (EdgeClockSetFragment) target;
                com.google.android.play.core.appupdate.q_2.s(fragment).j();
                WallpaperHelper.onNavigated(fragment.requireActivity());
                return;
            }
            case 1: {
                Fragment fragment = (NeonClockFragment) target;
                com.google.android.play.core.appupdate.q_2.s(fragment).j();
                WallpaperHelper.onNavigated(fragment.requireActivity());
                return;
            }
            case 2: {
                toggleSwitch(
                        (SettingsFragment) target, "showBattery");
                return;
            }
            default: {
                // In this branch the target is a text-field delegate, not a fragment, which is why
                // the target field is an Object.
                com.google.android.material.textfield.f_2 endIconDelegate =
                        (com.google.android.material.textfield.f_2) target;
                EditText editText = endIconDelegate.i;
                if (editText != null) {
                    Editable e = editText.getText();
                    if ((e != null)) e.clear();
                    // Only called when the field exists, after its text is cleared.
                    endIconDelegate.q();
                }
                return;
            }
        }
    }

    private void toggleSwitch(SettingsFragment fragment, String key) {
        // A missing key counts as false, so the first tap turns showBattery on.
        boolean newVal = !AppPrefs.sharedPreferences.getBoolean(key, false);
        AppPrefs.sharedPreferences.edit().putBoolean(key, newVal).apply();
        // The setting is written with apply(), which saves in the background, but the new value is
        // already readable, so the screen can refresh straight away.
        fragment.refreshSettings();
    }

}
