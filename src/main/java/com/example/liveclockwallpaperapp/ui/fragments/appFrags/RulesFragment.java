/*
 * Edits conditions stored in AppPrefs under "rules", "chargeState", "batteryLevel" and "timeout".
 * onCreateView inflates fragment_rules, checks that fourteen views exist and keeps seven of them
 * in a RulesBinding. onViewCreated loads each stored value into its view, using defaults of false,
 * false, 30 and -1. It then attaches listeners: a ClockApplyClickListener on the back arrow, a
 * RulesInfoClickListener on the switch, a BatterySeekBarListener on the seek bar, a
 * FragmentBackClickListener on the charge-status text and a SettingsSaveClickListener on the save
 * card. Every one of these listeners except RulesInfoClickListener is handed this fragment.
 */
package com.example.liveclockwallpaperapp.ui.fragments.appFrags;

import databinding.RulesBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.clicks.ClockApplyClickListener;
import app.clicks.FragmentBackClickListener;
import app.clicks.SettingsSaveClickListener;


import handlers.BatterySeekBarListener;
import handlers.RulesInfoClickListener;

import app.ui.AppPrefs;

import app.core.ViewBindings;

public final class RulesFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreateView only after all fourteen lookups succeed. Read it through
     * getBinding.
     */
    public RulesBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = getLayoutInflater().inflate(com.alwayson.amoled.screen.alwayson.display.R.layout.fragment_rules, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = com.alwayson.amoled.screen.alwayson.display.R.id.banner_container;
        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.banner_container, view)
                != null) {
            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.batteryLevelTv;
            TextView batteryLevelTv = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.batteryLevelTv,
                    view);
            if (batteryLevelTv != null) {
                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.batteryLevelView;
                // The first null lookup decides the message. For example, if batteryLevelTv exists
                // but batteryLevelView does not, missingId holds batteryLevelView at the throw.
                if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.batteryLevelView, view)
                        != null) {
                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.batterySeekbar;
                    SeekBar batterySeekbar = (SeekBar) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.batterySeekbar,
                            view);
                    if (batterySeekbar != null) {
                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.btnBackArrow;
                        ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.btnBackArrow,
                                view);
                        if (btnBackArrow != null) {
                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.chargeStateView;
                            if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.chargeStateView,
                                    view) != null) {
                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.connectedTv;
                                TextView connectedTv = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.connectedTv,
                                        view);
                                if (connectedTv != null) {
                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.saveBtn;
                                    CardView saveBtn = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.saveBtn,
                                            view);
                                    if (saveBtn != null) {
                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.setBtnTv;
                                        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.setBtnTv,
                                                view) != null) {
                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.timeOutView;
                                            if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.timeOutView,
                                                    view) != null) {
                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.timeoutEt;
                                                EditText timeoutEt = (EditText) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.timeoutEt,
                                                        view);
                                                if (timeoutEt != null) {
                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.toolbar;
                                                    if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.toolbar,
                                                            view) != null) {
                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.turnOnSwitch;
                                                        SwitchCompat turnOnSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.turnOnSwitch,
                                                                view);
                                                        if (turnOnSwitch != null) {
                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.turnOnView;
                                                            if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.turnOnView,
                                                                    view) != null) {
                                                                // Only the views used in onViewCreated are kept; the card views
                                                                // and toolbar are checked for presence only.
                                                                binding = new RulesBinding((ConstraintLayout) view, batteryLevelTv,
                                                                        batterySeekbar, btnBackArrow, connectedTv, saveBtn,
                                                                        timeoutEt, turnOnSwitch);
                                                                ConstraintLayout constraintLayout = getBinding().root;
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first absent view into its resource name for the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Each getBinding call in this method returns the same object assigned in onCreateView.
        RulesBinding binding = getBinding();
        ClockApplyClickListener listener = new ClockApplyClickListener(1, this);
        binding.btnBackArrow.setOnClickListener(listener);

        // Set before setProgress below, so the stored level is shown on a 0 to 100 scale. SeekBar
        // clamps any stored value outside that range.
        getBinding().batterySeekbar.setMax(100);

        RulesBinding binding1 = getBinding();

        // An absent key reads as false, so the switch starts off until "rules" has been stored.
        boolean rulesSet = AppPrefs.getBoolean("rules", false);

        binding1.turnOnSwitch.setChecked(rulesSet);

        RulesBinding binding2 = getBinding();
        RulesInfoClickListener listener2 = new RulesInfoClickListener();
        // A click listener fires only on user taps, so the setChecked call above does not trigger
        // it.
        binding2.turnOnSwitch.setOnClickListener(listener2);

        RulesBinding binding3 = getBinding();
        boolean chargeState = AppPrefs.getBoolean("chargeState", false);
        String statusText;
        // Example: with "chargeState" stored as true, connectedTv shows R.string.charging; when
        // the key is absent, it shows not_charging.
        if (chargeState) {
            statusText = getString(com.alwayson.amoled.screen.alwayson.display.R.string.charging);
        } else {
            statusText = getString(com.alwayson.amoled.screen.alwayson.display.R.string.not_charging);
        }
        binding3.connectedTv.setText(statusText);

        RulesBinding binding4 = getBinding();
        // AppPrefs.getInt takes the default first. With no stored "batteryLevel", the bar sits at
        // 30 and the label below reads "30%".
        int batteryLevel = AppPrefs.getInt(30, "batteryLevel");
        binding4.batterySeekbar.setProgress(batteryLevel);

        RulesBinding binding5 = getBinding();
        // The label reads the preference again rather than the seek bar, so both show the same
        // stored value.
        binding5.batteryLevelTv.setText(AppPrefs.getInt(30, "batteryLevel") + "%");

        // Attached after setProgress, so the initial programmatic progress is not reported to
        // BatterySeekBarListener. Later changes are reported.
        getBinding().batterySeekbar.setOnSeekBarChangeListener(new BatterySeekBarListener(this));

        // -1 marks an unset timeout and leaves the field as inflated. A stored 15 fills the field
        // with "15".
        int timeoutValue = AppPrefs.getInt(-1, "timeout");
        if (timeoutValue != -1) {
            RulesBinding binding6 = getBinding();
            binding6.timeoutEt.setText(String.valueOf(AppPrefs.getInt(-1, "timeout")));
        }

        RulesBinding binding7 = getBinding();
        FragmentBackClickListener listener3 = new FragmentBackClickListener(this, 2);
        // connectedTv is both the charge-status label set above and a clickable view with its own
        // listener.
        binding7.connectedTv.setOnClickListener(listener3);

        RulesBinding binding8 = getBinding();
        SettingsSaveClickListener listener4 = new SettingsSaveClickListener(this, 2);
        // The save listener holds this fragment, so it can reach the current views through the
        // public getBinding.
        binding8.saveBtn.setOnClickListener(listener4);
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException when called before
     * onCreateView. The throw null is unreachable and exists only for the compiler.
     */
    public final RulesBinding getBinding() {
        RulesBinding rulesBinding = this.binding;
        if (rulesBinding != null) {
            return rulesBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
