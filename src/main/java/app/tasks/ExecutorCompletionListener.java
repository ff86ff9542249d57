/*
 * Completion callback that keeps an executor and a lock; onComplete only null-checks the task
 * through getClass().
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ExecutorCompletionListener implements CompletionCallback {
    public final Object lock = new Object();
    public final Executor executor;

    @Override
    public final void onComplete(e2.b_2 task) {
        task.getClass();
    }

    public ExecutorCompletionListener(Executor executor, CancelListener listener) {
        this.executor = executor;
    }
}
