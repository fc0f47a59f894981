package app.viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list screen's root layout, its back arrow and its list view.
 */
public final class EdgeClockBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final RecyclerView recyclerView;

    /**
     * Nothing is looked up here: the three views are stored as passed, with no null or type check.
     */
    public EdgeClockBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.recyclerView = recyclerView;
    }
}
