/*
 * Holds a target, two arguments and a selector, and run dispatches on kind. Kind 0 passes its
 * three values to bf.l_2.f with their labels and calls b on the query. Any other kind passes the
 * Intent to the target's c method and then completes the TaskCompletionSource.
 */
package app.runnable;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DelegatingRunnable3 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * Unlike the one-argument classes in this package, kind is the last constructor parameter
     * here.
     */
    public DelegatingRunnable3(Object target , Object arg1 , Object arg2 , int kind) {

        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackImpl queryCallback = (QueryCallbackImpl) target;
                m1.e_2 sqlQuery = (m1.e_2) this.arg1;
                ProgramCallbackImpl programCallback = (ProgramCallbackImpl) this.arg2;
                bf.l_2.f(queryCallback, "this$0");

                bf.l_2.f(sqlQuery, "$query");
                bf.l_2.f(programCallback, "$queryInterceptorProgram");
                sqlQuery.b();

                throw null;
            }

            default: {
                aa.j_2 intentService = (aa.j_2) target;
                Intent intent = (Intent) this.arg1;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg2;
                int ignored = aa.j_2.h;

                intentService.getClass();
                try {
                    intentService.c(intent);
                } finally {
                    taskCompletionSource.setResult(null);
                }

                return;
            }


        }
    }
}
