/*
 * Handles clicks from three screens, with the int action choosing the branch and the cast of
 * fragment. Action 0 goes back from the digital clock screen and shows an interstitial. Action 1
 * uses the overlay permission to decide what happens. With the permission, it turns on always-on
 * mode and opens the clock list. Without it, it sets overlayPending and starts a permission
 * request, choosing the route by the device manufacturer. Action 2 resets the language choice to
 * the device language when hasChangedLanguage is set, and otherwise unchecks the button and shows
 * an error toast.
 */
package app.clicks;

import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.screenreceiver.ClockSettings;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves three buttons, chosen by action: 0 means DigitalClockFragment, 1 MainFragment and 2
 * LanguageFragment. A mismatched fragment type throws ClassCastException.
 */
public final class BackOrAodClocksOrSystemLanguageClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 match a case; any other value does nothing.
     */
    public final int action;
    /**
     * Stored as a plain Fragment and cast by each branch. A wrong pairing fails only when the
     * button is clicked.
     */
    public final Fragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DigitalClockFragment digitalClockFragment = (DigitalClockFragment) fragment;
                Intrinsics.checkNotNullParameter(digitalClockFragment, "this$0");
                NavHostFragment.findNavController(digitalClockFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(digitalClockFragment.requireActivity());
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Settings.canDrawOverlays reports whether this app may draw over other apps.
                if (Settings.canDrawOverlays(mainFragment.requireContext())) {
                    // isAodMode set to true makes AnimationSetFragment's apply button take the
                    // always-on path.
                    MainActivity.isAodMode = true;
                    // Clears any earlier clock selection before the clock list opens.
                    ClockSettings.clockSelected = false;
                    NavDestination destination = NavHostFragment.findNavController(mainFragment).getCurrentDestination();
                    // This guard allows only one navigation from the main screen, so repeated taps
                    // do not push the list twice.
                    if (destination != null && destination.getId() == R.id.mainFragment) {
                        NavHostFragment.findNavController(mainFragment).navigate(R.id.action_mainFragment_to_clockWallPapersFragment, null);
                        WallpaperHelper.showInterstitialAd(mainFragment.requireActivity());
                        return;
                    }
                    // No ad is shown when the current screen is not the main one.
                    return;
                }
                // The flag is set before either permission request starts.
                mainFragment.overlayPending = true;
                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                // Locale.ROOT keeps the lower-casing independent of the device locale. For
                // example, a Turkish locale would otherwise turn "I" into a dotless i.
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String lowerCase = manufacturer.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // Lower-casing first means the manufacturer string matches however it is
                // capitalized.
                if (Intrinsics.areEqual("xiaomi", lowerCase)) {
                    mainFragment.requestXiaomiPermission();
                    return;
                } else {
                    mainFragment.requestOverlayPermission();
                    return;
                }
            case 2:
                LanguageFragment languageFragment = (LanguageFragment) fragment;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                // The device default is applied only when hasChangedLanguage is set.
                if (languageFragment.hasChangedLanguage) {
                    languageFragment.getBinding().systemDefaultButton.setChecked(true);
                    // The device language, from the system configuration: MainActivity sets the
                    // default locale to the app's language.
                    String language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
                    languageFragment.selectedLanguageCode = language;
                    // Only the language code is used, so any region is dropped. The name is shown
                    // in that language itself: "fr" gives "français".
                    Locale defaultLocale = new Locale(language);
                    String displayLanguage = defaultLocale.getDisplayLanguage(defaultLocale);
                    Intrinsics.checkNotNullExpressionValue(displayLanguage, "name");
                    languageFragment.selectedLanguageName = displayLanguage;
                    RecyclerView.Adapter adapter = languageFragment.languagesAdapter;
                    if (adapter != null) {
                        // A full refresh lets the list redraw its selected row from the new code
                        // and name.
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
                        throw null;
                    }
                }
                // Without a language change, the tap is undone by unchecking the button again.
                languageFragment.getBinding().systemDefaultButton.setChecked(false);
                Toast.makeText(languageFragment.requireContext(), languageFragment.getString(R.string.system_default_language_error), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public BackOrAodClocksOrSystemLanguageClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
