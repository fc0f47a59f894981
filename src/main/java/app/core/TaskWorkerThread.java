/*
 * Worker thread that drains a task queue for a TaskScheduler, limited by the scheduler's permit
 * semaphore. It first blocks until it gets a permit, retrying after interrupts. It then runs
 * queued tasks, lowering priority to 10 unless a task keeps the starting priority. When the queue
 * is empty it waits up to 30 seconds on its own lock, rechecks under the scheduler's threadLock,
 * and exits if the queue is still empty. markTerminated gives back the permit, wakes threadLock
 * waiters and clears this thread's slot in the scheduler, at most once.
 */
package app.core;

import common.Checks;

import java.util.concurrent.BlockingQueue;

public final class TaskWorkerThread extends Thread {
    public final TaskScheduler owner;
    public boolean terminated = false;
    public final Object lock;
    public final BlockingQueue taskQueue;

    /**
     * The terminated flag, guarded by threadLock, makes this safe to reach both on idle exit and
     * again from finally, while releasing the permit only once.
     */
    public final void markTerminated() {
        synchronized (owner.threadLock) {
            if (!terminated) {
                owner.threadPermits.release();
                owner.threadLock.notifyAll();
                TaskScheduler scheduler = owner;
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    MeasurementLog log = scheduler.scope.log;
                    MeasurementScope.requireReady(log);
                    log.error.log("Current scheduler thread is neither worker nor network");
                }
                terminated = true;
            }
        }
    }

    public final void logInterrupted(InterruptedException interruptedException) {
        MeasurementLog log = owner.scope.log;
        MeasurementScope.requireReady(log);
        String name = getName();
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 21);
        sb.append(name);
        sb.append(" was interrupted");
        log.warn.logWithArg(interruptedException, sb.toString());
    }

    @Override
    public final void run() {
        boolean acquired = false;
        while (!acquired) {
            try {
                owner.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }
        try {
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                QueuedTask task = (QueuedTask) taskQueue.poll();
                if (task != null) {
                    // 10 is Android's background priority; a task with keepsThreadPriority set
                    // runs at the priority read when the thread started.
                    android.os.Process.setThreadPriority(true != task.keepsThreadPriority ? 10 : threadPriority);
                    task.run();
                } else {
                    synchronized (lock) {
                        // Rechecking under the lock means a task added after the poll skips the
                        // wait instead of sleeping up to 30 seconds.
                        if (taskQueue.peek() == null) {
                            owner.getClass();
                            try {
                                lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                logInterrupted(e2);
                            }
                        }
                    }
                    // The last emptiness check runs under threadLock, the lock markTerminated
                    // takes, so deciding to exit and clearing the scheduler's slot happen under
                    // one lock.
                    synchronized (owner.threadLock) {
                        if (taskQueue.peek() == null) {
                            markTerminated();
                            return;
                        }
                    }
                }
            }
        } finally {
            markTerminated();
        }
    }

    public TaskWorkerThread(TaskScheduler scheduler, String str, BlockingQueue blockingQueue) {
        this.owner = scheduler;
        Checks.notNull(blockingQueue);
        this.lock = new Object();
        this.taskQueue = blockingQueue;
        setName(str);
    }
}
