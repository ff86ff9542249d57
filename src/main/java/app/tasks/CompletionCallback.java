/*
 * Contract for a listener called with a finished e2.b_2 task.
 */
package app.tasks;

public interface CompletionCallback {
    void onComplete(e2.b_2 task);
}
