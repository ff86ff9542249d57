/*
 * Callback that takes a finished e2.b_2 task; DispatchingCompletionListener runs it in mode 0.
 */
package app.tasks;

public interface CompletionListener {
    void onComplete(e2.b_2 task);
}
