/*
 * Serves two roles through Object-typed fields. One constructor wires a chain of providers from a
 * component; the other stores six views as given. In the provider constructor each wrapped
 * provider is built from fields assigned earlier, so the assignments must keep their order:
 * rootLayout, imageView, iconImage, adView, recyclerView, titleText.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zipoapps.ads.PhShimmerBannerAdView;

import factories.SwitchingFactory;
import inject.InstanceProvider;
import inject.Providers;

public final class AdBannerComponent {
    public final Object rootLayout;
    public final Object imageView;
    public final Object adView;
    public final Object recyclerView;
    public final Object titleText;
    public final Object iconImage;

    public AdBannerComponent(com.google.android.play.core.appupdate.h_2 component) {
        this.rootLayout = new com.google.android.play.core.appupdate.i_2(component);
        InstanceProvider sessionManager = (InstanceProvider) this.rootLayout;
        com.google.android.play.core.appupdate.n managerFactory = new com.google.android.play.core.appupdate.n(sessionManager);
        this.imageView = Providers.wrap(managerFactory);
        // Built with rootLayout as target and imageView as source. Its get therefore reads the
        // context from the rootLayout provider and combines it with the value imageView provides.
        this.iconImage = Providers.wrap(new ProviderValueLookup(this.rootLayout, 8, this.imageView));
        SwitchingFactory switchingFactory = new SwitchingFactory((InstanceProvider) this.rootLayout, 10);
        this.adView = Providers.wrap(switchingFactory);
        com.google.android.play.core.appupdate.g_2 updateFactory = new com.google.android.play.core.appupdate.g_2((InstanceProvider) this.iconImage, (InstanceProvider) this.adView, (InstanceProvider) this.rootLayout);
        this.recyclerView = Providers.wrap(updateFactory);
        // Depends on recyclerView, which itself needs iconImage, adView and rootLayout, so this
        // step must come last.
        androidx.lifecycle.y lifecycleFactory = new androidx.lifecycle.y((InstanceProvider) this.recyclerView, 8);
        this.titleText = Providers.wrap(lifecycleFactory);
    }

    public AdBannerComponent(ConstraintLayout rootLayout, ImageView imageView, PhShimmerBannerAdView adView, RecyclerView recyclerView, TextView titleText, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
