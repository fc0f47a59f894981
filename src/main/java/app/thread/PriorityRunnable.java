/*
 * Wraps a task so whichever thread runs it drops to background priority before delegating.
 */
package app.thread;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Not restored afterwards, so a pooled thread keeps background priority for later tasks.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
