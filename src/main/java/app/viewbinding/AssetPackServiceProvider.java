/*
 * Each call to get builds a new s_2 from nine providers: six are resolved at once and three are
 * passed on as lazy values. A second constructor fills the same Object fields with views. get
 * casts every field to a provider, which matches what the first constructor stores.
 */
package app.viewbinding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;
import com.google.android.play.core.assetpacks.a2_2;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.zipoapps.ads.PhShimmerBannerAdView;

import inject.InstanceProvider;
import inject.LazyValue;
import inject.ProviderHolder;
import inject.Providers;
import packs.PackComponent;

public final class AssetPackServiceProvider implements InstanceProvider {
    public final Object contextProvider;
    public final Object clientProvider;
    public final Object configProvider;
    public final Object callbackProvider;
    public final Object listenerProvider;
    public final Object dataProvider;
    public final Object storageProvider;
    public final Object lazyProvider;
    public final Object sessionProvider;

    /**
     * Fields keep the parameter order here. contextProvider is typed a2_2 because get calls it
     * directly for the Context.
     */
    public AssetPackServiceProvider(a2_2 contextProvider, InstanceProvider clientProvider, InstanceProvider configProvider, ProviderHolder callbackProvider, InstanceProvider listenerProvider, InstanceProvider dataProvider, InstanceProvider storageProvider, InstanceProvider lazyProvider, InstanceProvider sessionProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.callbackProvider = callbackProvider;
        this.listenerProvider = listenerProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.lazyProvider = lazyProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Here the fields do not follow parameter order. The fifth argument (imageView) goes to
     * dataProvider, the sixth (secondCardView) to listenerProvider and the ninth (secondImageView)
     * to storageProvider. Keep this mapping in mind when reading the fields back.
     */
    public AssetPackServiceProvider(ConstraintLayout constraintLayout, AnimationClockView animationClockView, PhShimmerBannerAdView phShimmerBannerAdView, CardView cardView, ImageView imageView, CardView secondCardView,
                                    EmojiClockView emojiClockView, TextView textView, ImageView secondImageView) {
        this.contextProvider = constraintLayout;
        this.clientProvider = animationClockView;
        this.configProvider = phShimmerBannerAdView;
        this.callbackProvider = cardView;
        this.dataProvider = imageView;
        this.listenerProvider = secondCardView;
        this.lazyProvider = emojiClockView;
        this.sessionProvider = textView;
        this.storageProvider = secondImageView;
    }

    @Override
    public Object get() {
        // Context, client, config, listener, data and storage are each obtained now, by one get
        // call on their provider.
        Context context = ((a2_2) (InstanceProvider) this.contextProvider).get();
        Object client = ((InstanceProvider) this.clientProvider).get();
        Object config = ((InstanceProvider) this.configProvider).get();
        // Callbacks, lazyValue and session are passed on as LazyValue wrappers from
        // Providers.toLazy rather than fetched here.
        LazyValue callbacks = Providers.toLazy((InstanceProvider) this.callbackProvider);
        Object listener = ((InstanceProvider) this.listenerProvider).get();
        Object data = ((InstanceProvider) this.dataProvider).get();
        // The storage provider must yield a PackComponent, or this cast throws ClassCastException.
        PackComponent storage = (PackComponent) ((InstanceProvider) this.storageProvider).get();
        LazyValue lazyValue = Providers.toLazy((InstanceProvider) this.lazyProvider);
        LazyValue session = Providers.toLazy((InstanceProvider) this.sessionProvider);
        // A new object is built on every call. The casts to v0_2, j0_2, m0_2 and d0_2 must match
        // what the client, config, listener and data providers yield.
        return new com.google.android.play.core.assetpacks.s_2(context, (v0_2) client, (j0_2) config, callbacks, (m0_2) listener,
                (com.google.android.play.core.assetpacks.d0_2) data, storage, lazyValue, session);
    }
}
