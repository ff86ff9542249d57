/*
 * Wraps one of three listener kinds and, when a task completes, submits a B.a_2 carrying this
 * listener and the task to the executor. Which constructor was used fixes the mode. The mode
 * decides whether the callback is queued for every outcome, only when task.b() is false, or only
 * when it is true.
 */
package app.tasks;

import app.bridge.SignInTaskListener;

import java.util.concurrent.Executor;

public final class DispatchingCompletionListener implements CompletionCallback {
    /**
     * 0 a CompletionListener, 1 a FailureListener, 2 a SignInTaskListener; onComplete switches on
     * it.
     */
    public final int mode;
    public final Executor executor;
    /**
     * The listener given to the constructor, kept as Object because its type varies with mode.
     */
    public final Object delegate;
    public final Object lock;

    @Override
    public final void onComplete(e2.b_2 task) {
        switch (this.mode) {
            case 0:
                Object completeLock = this.lock;
                synchronized (completeLock) {
                }
                // Mode 0 queues the callback whatever the task's outcome, each mode passing B.a_2
                // its own int argument.
                executor.execute(new B.a_2(this, task, 14, false));
                return;
            case 1:
                // Mode 1 reacts only when task.b() is false.
                if (!task.b()) {
                    Object failureLock = this.lock;
                    synchronized (failureLock) {
                    }
                    executor.execute(new B.a_2(this, task, 15, false));
                }
                return;
            default:
                // Mode 2 (the SignInTaskListener constructor) reacts only when task.b() is true.
                if (task.b()) {
                    Object successLock = this.lock;
                    synchronized (successLock) {
                    }
                    executor.execute(new B.a_2(this, task, 16, false));
                }
                return;
        }
    }

    public DispatchingCompletionListener(Executor executor, SignInTaskListener listener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = listener;
    }

    public DispatchingCompletionListener(Executor executor, CompletionListener completionListener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = completionListener;
    }

    public DispatchingCompletionListener(Executor executor, FailureListener failureListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = failureListener;
    }
}
