/*
 * Completes the e2.b_2 task it owns with a result or an exception. Each setter marks the task done
 * under the task's b lock and stores the value in d or e. After the lock is released, it passes
 * the task to the g0.f_2 held in c.
 */
package app.tasks;

import Z0.q_2;

public final class TaskResultSource {
    public final e2.b_2 source = new e2.b_2();

    public final void setException(X0.d_2 exception) {
        e2.b_2 task = this.source;
        synchronized (task.b) {
            task.c();
            task.a = true;
            task.e = exception;
        }
        ((g0.f_2) task.c).f(task);
    }

    public final void setResult(T0.a_2 result) {
        e2.b_2 task = this.source;
        synchronized (task.b) {
            task.c();
            task.a = true;
            task.d = result;
        }
        ((g0.f_2) task.c).f(task);
    }

    /**
     * Unlike the setters, it skips task.c() and returns without notifying when the task is already
     * done.
     */
    public final void trySetException(Exception exception) {
        e2.b_2 task = this.source;
        q_2.e(exception, "Exception must not be null");
        synchronized (task.b) {
            // Already completed tasks are left untouched.
            if (task.a) {
                return;
            }
            task.a = true;
            task.e = exception;
        }
        ((g0.f_2) task.c).f(task);
    }
}
