/*
 * Holds the rules screen's battery level label and seek bar, back arrow, connected label, save
 * button, timeout field and turn-on switch as the caller passes them.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_rules that RulesFragment keeps.
 */
public final class RulesBinding {
    public final ConstraintLayout root;
    /**
     * BatterySeekBarListener writes the seek bar's progress here as text; for example, progress 40
     * shows "40%".
     */
    public final TextView batteryLevelTv;
    public final SeekBar batterySeekbar;
    public final ImageView btnBackArrow;
    public final TextView connectedTv;
    public final CardView saveBtn;
    public final EditText timeoutEt;
    public final SwitchCompat turnOnSwitch;

    /**
     * Fields are stored as given, with no checks.
     */
    public RulesBinding(ConstraintLayout root, TextView batteryLevelTv, SeekBar batterySeekbar,
                        ImageView btnBackArrow, TextView connectedTv, CardView saveBtn, EditText timeoutEt,
                        SwitchCompat turnOnSwitch) {
        this.root = root;
        this.batteryLevelTv = batteryLevelTv;
        this.batterySeekbar = batterySeekbar;
        this.btnBackArrow = btnBackArrow;
        this.connectedTv = connectedTv;
        this.saveBtn = saveBtn;
        this.timeoutEt = timeoutEt;
        this.turnOnSwitch = turnOnSwitch;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
