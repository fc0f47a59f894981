/*
 * Opens the app as a launch would, to show what the first screen looks like. The splash activity
 * is set up and the intent it started is taken. MainActivity is built from that intent and the
 * main looper is drained. The test then prints the navigation destination's name and every visible
 * non-empty text, and saves the decor view as target/start-screen.png. NATIVE graphics mode makes
 * the drawing produce real pixels.
 */
package com.example.liveclockwallpaperapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.activities.CustomSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command (README): opens the app from its launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs the splash through create, start, resume and visible; the intent recorded
        // afterwards is the one it started.
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        // Built from the splash's intent so MainActivity starts with whatever the splash put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Runs posted main-looper work so the navigation host settles on its first destination.
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        int destination = host.getNavController().getCurrentDestination().getId();
        // Prints the destination's resource entry name rather than its numeric id.
        System.out.println("screen: " + main.getResources().getResourceEntryName(destination));
        View root = main.getWindow().getDecorView();
        printTexts(root);

        // The bitmap takes the decor view's laid-out size; in NATIVE mode draw fills it with
        // pixels the PNG then holds.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, resolved against the working directory; the target folder must already
        // exist or FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Depth-first walk printing non-empty texts; an invisible or gone view is skipped together
     * with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
