package com.example.liveclockwallpaperapp;

import static com.example.liveclockwallpaperapp.AppTestSupport.current;
import static com.example.liveclockwallpaperapp.AppTestSupport.destination;
import static com.example.liveclockwallpaperapp.AppTestSupport.idle;
import static com.example.liveclockwallpaperapp.AppTestSupport.nav;
import static com.example.liveclockwallpaperapp.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.NatureClockFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.clock.ClockCatalog;
import model.ClockConfig;
import model.ClockItem;

/**
 * Jobs D1-D12: the categories screen, the nine clock lists and the huge clock list; each item opens
 * its set screen with the argument the set screen reads, each back arrow goes back one screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockListsTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // The static flag keeps its value after a test sets it; resetting it starts every test in
        // wallpaper mode.
        MainActivity.isAodMode = false;
        activity = startMain().get();
    }

    /** D1 + D12: every card opens its list (once, even when tapped twice); its back arrow returns. */
    @Test
    public void categoryCardsOpenTheirListsAndBackArrowsReturn() {
        openCategories(R.id.clockWallPaperBtn);
        int[][] cards = {
                {R.id.analogClocks, R.id.analogClockFragment},
                {R.id.animationClocks, R.id.animationClockFragment},
                {R.id.digitalClocks, R.id.digitalClockFragment},
                {R.id.edgeClocks, R.id.edgeClockFragment},
                {R.id.emojiClocks, R.id.emojiClockFragment},
                {R.id.loveClocks, R.id.loveClockFragment},
                {R.id.natureClocks, R.id.natureClockFragment},
                {R.id.neonClocks, R.id.neonClockFragment},
                {R.id.pictureClocks, R.id.pictureClockFragment},
        };
        for (int[] card : cards) {
            View cardView = current(activity).requireView().findViewById(card[0]);
            cardView.performClick();
            idle();
            assertEquals(card[1], destination(activity));
            // A second tap from the detached card is ignored (guard on the current destination).
            cardView.performClick();
            idle();
            assertEquals(card[1], destination(activity));
            // The previous entry is still the categories screen, so the second tap pushed nothing.
            assertEquals(R.id.clockWallPapersFragment,
                    nav(activity).getPreviousBackStackEntry().getDestination().getId());

            click(R.id.back);
            assertEquals(R.id.clockWallPapersFragment, destination(activity));
            // The back arrow pops one screen and must not finish the activity.
            assertFalse(activity.isFinishing());
        }
    }

    /** D1: the categories screen's title and its own back arrow (to the main screen). */
    @Test
    public void categoriesScreenShowsTitleAndGoesBack() {
        openCategories(R.id.clockWallPaperBtn);
        TextView title = current(activity).requireView().findViewById(R.id.toolbarTv);
        assertEquals(activity.getString(R.string.clock_wallpapers), title.getText().toString());
        click(R.id.back);
        assertEquals(R.id.mainFragment, destination(activity));
    }

    /** D2: a dial opens the customize screen with its catalog name; wallpaper mode has 16 dials. */
    @Test
    public void analogDialOpensCustomizeScreenWithModelName() {
        openList(R.id.analogClocks, R.id.analogClockFragment);
        // 16 dials: the 13 of AOD mode plus three shown only in wallpaper mode.
        assertEquals(16, itemCount());
        Bundle args = tapItem(15, R.id.analogClockCustomizeFragment);
        // Position 15 maps to clock16, since names count from 1.
        assertEquals("clock16", args.getString("modelName"));
    }

    /** D2 rule: in AOD mode (alwaysOnBtn with overlay permission) the three extra dials are left out. */
    @Test
    public void analogListInAodModeHasThirteenDials() {
        // The AOD path is taken only with overlay permission granted.
        ShadowSettings.setCanDrawOverlays(true);
        openCategories(R.id.alwaysOnBtn);
        assertTrue(MainActivity.isAodMode);
        click(R.id.analogClocks);
        assertEquals(R.id.analogClockFragment, destination(activity));
        assertEquals(13, itemCount());
        assertEquals("clock13", tapItem(12, R.id.analogClockCustomizeFragment).getString("modelName"));
    }

    /** D3: a digital design opens the digital set screen with its position and the digital keys. */
    @Test
    public void digitalItemOpensSetScreenWithPos() {
        openList(R.id.digitalClocks, R.id.digitalClockFragment);
        assertEquals(14, itemCount());
        Bundle args = tapItem(12, R.id.digitalClockSetFragment);
        // The -1 default tells a missing key apart from position 0.
        assertEquals(12, args.getInt("pos", -1));
        assertEquals("digital", args.getString("clockType"));
        assertEquals("0", args.getString("clockDesign"));
        assertEquals("no", args.getString("clockFont"));
        assertEquals(1, args.getInt("clockColor"));
    }

    /** D4: a neon design opens the neon set screen with its position and name. */
    @Test
    public void neonItemOpensSetScreenWithPosAndModelName() {
        openList(R.id.neonClocks, R.id.neonClockFragment);
        assertEquals(12, itemCount());
        Bundle args = tapItem(7, R.id.neonClockSetFragment);
        assertEquals(7, args.getInt("pos", -1));
        assertEquals("nec8", args.getString("modelName"));
    }

    /** D5: an edge design opens the edge set screen with its position and the edge keys. */
    @Test
    public void edgeItemOpensSetScreenWithPos() {
        openList(R.id.edgeClocks, R.id.edgeClockFragment);
        assertEquals(4, itemCount());
        Bundle args = tapItem(3, R.id.edgeClockSetFragment);
        assertEquals(3, args.getInt("pos", -1));
        assertEquals("edge", args.getString("clockType"));
        assertEquals("0", args.getString("clockDesign"));
        assertEquals("no", args.getString("clockFont"));
        assertEquals(1, args.getInt("clockColor"));
    }

    /** D6: an animation opens the animation set screen with its position. */
    @Test
    public void animationItemOpensSetScreenWithPos() {
        openList(R.id.animationClocks, R.id.animationClockFragment);
        assertEquals(11, itemCount());
        assertEquals(9, tapItem(9, R.id.animationSetFragment).getInt("pos", -1));
    }

    /** D7: an emoji clock opens the emoji set screen with its catalog name. */
    @Test
    public void emojiItemOpensSetScreenWithClockName() {
        openList(R.id.emojiClocks, R.id.emojiClockFragment);
        assertEquals(14, itemCount());
        assertEquals("ec13", tapItem(12, R.id.emojiClockSetFragment).getString("clockName"));
    }

    /**
     * D8: love faces are the catalog's, in order; names skip lc12, so the name is not the index.
     * A second tap on the stale item is ignored (guard on the current destination).
     */
    @Test
    public void loveItemOpensSetScreenWithClockName() {
        openList(R.id.loveClocks, R.id.loveClockFragment);
        assertEquals(ClockCatalog.INSTANCE.getLoveClocks().size(), itemCount());
        // The card is held before the tap so it can be clicked again once its screen is gone.
        View item = itemView(11);
        assertEquals("lc13", tapItem(11, R.id.loveClockSetFragment).getString("clockName"));
        item.performClick();
        idle();
        assertEquals(R.id.loveClockSetFragment, destination(activity));
        assertEquals(R.id.loveClockFragment, nav(activity).getPreviousBackStackEntry().getDestination().getId());
    }

    /** D9: nature faces are the catalog's with each name once (nc17 stands three times there). */
    @Test
    public void natureListShowsEachCatalogNameOnceAndOpensSetScreen() {
        NatureClockFragment fragment = (NatureClockFragment) openList(R.id.natureClocks, R.id.natureClockFragment);
        List<ClockConfig> catalog = ClockCatalog.INSTANCE.getNcClocks();
        LinkedHashSet<String> distinct = new LinkedHashSet<>();
        for (ClockConfig c : catalog) {
            distinct.add(c.name);
        }
        // This checks the test's premise: the catalog really repeats a name.
        assertTrue(distinct.size() < catalog.size());
        List<String> shown = new ArrayList<>();
        for (ClockItem item : fragment.getItems()) {
            shown.add(item.name);
        }
        // LinkedHashSet keeps first-appearance order, which the list must match.
        assertEquals(new ArrayList<>(distinct), shown);
        assertEquals(distinct.size(), itemCount());
        // The last shown item is nc17, the repeated name, opened once.
        assertEquals("nc17", tapItem(distinct.size() - 1, R.id.natureClockSetFragment).getString("clockName"));
    }

    /** D10: a picture face opens the picture set screen with its catalog name. */
    @Test
    public void pictureItemOpensSetScreenWithClockName() {
        openList(R.id.pictureClocks, R.id.pictureClockFragment);
        assertEquals(ClockCatalog.INSTANCE.getPcClocks().size(), itemCount());
        assertEquals("pc9", tapItem(8, R.id.pictureClockSetFragment).getString("clockName"));
    }

    /** D11 + D12: the huge list (from the main screen) opens the huge set screen; its back returns. */
    @Test
    public void hugeItemOpensSetScreenWithPosAndBackReturnsToMain() {
        // The huge list is reached from the main screen, not from the categories screen.
        click(R.id.hugeClocksBtn);
        assertEquals(R.id.hugeClockFragment, destination(activity));
        assertEquals(10, itemCount());
        click(R.id.back);
        assertEquals(R.id.mainFragment, destination(activity));

        click(R.id.hugeClocksBtn);
        assertEquals(6, tapItem(6, R.id.hugeClockSetFragment).getInt("pos", -1));
    }

    /** Coming back from a set screen, a list keeps its items once and still opens its set screen. */
    @Test
    public void listsKeepTheirItemsWhenReturningFromASetScreen() {
        openList(R.id.analogClocks, R.id.analogClockFragment);
        tapItem(1, R.id.analogClockCustomizeFragment);
        // Returning rebuilds the list's view, so the count below shows items were not added twice.
        nav(activity).popBackStack();
        idle();
        assertEquals(16, itemCount());
        assertEquals("clock3", tapItem(2, R.id.analogClockCustomizeFragment).getString("modelName"));
        nav(activity).popBackStack();
        idle();
        click(R.id.back);

        click(R.id.digitalClocks);
        tapItem(1, R.id.digitalClockSetFragment);
        nav(activity).popBackStack();
        idle();
        assertEquals(14, itemCount());
        assertEquals(2, tapItem(2, R.id.digitalClockSetFragment).getInt("pos", -1));
        nav(activity).popBackStack();
        idle();
        click(R.id.back);

        click(R.id.emojiClocks);
        tapItem(1, R.id.emojiClockSetFragment);
        nav(activity).popBackStack();
        idle();
        assertEquals(14, itemCount());
        click(R.id.back);
        assertEquals(R.id.clockWallPapersFragment, destination(activity));
    }

    private void openCategories(int mainButton) {
        click(mainButton);
        assertEquals(R.id.clockWallPapersFragment, destination(activity));
    }

    private androidx.fragment.app.Fragment openList(int card, int list) {
        // Always enters through the wallpaper button, so lists open in wallpaper mode.
        openCategories(R.id.clockWallPaperBtn);
        click(card);
        assertEquals(list, destination(activity));
        return current(activity);
    }

    private void click(int id) {
        View view = current(activity).requireView().findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private RecyclerView recycler() {
        RecyclerView list = current(activity).requireView().findViewById(R.id.recyclerView);
        // An explicit measure and layout make the list bind view holders, so items can be found
        // and clicked.
        layOut(list);
        return list;
    }

    private int itemCount() {
        return recycler().getAdapter().getItemCount();
    }

    /** Brings item pos on screen and returns its card. */
    private View itemView(int pos) {
        RecyclerView list = recycler();
        // A far position has no holder until it is scrolled to and laid out again.
        list.scrollToPosition(pos);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        // null means the item was not bound, that is, not inside the laid-out area.
        assertNotNull(holder);
        return holder.itemView;
    }

    /** Taps the card of item pos and returns the arguments of the screen reached. */
    private Bundle tapItem(int pos, int expectedDestination) {
        itemView(pos).performClick();
        idle();
        assertEquals(expectedDestination, destination(activity));
        // These are the arguments of the entry reached, as the set screen receives them.
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertNotNull(args);
        return args;
    }

    private static void layOut(RecyclerView list) {
        // A fixed 480x800 area; items beyond it need scrolling before they are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
