/*
 * Holds the settings screen's views as the caller passes them: switches for brightness, dark mode,
 * double tap, hour clock, AM/PM, battery icon, date and time, plus cards for support, personalized
 * ads, privacy policy, rate us, rules and terms. Switch listeners such as BrightnessClickListener
 * flip a stored flag and then call the fragment's refreshSettings.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_settings2 that SettingsFragment keeps, in the order of its constructor call.
 */
public final class SettingsBinding {
    public final ConstraintLayout root;
    /**
     * Status label paired with brightnessSwitch. Each other *Status field pairs with the *Switch
     * after it in the same way, and showBatteryIconStatus pairs with showBatterySwitch.
     */
    public final TextView brightnessStatus;
    public final SwitchCompat brightnessSwitch;
    public final ImageView btnBackArrow;
    public final CardView customerSupport;
    public final TextView customerSupportTitle;
    /**
     * The only switch here without a status label.
     */
    public final SwitchCompat darkModeSwitch;
    public final TextView doubleTapStatus;
    public final SwitchCompat doubleTapSwitch;
    public final TextView hourClockStatus;
    public final SwitchCompat hourClockSwitch;
    public final CardView personalizedAds;
    public final FrameLayout premiumView;
    public final CardView privacyPolicy;
    public final CardView rateUs;
    public final TextView rateUsDescription;
    public final CardView rulesView;
    public final TextView showAmPmStatus;
    public final SwitchCompat showAmPmSwitch;
    public final TextView showBatteryIconStatus;
    public final SwitchCompat showBatterySwitch;
    public final TextView showDateStatus;
    public final SwitchCompat showDateSwitch;
    public final TextView showTimeStatus;
    public final SwitchCompat showTimeSwitch;
    public final CardView terms;

    /**
     * Takes twenty-six parameters, matched by position. Several share a type, such as the
     * CardViews privacyPolicy and rateUs, so passing two of them in swapped order still compiles.
     * The order follows the field list, so check the caller's argument list against it when adding
     * a view.
     */
    public SettingsBinding(ConstraintLayout root, TextView brightnessStatus, SwitchCompat brightnessSwitch,
                           ImageView btnBackArrow, CardView customerSupport, TextView customerSupportTitle,
                           SwitchCompat darkModeSwitch, TextView doubleTapStatus, SwitchCompat doubleTapSwitch,
                           TextView hourClockStatus, SwitchCompat hourClockSwitch, CardView personalizedAds,
                           FrameLayout premiumView, CardView privacyPolicy, CardView rateUs,
                           TextView rateUsDescription, CardView rulesView, TextView showAmPmStatus,
                           SwitchCompat showAmPmSwitch, TextView showBatteryIconStatus,
                           SwitchCompat showBatterySwitch, TextView showDateStatus, SwitchCompat showDateSwitch,
                           TextView showTimeStatus, SwitchCompat showTimeSwitch, CardView terms) {
        this.root = root;
        this.brightnessStatus = brightnessStatus;
        this.brightnessSwitch = brightnessSwitch;
        this.btnBackArrow = btnBackArrow;
        this.customerSupport = customerSupport;
        this.customerSupportTitle = customerSupportTitle;
        this.darkModeSwitch = darkModeSwitch;
        this.doubleTapStatus = doubleTapStatus;
        this.doubleTapSwitch = doubleTapSwitch;
        this.hourClockStatus = hourClockStatus;
        this.hourClockSwitch = hourClockSwitch;
        this.personalizedAds = personalizedAds;
        this.premiumView = premiumView;
        this.privacyPolicy = privacyPolicy;
        this.rateUs = rateUs;
        this.rateUsDescription = rateUsDescription;
        this.rulesView = rulesView;
        this.showAmPmStatus = showAmPmStatus;
        this.showAmPmSwitch = showAmPmSwitch;
        this.showBatteryIconStatus = showBatteryIconStatus;
        this.showBatterySwitch = showBatterySwitch;
        this.showDateStatus = showDateStatus;
        this.showDateSwitch = showDateSwitch;
        this.showTimeStatus = showTimeStatus;
        this.showTimeSwitch = showTimeSwitch;
        this.terms = terms;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
