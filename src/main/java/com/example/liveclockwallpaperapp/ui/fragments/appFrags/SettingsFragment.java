/*
 * Builds a settings screen as a Fragment. It inflates fragment_settings2, confirms that every
 * required child view exists, and wraps the kept views in a SettingsBinding stored in the binding
 * field, which every later step reads through getBinding(). onViewCreated then fills the rate-us
 * text, copies seven boolean values from AppPrefs into the switches and their status labels
 * through refreshSettings, and attaches a listener to each entry. On each resume, the dark-mode
 * switch is matched to the system night mode, and the premium and personalized-ads entries are
 * shown or hidden according to PremiumManager. The binding is set only in onCreateView, so that
 * method must run before the others.
 */
package com.example.liveclockwallpaperapp.ui.fragments.appFrags;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;


import databinding.SettingsBinding;

import app.clicks.ActionClickListener;
import app.clicks.ApplyClickListener;
import app.clicks.BackClickListener;
import app.clicks.DarkModeSwitchListener;
import app.clicks.MenuClickListener;
import app.clicks.NavigationClickListener;
import app.clicks.PrefClickListener;
import app.clicks.ToggleClickListener;

import listeners.BrightnessClickListener;
import listeners.CustomerSupportClickListener;
import listeners.DoubleTapClickListener;
import listeners.RulesClickListener;
import listeners.ShowAmPmClickListener;
import listeners.ShowDateClickListener;
import listeners.ShowTimeClickListener;

import premium.PremiumManager;

import app.ui.AppPrefs;

import app.core.ViewBindings;

/**
 * Marked final. onViewCreated, onResume and refreshSettings all reach views through the binding
 * field, so none of them can do useful work before onCreateView has assigned it.
 */
public final class SettingsFragment extends Fragment {
    /**
     * The value is assigned in the static block rather than in the declaration, so it is not a
     * compile-time constant. Other classes read it from this class at run time instead of having 0
     * copied into their own code.
     */
    public static final int DEFAULT_STATE;
    /**
     * Holds the views found in onCreateView. It stays null until that method reaches its return,
     * so onViewCreated, onResume and refreshSettings depend on onCreateView having finished first.
     */
    public SettingsBinding binding;

    static {
        // Runs once when the class is initialised, before any instance exists.
        DEFAULT_STATE = 0;
    }

