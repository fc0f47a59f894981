package app.clicks;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import popup.PopupMenuController;
import utils.WallpaperHelper;

import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockSetFragment;

/**
 * kind 0 expects a DigitalClockSetFragment and goes back; any other kind expects a
 * PopupMenuController and opens its popup anchored to the clicked view.
 */
public final class PopupAnchorClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PopupAnchorClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int designType;
        boolean shown;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Fragment clockFragment = (DigitalClockSetFragment) obj;
                designType = DigitalClockSetFragment.designType;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                com.google.android.play.core.appupdate.q_2.s(clockFragment).j();
                WallpaperHelper.afterNavigation(clockFragment.requireActivity());
                return;
            default:
                PopupMenuController controller = (PopupMenuController) obj;
                controller.getClass();
                // Gravity 83 is Gravity.BOTTOM | Gravity.START, so the menu opens from the
                // bottom-left corner of the anchor.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view, 83);
                PopupMenuController.Callback callback = controller.callback;
                if (callback != null) {
                    // onPrepare runs before the popup is shown, so menu items can still be added
                    // or changed here.
                    callback.onPrepare(popupMenu);
                }
                // Show the popup; it needs an anchor view unless already showing
                MenuPopupHelper popupHelper = popupMenu.mPopup;
                if (!popupHelper.isShowing()) {
                    View anchor = popupHelper.mAnchorView;
                    // A popup with no anchor view cannot be positioned, so this path always throws
                    // and onShown is never reached.
                    if (anchor == null) {
                        shown = false;
                        if (!shown) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        PopupMenuController.Callback shownCallback = controller.callback;
                        if (shownCallback != null) {
                            shownCallback.onShown();
                            return;
                        }
                        return;
                    }
                    popupHelper.showPopup(0, 0, false, false);
                }
                shown = true;
                if (!shown) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                // onShown also fires when the popup was already showing, so it can be called more
                // than once for a single menu.
                PopupMenuController.Callback afterShowCallback = controller.callback;
                if (afterShowCallback != null) {
                    afterShowCallback.onShown();
                    return;
                }
                return;
        }
    }
}
