package app.viewbinding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView;
import com.google.android.gms.internal.ads.ce1;
import com.google.android.gms.internal.ads.fe1;
import com.google.android.gms.internal.ads.gd2;
import com.google.android.gms.internal.ads.h90;
import com.google.android.gms.internal.ads.id2;
import com.google.android.gms.internal.ads.jf1;
import com.google.android.gms.internal.ads.kb0;
import com.google.android.gms.internal.ads.pd2;

/**
 * Fields are Object because the class holds either a graph of providers built from h90 or the
 * views of the screen.
 */
public final class FragmentDigitalClockSetBinding {
    public final Object rootLayout;
    public final Object cardView;
    public final Object imageView;
    public final Object titleCard;
    public final Object titleText;
    public final Object clockView;
    public final Object iconImage;

    /**
     * Order matters: cardView and titleCard come first, then imageView, which uses cardView.
     * titleText uses imageView and iconImage, and clockView uses all of them. Reordering would
     * pass null into a factory.
     */
    public FragmentDigitalClockSetBinding(h90 component, Context context, String str) {
        this.rootLayout = component;
        this.cardView = id2.a(context);
        this.titleCard = id2.a(str);
        pd2 sharedProvider = component.v0;
        this.imageView = new jf1((pd2) this.cardView, sharedProvider, component.w0);
        kb0 iconFactory = new kb0(sharedProvider, 4);
        this.iconImage = gd2.b(iconFactory);
        id2 instanceFactory = component.N;
        this.titleText = gd2.b(new ce1((pd2) this.cardView, component.m, instanceFactory, (pd2) this.imageView, (pd2) this.iconImage, component.h));
        fe1 clockFactory = new fe1(instanceFactory, (pd2) this.cardView, (pd2) this.titleCard, (pd2) this.titleText, (pd2) this.iconImage, component.h, component.S);
        this.clockView = gd2.b(clockFactory);
    }

    public FragmentDigitalClockSetBinding(ConstraintLayout rootLayout, CardView cardView, ImageView imageView, CardView titleCard, TextView titleText, DigitalClockCustomView clockView, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleCard = titleCard;
        this.titleText = titleText;
        this.clockView = clockView;
        this.iconImage = iconImage;
    }
}
