/*
 * Inflates the animation set layout and binds its back arrow, set button, animation clock and
 * emoji clock, looking them up in a fixed order. A missing view stops binding with a
 * NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;

/**
 * Views of the animation set screen (layout fragment_animation_set).
 */
public final class FragmentAnimationSetBinding {
    public final ConstraintLayout root;
    public final ImageView btnBackArrow;
    public final CardView btnSetWallpaper;
    public final AnimationClockView animationClock;
    public final EmojiClockView emojiclock;

    /**
     * Stores the views as given, without checks; inflate is the path that verifies each one is
     * present.
     */
    public FragmentAnimationSetBinding(ConstraintLayout root, ImageView btnBackArrow, CardView btnSetWallpaper,
            AnimationClockView animationClock, EmojiClockView emojiclock) {
        this.root = root;
        this.btnBackArrow = btnBackArrow;
        this.btnSetWallpaper = btnSetWallpaper;
        this.animationClock = animationClock;
        this.emojiclock = emojiclock;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached. The
     * nested checks run animationClock, btnBackArrow, btnSetWallpaper and then emojiclock, and id
     * is reassigned before each lookup. For example, if btnSetWallpaper is missing, the first two
     * lookups succeed, id still holds R.id.btnSetWallpaper, and the exception names that view.
     */
    public static FragmentAnimationSetBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_animation_set, null, false);
        int id = R.id.animationClock;
        AnimationClockView animationClock = (AnimationClockView) ViewBindings.findInChildren(id, view);
        if (animationClock != null) {
            id = R.id.btnBackArrow;
            ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(id, view);
            if (btnBackArrow != null) {
                id = R.id.btnSetWallpaper;
                CardView btnSetWallpaper = (CardView) ViewBindings.findInChildren(id, view);
                if (btnSetWallpaper != null) {
                    id = R.id.emojiclock;
                    EmojiClockView emojiclock = (EmojiClockView) ViewBindings.findInChildren(id, view);
                    if (emojiclock != null) {
                        return new FragmentAnimationSetBinding((ConstraintLayout) view, btnBackArrow, btnSetWallpaper,
                                animationClock, emojiclock);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
