/*
 * Runnable with only a target and a selector, whose run picks one of four actions by kind. Kind 1
 * joins a set of strings and writes them into SharedPreferences as one value. Kind 2 calls a on a
 * helper held by the target and then sets the target's flag f to false. Any other kind fades a
 * ViewGroup in.
 */
package app.runnable;

import aa.j0_2;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.Iterator;
import java.util.WeakHashMap;

import lb.h1;
import lb.j1_2;

public final class DelegatingRunnable4 implements Runnable {

    public final int kind;
    public final Object target;

    public DelegatingRunnable4(Object target , int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                QueryCallbackImpl queryCallback = (QueryCallbackImpl) target;

                bf.l_2.f(queryCallback, "this$0");
                throw null;

            case 1: {
                j0_2 preferenceStore = (j0_2) this.target;
                // Locking on the set stops another thread that locks the same set from changing it
                // while it is read and saved.
                synchronized (preferenceStore.d) {
                    SharedPreferences.Editor edit = preferenceStore.a.edit();
                    String str = preferenceStore.b;

                    // Each element is followed by the separator in c, including the last one. For
                    // elements x and y with separator "," the stored value is "x,y,", and an empty
                    // set stores an empty string.
                    StringBuilder sb = new StringBuilder();

                    Iterator<String> it = preferenceStore.d.iterator();
                    while (it.hasNext()) {
                        sb.append(it.next());
                        sb.append(preferenceStore.c);
                    }
                    // commit writes synchronously on the running thread, and its boolean result is
                    // not checked.
                    edit.putString(str, sb.toString()).commit();
                    return;
                }
            }
            case 2: {
                j1_2 viewAnimator = (j1_2) target;
                bf.l_2.f(viewAnimator, "this$0");
                WeakHashMap<View, bd.j_2> weakHashMap = viewAnimator.e;

                h1 viewVisibilityHelper = viewAnimator.b;
                viewVisibilityHelper.getClass();
                bf.l_2.f(weakHashMap, "visibleViews");
                viewVisibilityHelper.b.a();
                viewAnimator.f = false;
                return;

            }
            default: {
                ViewGroup viewGroup = (ViewGroup) target;
                hf.f_2<Object>[] ignored = md.d.g;
                // Alpha goes to 0 before the view becomes visible (0 is View.VISIBLE), so it does
                // not show at full opacity before the fade starts.
                viewGroup.setAlpha(0.0f);
                viewGroup.setVisibility(0);
                ViewPropertyAnimator animate = viewGroup.animate();
                animate.alpha(1.0f);
                animate.setDuration(250L);
                // The fade runs from 0 to 1 over 250 ms; clearing the listener drops any listener
                // an earlier animation left on the view's animator.
                animate.setListener(null);
                animate.start();
                return;

            }


        }
    }
}
