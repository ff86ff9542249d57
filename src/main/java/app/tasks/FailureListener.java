/*
 * Callback that takes the exception of a failed e2.b_2 task; DispatchingCompletionListener runs
 * it in mode 1.
 */
package app.tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
