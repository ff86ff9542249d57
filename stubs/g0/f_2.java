/*
 * Stand-in for the Play services task's listener queue: e queues a callback, f calls each queued
 * callback once with the finished task.
 */
package g0;

import java.util.ArrayDeque;

import app.tasks.CompletionCallback;

public final class f_2 {
    private final ArrayDeque<CompletionCallback> queue = new ArrayDeque<>();

    public void e(CompletionCallback callback) {
        synchronized (queue) {
            queue.add(callback);
        }
    }

    public void f(e2.b_2 task) {
        while (true) {
            CompletionCallback callback;
            synchronized (queue) {
                callback = queue.poll();
            }
            if (callback == null) {
                return;
            }
            callback.onComplete(task);
        }
    }
}
