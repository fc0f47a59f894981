/*
 * Inflates or binds the animation clock list layout, returning its root, back arrow and list view,
 * and stops with an error naming the first required view it cannot find.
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
public final class AnimationClockBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final RecyclerView recyclerView;

    public AnimationClockBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * The view is inflated without attaching and added to parent only when asked. A null parent
     * works only while attachToParent is false, since addView on null throws.
     */
    public static AnimationClockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_animation_clock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run back first, then recyclerView, and id is updated before each one, so the thrown
     * message names the lookup that came back null; the root itself is cast to ConstraintLayout.
     */
    public static AnimationClockBinding bind(View view) {
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findInChildren(id, view);
        if (back != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findInChildren(id, view);
            if (recyclerView != null) {
                return new AnimationClockBinding((ConstraintLayout) view, back, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
