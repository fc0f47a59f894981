/*
 * Inflates or binds the main screen's drawer layout and resolves its buttons plus the included
 * drawer content, throwing on the first missing id. bind checks every id before it builds
 * anything, then passes the included view to NavDrawerBinding.bind, which checks the drawer's own
 * ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alwayson.amoled.screen.alwayson.display.R;

/**
 * Views of fragment_main: the drawer root, the main-screen buttons and the included nav drawer.
 */
public final class FragmentMainBinding {
    public final DrawerLayout root;
    /**
     * Same object as root: the layout's root is the drawer itself, so both fields point to one
     * view.
     */
    public final DrawerLayout drawerLayout;
    public final View navigationView;
    public final View premiumBtn;
    public final View menuBtn;
    public final View clockWallPaperBtn;
    public final View customizeWallpaperBtn;
    public final View customizeAodBtn;
    public final View hugeClocksBtn;
    public final View alwaysOnBtn;
    public final NavDrawerBinding navDrawerLayout;

    private FragmentMainBinding(DrawerLayout root, View navigationView, View premiumBtn, View menuBtn,
                                View clockWallPaperBtn, View customizeWallpaperBtn, View customizeAodBtn,
                                View hugeClocksBtn, View alwaysOnBtn, NavDrawerBinding navDrawerLayout) {
        this.root = root;
        this.drawerLayout = root;
        this.navigationView = navigationView;
        this.premiumBtn = premiumBtn;
        this.menuBtn = menuBtn;
        this.clockWallPaperBtn = clockWallPaperBtn;
        this.customizeWallpaperBtn = customizeWallpaperBtn;
        this.customizeAodBtn = customizeAodBtn;
        this.hugeClocksBtn = hugeClocksBtn;
        this.alwaysOnBtn = alwaysOnBtn;
        this.navDrawerLayout = navDrawerLayout;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_main, null, false);
        return bind(view);
    }

    /**
     * The order of the ids array must match the constructor arguments: views[0] is navigationView,
     * views[7] is alwaysOnBtn, and views[8] is the root of the included navDrawerLayout. Adding an
     * id means updating both the array and the indexes in the return. The root cast fails if view
     * is not a DrawerLayout.
     */
    public static FragmentMainBinding bind(View view) {
        int[] ids = {R.id.navigationView, R.id.premiumBtn, R.id.menuBtn, R.id.clockWallPaperBtn,
                R.id.customizeWallpaperBtn, R.id.customizeAodBtn, R.id.hugeClocksBtn, R.id.alwaysOnBtn,
                R.id.navDrawerLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentMainBinding((DrawerLayout) view, views[0], views[1], views[2], views[3],
                views[4], views[5], views[6], views[7], NavDrawerBinding.bind(views[8]));
    }
}
