/*
 * Binds the navigation drawer's switches and entries from an already inflated view, which
 * FragmentMainBinding.bind supplies as its included navDrawerLayout. Every id is checked before
 * any cast or construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Views of nav_drawer, the layout included in fragment_main as navDrawerLayout.
 */
public final class NavDrawerBinding {
    public final View root;
    public final SwitchCompat darkModeSwitch;
    public final SwitchCompat aodSwitch;
    public final View premiumView;
    public final TextView customerSupport;
    public final View settingsBtn;
    public final View langBtn;
    public final View shareAppBtn;
    public final View rateUs;

    private NavDrawerBinding(View root, SwitchCompat darkModeSwitch, SwitchCompat aodSwitch, View premiumView,
                             TextView customerSupport, View settingsBtn, View langBtn, View shareAppBtn,
                             View rateUs) {
        this.root = root;
        this.darkModeSwitch = darkModeSwitch;
        this.aodSwitch = aodSwitch;
        this.premiumView = premiumView;
        this.customerSupport = customerSupport;
        this.settingsBtn = settingsBtn;
        this.langBtn = langBtn;
        this.shareAppBtn = shareAppBtn;
        this.rateUs = rateUs;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Lookups search only inside view, so ids outside the included layout are not found. Array
     * positions map to arguments: 0 and 1 are cast to SwitchCompat, 3 to TextView, and the rest
     * stay plain View. A missing id throws NullPointerException naming it, and a view of another
     * type throws ClassCastException at its cast.
     */
    public static NavDrawerBinding bind(View view) {
        int[] ids = {R.id.darkModeSwitch, R.id.aodSwitch, R.id.premiumView, R.id.customerSupport,
                R.id.settingsBtn, R.id.langBtn, R.id.shareAppBtn, R.id.rateUs};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new NavDrawerBinding(view, (SwitchCompat) views[0], (SwitchCompat) views[1], views[2],
                (TextView) views[3], views[4], views[5], views[6], views[7]);
    }
}
