package handlers;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.AppPrefs;

/**
 * Rules switch: stores "rules" as the switch's new checked state.
 */
public final class RulesInfoClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The cast assumes this listener sits on a CompoundButton; any other view throws here.
        AppPrefs.putBoolean("rules", ((CompoundButton) v).isChecked());
    }
}
