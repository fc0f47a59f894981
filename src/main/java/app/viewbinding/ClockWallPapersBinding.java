/*
 * Binds the clock wallpapers screen by looking up nine category cards, a back arrow and a toolbar
 * label inside a root that must be a ConstraintLayout. There is no inflate method, so a caller
 * inflates the layout and passes its root to bind.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Holder for the clock wallpapers screen. The constructor stores every view reference exactly as
 * passed; bind looks the views up and names the first missing one.
 */
public final class ClockWallPapersBinding {
    public final ConstraintLayout root;
    public final CardView analogClocks;
    public final CardView animationClocks;
    public final ImageView back;
    public final CardView digitalClocks;
    public final CardView edgeClocks;
    public final CardView emojiClocks;
    public final CardView loveClocks;
    public final CardView natureClocks;
    public final CardView neonClocks;
    public final CardView pictureClocks;
    public final TextView toolbarTv;

    /**
     * Parameter order matches field order, with back fourth, between animationClocks and
     * digitalClocks. Passing two CardViews in swapped positions still compiles and quietly links a
     * card to the wrong field.
     */
    public ClockWallPapersBinding(ConstraintLayout root,
                                  CardView analogClocks,
                                  CardView animationClocks,
                                  ImageView back,
                                  CardView digitalClocks,
                                  CardView edgeClocks,
                                  CardView emojiClocks,
                                  CardView loveClocks,
                                  CardView natureClocks,
                                  CardView neonClocks,
                                  CardView pictureClocks,
                                  TextView toolbarTv) {
        this.root = root;
        this.analogClocks = analogClocks;
        this.animationClocks = animationClocks;
        this.back = back;
        this.digitalClocks = digitalClocks;
        this.edgeClocks = edgeClocks;
        this.emojiClocks = emojiClocks;
        this.loveClocks = loveClocks;
        this.natureClocks = natureClocks;
        this.neonClocks = neonClocks;
        this.pictureClocks = pictureClocks;
        this.toolbarTv = toolbarTv;
    }

    /**
     * Lookups run in a fixed order: analogClocks, animationClocks, back, digitalClocks,
     * edgeClocks, emojiClocks, loveClocks, natureClocks, neonClocks, pictureClocks, toolbarTv.
     * Each one runs only after the one before has succeeded.
     */
    public static ClockWallPapersBinding bind(View view) {
        // id is reassigned before every lookup, so at the throw it holds the first failed id. For
        // example, if emojiClocks and neonClocks are both missing, the first five lookups succeed
        // and emojiClocks fails. The message names emojiClocks, and neonClocks is never searched.
        int id = R.id.analogClocks;
        CardView analogClocks = (CardView) ViewBindings.findInChildren(id, view);
        if (analogClocks != null) {
            id = R.id.animationClocks;
            CardView animationClocks = (CardView) ViewBindings.findInChildren(id, view);
            if (animationClocks != null) {
                id = R.id.back;
                // The back arrow is an ImageView, not a CardView, so its cast differs from the
                // lookups around it.
                ImageView back = (ImageView) ViewBindings.findInChildren(id, view);
                if (back != null) {
                    id = R.id.digitalClocks;
                    CardView digitalClocks = (CardView) ViewBindings.findInChildren(id, view);
                    if (digitalClocks != null) {
                        id = R.id.edgeClocks;
                        CardView edgeClocks = (CardView) ViewBindings.findInChildren(id, view);
                        if (edgeClocks != null) {
                            id = R.id.emojiClocks;
                            CardView emojiClocks = (CardView) ViewBindings.findInChildren(id, view);
                            if (emojiClocks != null) {
                                id = R.id.loveClocks;
                                CardView loveClocks = (CardView) ViewBindings.findInChildren(id, view);
                                if (loveClocks != null) {
                                    id = R.id.natureClocks;
                                    CardView natureClocks = (CardView) ViewBindings.findInChildren(id, view);
                                    if (natureClocks != null) {
                                        id = R.id.neonClocks;
                                        CardView neonClocks = (CardView) ViewBindings.findInChildren(id, view);
                                        if (neonClocks != null) {
                                            id = R.id.pictureClocks;
                                            CardView pictureClocks = (CardView) ViewBindings.findInChildren(id, view);
                                            if (pictureClocks != null) {
                                                id = R.id.toolbarTv;
                                                // toolbarTv is the last lookup, and nothing is
                                                // constructed until it succeeds.
                                                TextView toolbarTv = (TextView) ViewBindings.findInChildren(id, view);
                                                if (toolbarTv != null) {
                                                    // The root view is cast to ConstraintLayout only
                                                    // here, after all eleven children were found. A
                                                    // wrong root type therefore shows up as
                                                    // ClassCastException rather than as the missing-view
                                                    // message.
                                                    return new ClockWallPapersBinding((ConstraintLayout) view, analogClocks,
                                                            animationClocks, back, digitalClocks, edgeClocks, emojiClocks,
                                                            loveClocks, natureClocks, neonClocks, pictureClocks, toolbarTv);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to this single throw; getResourceName turns the int id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
