/*
 * Binds an existing huge clock list layout, collecting its root, back arrow and list view. It has
 * no inflate method, so callers inflate the layout themselves.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Holds a list screen's root layout, its back arrow and its list view.
 */
public final class HugeClockBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final RecyclerView recyclerView;

    public HugeClockBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * id tracks the current lookup, so the thrown message names back if it is absent and
     * recyclerView otherwise; the root must be a ConstraintLayout.
     */
    public static HugeClockBinding bind(View view) {
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findInChildren(id, view);
        if (back != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findInChildren(id, view);
            if (recyclerView != null) {
                return new HugeClockBinding((ConstraintLayout) view, back, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