    /**
     * Brings the premium and ad entries and the dark-mode switch in line with the current state.
     */
    @Override
    public final void onResume() {
        // super.onResume() comes first, as the Fragment contract requires. The dark-mode switch is
        // then set from the system night-mode bits, not from a stored preference.
        super.onResume();
        // The mask keeps only the night bits of uiMode. With uiMode 0x21 (night yes 0x20 plus
        // normal type 0x01), 0x21 & 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the switch
        // is checked. With 0x11 the result is 0x10 (night no), so it is unchecked. darkModeSwitch
        // already carries an OnCheckedChangeListener from onViewCreated, so this setChecked
        // reaches DarkModeSwitchListener whenever the computed state differs from the switch's
        // current one.
        getBinding().darkModeSwitch.setChecked((requireContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        FrameLayout premiumView = getBinding().premiumView;
        // 0 and 8 are View.VISIBLE and View.GONE. The premium entry is shown only while
        // isPremium() is false, and GONE also removes it from the layout so it takes no space.
        premiumView.setVisibility(!PremiumManager.Companion.getInstance().isPremium() ? 0 : 8);
        CardView personalizedAds = getBinding().personalizedAds;
        // Both conditions must hold. If canShowPersonalizedAds is true and the user is not
        // premium, the card is VISIBLE. If it is true and the user is premium, the card is GONE.
        // If canShowPersonalizedAds is false, the card is GONE whatever the premium state. The
        // singleton is fetched again for each check rather than kept in a local.
        boolean showPersonalizedAds = PremiumManager.Companion.getInstance().canShowPersonalizedAds()
                && !PremiumManager.Companion.getInstance().isPremium();
        personalizedAds.setVisibility(showPersonalizedAds ? 0 : 8);
        // Only the premium case writes the customer support title. When isPremium() is false, this
        // method leaves that text as it is.
        if (PremiumManager.Companion.getInstance().isPremium()) {
            SettingsBinding binding = getBinding();
            String string = getString(com.alwayson.amoled.screen.alwayson.display.R.string.ph_feature_4);
            TextView textView = binding.customerSupportTitle;
            textView.setText(string);
        }
    }

    /**
     * Inflates fragment_settings2 with a null parent and attachToRoot false, so the returned root
     * is not yet attached; the fragment framework attaches the returned view to its container. It
     * then checks each required child one id at a time. Only when every lookup succeeds does it
     * build SettingsBinding and return its root. Otherwise it falls through to the throw at the
     * end.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(com.alwayson.amoled.screen.alwayson.display.R.layout.fragment_settings2, null, false);
        // missingId always holds the id of the view being checked at that moment. When a lookup
        // returns null, the code falls through to the throw, and the message names that resource,
        // for example the brightnessSwitch id when that view is missing. Keep each assignment
        // directly before its lookup so the reported name stays correct.
        int missingId = com.alwayson.amoled.screen.alwayson.display.R.id.banner_container;
        // Some ids are only compared with null and never kept, such as banner_container,
        // brightness, darkMode, imageView2 and toolbar. Their views must exist, but only the views
        // assigned to locals are passed into SettingsBinding.
        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.banner_container, view) != null) {
            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.brightness;
            if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.brightness, view) != null) {
                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.brightnessStatus;
                // The cast runs before the null test. A view that exists with this id but is not a
                // TextView therefore throws ClassCastException here instead of the Missing
                // required view message. The same holds for every cast lookup below.
                TextView brightnessStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.brightnessStatus, view);
                if (brightnessStatus != null) {
                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.brightnessSwitch;
                    SwitchCompat brightnessSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.brightnessSwitch, view);
                    if (brightnessSwitch != null) {
                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.btnBackArrow;
                        ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.btnBackArrow, view);
                        if (btnBackArrow != null) {
                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.customer_support;
                            CardView customerSupport = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.customer_support, view);
                            if (customerSupport != null) {
                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.customer_support_title;
                                TextView customerSupportTitle = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.customer_support_title, view);
                                if (customerSupportTitle != null) {
                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.darkMode;
                                    // The darkMode and darkModeStatus ids are only checked for
                                    // presence. The switch itself is the only dark-mode view
                                    // passed into the binding.
                                    if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.darkMode, view) != null) {
                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.darkModeStatus;
                                        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.darkModeStatus, view) != null) {
                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.darkModeSwitch;
                                            SwitchCompat darkModeSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.darkModeSwitch, view);
                                            if (darkModeSwitch != null) {
                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.doubleTap;
                                                if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.doubleTap, view) != null) {
                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.doubleTapStatus;
                                                    TextView doubleTapStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.doubleTapStatus, view);
                                                    if (doubleTapStatus != null) {
                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.doubleTapSwitch;
                                                        SwitchCompat doubleTapSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.doubleTapSwitch, view);
                                                        if (doubleTapSwitch != null) {
                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.hourClock;
                                                            if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.hourClock, view) != null) {
                                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.hourClockStatus;
                                                                TextView hourClockStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.hourClockStatus, view);
                                                                if (hourClockStatus != null) {
                                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.hourClockSwitch;
                                                                    SwitchCompat hourClockSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.hourClockSwitch, view);
                                                                    if (hourClockSwitch != null) {
                                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.imageView2;
                                                                        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.imageView2, view) != null) {
                                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.personalized_ads;
                                                                            CardView personalizedAds = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.personalized_ads, view);
                                                                            if (personalizedAds != null) {
                                                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.premiumView;
                                                                                FrameLayout premiumView = (FrameLayout) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.premiumView, view);
                                                                                if (premiumView != null) {
                                                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.privacy_policy;
                                                                                    CardView privacyPolicy = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.privacy_policy, view);
                                                                                    if (privacyPolicy != null) {
                                                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.rate_us;
                                                                                        CardView rateUs = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.rate_us, view);
                                                                                        if (rateUs != null) {
                                                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.rate_us_description;
                                                                                            TextView rateUsDescription = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.rate_us_description, view);
                                                                                            if (rateUsDescription != null) {
                                                                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.rulesView;
                                                                                                CardView rulesView = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.rulesView, view);
                                                                                                if (rulesView != null) {
                                                                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showAmPm;
                                                                                                    if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showAmPm, view) != null) {
                                                                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showAmPmStatus;
                                                                                                        TextView showAmPmStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showAmPmStatus, view);
                                                                                                        if (showAmPmStatus != null) {
                                                                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showAmPmSwitch;
                                                                                                            SwitchCompat showAmPmSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showAmPmSwitch, view);
                                                                                                            if (showAmPmSwitch != null) {
                                                                                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showBatteryIcon;
                                                                                                                if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showBatteryIcon, view) != null) {
                                                                                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showBatteryIconStatus;
                                                                                                                    TextView showBatteryIconStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showBatteryIconStatus, view);
                                                                                                                    if (showBatteryIconStatus != null) {
                                                                                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showBatterySwitch;
                                                                                                                        SwitchCompat showBatterySwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showBatterySwitch, view);
                                                                                                                        if (showBatterySwitch != null) {
                                                                                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showDate;
                                                                                                                            if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showDate, view) != null) {
                                                                                                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showDateStatus;
                                                                                                                                TextView showDateStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showDateStatus, view);
                                                                                                                                if (showDateStatus != null) {
                                                                                                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showDateSwitch;
                                                                                                                                    SwitchCompat showDateSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showDateSwitch, view);
                                                                                                                                    if (showDateSwitch != null) {
                                                                                                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showTime;
                                                                                                                                        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showTime, view) != null) {
                                                                                                                                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showTimeStatus;
                                                                                                                                            TextView showTimeStatus = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showTimeStatus, view);
                                                                                                                                            if (showTimeStatus != null) {
                                                                                                                                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.showTimeSwitch;
                                                                                                                                                SwitchCompat showTimeSwitch = (SwitchCompat) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.showTimeSwitch, view);
                                                                                                                                                if (showTimeSwitch != null) {
                                                                                                                                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.terms;
                                                                                                                                                    CardView terms = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.terms, view);
                                                                                                                                                    if (terms != null) {
                                                                                                                                                        // The toolbar id must match the id inside
                                                                                                                                                        // fragment_settings2, or this check fails and the
                                                                                                                                                        // throw reports it.
                                                                                                                                                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.toolbar;
                                                                                                                                                        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.toolbar, view) != null) {
                                                                                                                                                            // The arguments are positional, and several share a
                                                                                                                                                            // type (many TextViews, SwitchCompats and
                                                                                                                                                            // CardViews). Reordering two of the same type would
                                                                                                                                                            // still compile but bind the wrong views to the
                                                                                                                                                            // fields. Casting view to ConstraintLayout requires
                                                                                                                                                            // the layout's root element to be a
                                                                                                                                                            // ConstraintLayout; any other root throws
                                                                                                                                                            // ClassCastException.
                                                                                                                                                            this.binding = new SettingsBinding((ConstraintLayout) view, brightnessStatus, brightnessSwitch, btnBackArrow, customerSupport, customerSupportTitle, darkModeSwitch, doubleTapStatus, doubleTapSwitch, hourClockStatus, hourClockSwitch, personalizedAds, premiumView, privacyPolicy, rateUs, rateUsDescription, rulesView, showAmPmStatus, showAmPmSwitch, showBatteryIconStatus, showBatterySwitch, showDateStatus, showDateSwitch, showTimeStatus, showTimeSwitch, terms);
                                                                                                                                                            // Returns the root through the binding just stored,
                                                                                                                                                            // which is the same object as view; the framework
                                                                                                                                                            // then hands it to onViewCreated.
                                                                                                                                                            ConstraintLayout constraintLayout = getBinding().root;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Runs after onCreateView has returned the root, so the binding is set. It fills the rate-us
     * text, loads the stored switch states, then attaches one listener per entry.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SettingsBinding binding = getBinding();
        // rate_us_desc is used as a String.format pattern, with the app name as its only argument.
        // If the pattern were "Rate %s" and app_name "Clock", the text would be "Rate Clock". A
        // pattern with no format specifier is shown unchanged, because extra arguments are
        // ignored, but a % sequence that is not a valid specifier makes String.format throw.
        String format = getString(com.alwayson.amoled.screen.alwayson.display.R.string.rate_us_desc);
        String description = String.format(format,
                getString(com.alwayson.amoled.screen.alwayson.display.R.string.app_name));
        binding.rateUsDescription.setText(description);
        // refreshSettings runs before any listener is attached. Its setChecked calls would not
        // reach OnClickListeners in any case, because setting the state in code is not a click. It
        // does not touch the dark-mode switch, whose OnCheckedChangeListener would fire on such a
        // call.
        refreshSettings();
        // Most listeners are built from this fragment and an integer, but the parameter order
        // varies by class. Some take the integer first, as here, and others take the fragment
        // first. Check each constructor before changing a value.
        getBinding().customerSupport.setOnClickListener(new CustomerSupportClickListener(2, this));
        getBinding().rateUs.setOnClickListener(new ApplyClickListener(3, this));
        // MenuClickListener serves both the privacy policy card and the premium entry. It is built
        // with 3 here and with 1 for premiumView, and that integer is the only thing that tells
        // the two instances apart.
        getBinding().privacyPolicy.setOnClickListener(new MenuClickListener(this, 3));
        getBinding().terms.setOnClickListener(new NavigationClickListener(3, this));
        getBinding().personalizedAds.setOnClickListener(new ActionClickListener(this, 3));
        getBinding().premiumView.setOnClickListener(new MenuClickListener(this, 1));
        getBinding().btnBackArrow.setOnClickListener(new BackClickListener(3, this));
        // The switches use click listeners. CompoundButton toggles the checked state during
        // performClick before the click listener runs, so the listener sees the state after the
        // user's tap.
        getBinding().brightnessSwitch.setOnClickListener(new BrightnessClickListener(this, 2));
        getBinding().showTimeSwitch.setOnClickListener(new ShowTimeClickListener(this, 3));
        getBinding().showDateSwitch.setOnClickListener(new ShowDateClickListener(this, 3));
        getBinding().showBatterySwitch.setOnClickListener(new ToggleClickListener(this, 2));
        getBinding().hourClockSwitch.setOnClickListener(new PrefClickListener(2, this));
        getBinding().showAmPmSwitch.setOnClickListener(new ShowAmPmClickListener(2, this));
        getBinding().doubleTapSwitch.setOnClickListener(new DoubleTapClickListener(this, 2));
        // DarkModeSwitchListener is the only listener built without the fragment and the only one
        // that reacts to checked changes. It therefore also fires when onResume calls setChecked
        // with a state that differs from the current one, not just on user taps.
        getBinding().darkModeSwitch.setOnCheckedChangeListener(new DarkModeSwitchListener());
        getBinding().rulesView.setOnClickListener(new RulesClickListener(2, this));
    }

    /**
     * Returns the field as it is. The result is null until onCreateView finishes, and this method
     * does nothing to create the binding.
     */
    public final SettingsBinding getBinding() {
        return this.binding;
    }

    // Syncs every switch and its status text with the stored preferences
    public final void refreshSettings() {
        // Each block reads one key, checks the matching switch and picks a status string from the
        // same boolean, so switch and text agree after this runs. The second argument differs per
        // key: brightnessOn, show12Hour, showAmPm and doubleTap pass true, while showTime,
        // showDate and showBattery pass false.
        boolean brightnessOn = AppPrefs.getBoolean("brightnessOn", true);
        getBinding().brightnessSwitch.setChecked(brightnessOn);
        // Brightness, 12-hour, AM/PM and double-tap each use their own pair of status strings.
        // Time, date and battery share currently_enabled and currently_disabled.
        getBinding().brightnessStatus.setText(getString(brightnessOn
                ? com.alwayson.amoled.screen.alwayson.display.R.string.screen_brightness_while_off_enabled
                : com.alwayson.amoled.screen.alwayson.display.R.string.screen_brightness_while_off_disabled));
        boolean showTime = AppPrefs.getBoolean("showTime", false);
        getBinding().showTimeSwitch.setChecked(showTime);
        getBinding().showTimeStatus.setText(showTime
                ? getString(com.alwayson.amoled.screen.alwayson.display.R.string.currently_enabled)
                : getString(com.alwayson.amoled.screen.alwayson.display.R.string.currently_disabled));
        boolean showDate = AppPrefs.getBoolean("showDate", false);
        getBinding().showDateSwitch.setChecked(showDate);
        getBinding().showDateStatus.setText(showDate
                ? getString(com.alwayson.amoled.screen.alwayson.display.R.string.currently_enabled)
                : getString(com.alwayson.amoled.screen.alwayson.display.R.string.currently_disabled));
        // The key is showBattery, but the views are showBatterySwitch and showBatteryIconStatus.
        // Search for all three names when renaming any of them.
        boolean showBattery = AppPrefs.getBoolean("showBattery", false);
        getBinding().showBatterySwitch.setChecked(showBattery);
        getBinding().showBatteryIconStatus.setText(showBattery
                ? getString(com.alwayson.amoled.screen.alwayson.display.R.string.currently_enabled)
                : getString(com.alwayson.amoled.screen.alwayson.display.R.string.currently_disabled));
        // Here the status names the clock format instead of an on/off state. true selects the
        // 12-hour string and false the 24-hour one.
        boolean show12Hour = AppPrefs.getBoolean("show12Hour", true);
        getBinding().hourClockSwitch.setChecked(show12Hour);
        getBinding().hourClockStatus.setText(getString(show12Hour
                ? com.alwayson.amoled.screen.alwayson.display.R.string.currently_12_hour_clock_enabled
                : com.alwayson.amoled.screen.alwayson.display.R.string.currently_24_hour_clock_enabled));
        // showAmPm is read and shown independently of show12Hour. This method neither disables nor
        // hides the AM/PM switch when the 24-hour clock is selected.
        boolean showAmPm = AppPrefs.getBoolean("showAmPm", true);
        getBinding().showAmPmSwitch.setChecked(showAmPm);
        getBinding().showAmPmStatus.setText(getString(showAmPm
                ? com.alwayson.amoled.screen.alwayson.display.R.string.show_am_pm_when_using_12_hour_clock_enabled
                : com.alwayson.amoled.screen.alwayson.display.R.string.show_am_pm_when_using_12_hour_clock_disabled));
        // This is the last of the seven keys. darkModeSwitch is not set here, because onResume
        // takes its state from the system configuration rather than from AppPrefs.
        boolean doubleTap = AppPrefs.getBoolean("doubleTap", true);
        getBinding().doubleTapSwitch.setChecked(doubleTap);
        getBinding().doubleTapStatus.setText(getString(doubleTap
                ? com.alwayson.amoled.screen.alwayson.display.R.string.double_tap_to_turn_off_aod_enabled
                : com.alwayson.amoled.screen.alwayson.display.R.string.double_tap_to_turn_off_aod_disabled));
    }
}
