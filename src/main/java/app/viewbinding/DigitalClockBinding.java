/*
 * Inflates or binds the digital clock list layout, returning its root, back arrow and list view,
 * and throws naming the first view not found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Holds a list screen's root layout, its back arrow and its list view.
 */
public final class DigitalClockBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final RecyclerView recyclerView;

    public DigitalClockBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * This inflates with no parent, so the root gets no layout params from a container and is
     * never attached; the caller must add it.
     */
    public static DigitalClockBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_digital_clock, null, false));
    }

    /**
     * id is set before each lookup, so a missing recyclerView with back present throws with
     * recyclerView's name; a root that is not a ConstraintLayout fails the cast instead.
     */
    public static DigitalClockBinding bind(View view) {
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findInChildren(id, view);
        if (back != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findInChildren(id, view);
            if (recyclerView != null) {
                return new DigitalClockBinding((ConstraintLayout) view, back, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
