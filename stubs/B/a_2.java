/*
 * Stand-in for the Runnable a DispatchingCompletionListener queues: tag 14 calls its
 * CompletionListener with the task, 15 its FailureListener with the exception, 16 its success
 * listener with the result.
 */
package B;

import app.bridge.SignInTaskListener;
import app.tasks.CompletionListener;
import app.tasks.DispatchingCompletionListener;
import app.tasks.FailureListener;

public final class a_2 implements Runnable {
    private final DispatchingCompletionListener listener;
    private final e2.b_2 task;
    private final int tag;

    public a_2(DispatchingCompletionListener listener, e2.b_2 task, int tag, boolean unused) {
        this.listener = listener;
        this.task = task;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 14:
                ((CompletionListener) listener.delegate).onComplete(task);
                return;
            case 15:
                ((FailureListener) listener.delegate).onFailure(task.e);
                return;
            default:
                ((SignInTaskListener) listener.delegate).onSuccess(task.d);
        }
    }
}
