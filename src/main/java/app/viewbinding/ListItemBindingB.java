package app.viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an image and a list view; the root layout is accepted but not stored.
 */
public final class ListItemBindingB {
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ListItemBindingB(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
