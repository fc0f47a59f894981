package app.binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Views of the item_changes layout: the root card and its image.
 */
public final class ItemChangesBinding {
    public final CardView root;
    public final ImageView changeIv;

    /**
     * Stores the views as given, without null checks. Callers supply both views.
     */
    public ItemChangesBinding(CardView root, ImageView changeIv) {
        this.root = root;
        this.changeIv = changeIv;
    }
}
