/*
 * Inflates the thumbnail card layout without attaching it and pairs its root card with the
 * required image view. A layout missing the image fails at once with a NullPointerException that
 * names the image id.
 */
package app.runnable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Binding of item_clock_image: a card holding one thumbnail image.
 */
public final class ItemImageBinding {
    public final CardView card;
    public final ImageView image;

    public ItemImageBinding(CardView card, ImageView image) {
        this.card = card;
        this.image = image;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The false argument keeps the view out of parent; parent only supplies layout parameters,
        // so the caller must add the view itself.
        View view = inflater.inflate(R.layout.item_clock_image, parent, false);
        ImageView image = (ImageView) ViewBindings.findInChildren(R.id.image, view);
        if (image != null) {
            // The root is cast to CardView, so a layout with any other root type throws
            // ClassCastException here.
            return new ItemImageBinding((CardView) view, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }
}
