package app.binding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Binding of huge_clock_item: a card holding the clock preview image.
 */
public final class HugeClockItemBinding {
    public final CardView card;
    public final ImageFilterView image;

    /**
     * Stores the views as given, without null checks. Callers must find both views first.
     */
    public HugeClockItemBinding(CardView card, ImageFilterView image) {
        this.card = card;
        this.image = image;
    }
}
