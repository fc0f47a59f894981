package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import premium.PremiumManager;

/**
 * Customer support entry of the drawer (mode 1) and of Settings (mode 2); both open support.
 */
public final class CustomerSupportClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public CustomerSupportClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        PremiumManager.getInstance().contactSupport(fragment.requireActivity());
    }
}
