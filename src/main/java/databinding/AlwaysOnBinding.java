/*
 * Inflates the always_on layout with no parent and looks up its text and clock views by id once,
 * keeping them in final fields for the caller. The layout's root is cast to ConstraintLayout, and
 * every lookup starts from that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.HugeDigitalClockView;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;
import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView;
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;
import com.example.liveclockwallpaperapp.services.NeonClockView;

/**
 * Views of the always_on layout (always-on display screen). The texts come before the clock
 * views in the layout, so the lookups below find them and not the emoji clock's own texts.
 */
public final class AlwaysOnBinding {
    /**
     * Top view of the inflated layout; inflate passes it in, and each lookup below searches
     * beneath it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final TextView battery;
    public final TextView time;
    public final TextView date;
    public final CustomAnalogClock analogClock;
    public final DigitalClockCustomView digitalClock;
    public final HugeDigitalClockView hugeClock;
    public final AnimationClockView animationClock;
    public final EmojiClockView emojiClock;
    public final EdgeClockView edgeClock;
    public final NeonClockView neonClock;

    /**
     * These are plain findViewById lookups with no check, so an id absent from the layout leaves
     * its field null instead of failing here, and code reading a clock or text field has to allow
     * for null.
     */
    private AlwaysOnBinding(ConstraintLayout root) {
        this.root = root;
        this.layout = root.findViewById(R.id.layout);
        this.battery = root.findViewById(R.id.battery);
        this.time = root.findViewById(R.id.time);
        this.date = root.findViewById(R.id.date);
        this.analogClock = root.findViewById(R.id.analogClock);
        this.digitalClock = root.findViewById(R.id.digitalClock);
        this.hugeClock = root.findViewById(R.id.hugeClock);
        this.animationClock = root.findViewById(R.id.animationClock);
        this.emojiClock = root.findViewById(R.id.emojiClock);
        this.edgeClock = root.findViewById(R.id.edgeClock);
        this.neonClock = root.findViewById(R.id.neonClock);
    }

    /**
     * With a null parent and attachToParent false, the root's layout_ attributes are not resolved
     * against any parent and the view stays detached, so the caller adds it to a window or
     * container itself. The cast throws ClassCastException if the layout's root is not a
     * ConstraintLayout.
     */
    public static AlwaysOnBinding inflate(LayoutInflater inflater) {
        return new AlwaysOnBinding((ConstraintLayout) inflater.inflate(R.layout.always_on, null, false));
    }
}
