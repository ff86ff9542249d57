/*
 * Stand-in for the Play services task: a is the done flag, b the lock, c the queue of completion
 * callbacks, d the result and e the exception. app.tasks.TaskResultSource completes it.
 */
package e2;

import g0.f_2;

public final class b_2 {
    public boolean a;
    public final Object b = new Object();
    public final f_2 c = new f_2();
    public Object d;
    public Exception e;

    // Done without an exception.
    public boolean b() {
        synchronized (b) {
            return a && e == null;
        }
    }

    public void c() {
        if (a) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    // Once the task is done, hands it to every callback queued so far.
    public void d() {
        synchronized (b) {
            if (!a) {
                return;
            }
        }
        c.f(this);
    }
}
