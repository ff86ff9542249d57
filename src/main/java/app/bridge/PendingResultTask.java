/*
 * Finishes a save left pending on MainActivity. Route 0 passes true to b, and any other route
 * sends SAVE_FAILED through c. Either way it acts only while the activity's pendingResult is still
 * this exact Result, and it clears pendingResult and pendingFile first.
 */
package app.bridge;

import k2.Result;

import ru.fennotec.mobile.MainActivity;

public final class PendingResultTask implements Runnable {
    public final int route;
    public final MainActivity activity;
    public final Result result;

    public PendingResultTask(final MainActivity activity, final Result result, final int n) {
        this.route = n;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.route) {
            default: {
                final MainActivity activity = this.activity;
                // The identity check makes the task do nothing if the slot has already been
                // cleared or a newer save took it, so this Result is never answered twice.
                if (activity.pendingResult == this.result) {
                    activity.pendingResult = null;
                    activity.pendingFile = null;
                    this.result.c("SAVE_FAILED", "Не удалось сохранить файл целиком", null);
                    return;
                }
                break;
            }
            case 0: {
                final MainActivity activity2 = this.activity;
                if (activity2.pendingResult == this.result) {
                    activity2.pendingResult = null;
                    activity2.pendingFile = null;
                    this.result.b(true);
                    return;
                }
                break;
            }
        }
    }
}
