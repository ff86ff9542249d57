/*
 * The cancel listener of a sign-in task; ExecutorCompletionListener receives it and never calls
 * it.
 */
package app.tasks;

public final class CancelListener {
    public final Object target;

    public CancelListener() {
        this(null);
    }

    public CancelListener(Object target) {
        this.target = target;
    }
}
