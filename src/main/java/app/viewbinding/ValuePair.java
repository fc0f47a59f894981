/*
 * Holds two objects as first and second: either a string with a y7_2 value, or a card view with an
 * image filter view. equals and hashCode are not overridden, so pairs compare by identity.
 */
package app.viewbinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.gms.internal.ads.y7_2;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(String s, y7_2 value) {
        this.first = s;
        this.second = value;
    }

    public ValuePair(CardView roundedCornerCardView, ImageFilterView themedRoundedCornerImageView) {
        this.first = roundedCornerCardView;
        this.second = themedRoundedCornerImageView;
    }
}
