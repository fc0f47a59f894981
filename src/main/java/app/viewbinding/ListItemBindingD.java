package app.viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an image and a list view; the root layout is accepted but not stored.
 */
public final class ListItemBindingD {
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ListItemBindingD(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
