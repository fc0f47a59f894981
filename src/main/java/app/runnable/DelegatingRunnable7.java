/*
 * Runnable with a target and a selector: kind 1 starts a MediaCodec, and any kind above 1 calls
 * b(false) on the target.
 */
package app.runnable;

import android.media.MediaCodec;

public final class DelegatingRunnable7 implements Runnable {

    public final int kind;
    public final Object target;

    public DelegatingRunnable7(Object target , int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                StatementCallbackImpl statementCallback = (StatementCallbackImpl) target;
                bf.l_2.f(statementCallback, "this$0");
                throw null;
           }

            case 1: {
                ((MediaCodec) target).start();
                 return;
            }

            default: {

                ((v9.e_2) target).b(false);
                return;
            }


        }
    }
}
