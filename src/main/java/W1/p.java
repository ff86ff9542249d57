/*
 * Answers a silent authorization that failed with the plugin's error code for the exception.
 */
package W1;

import app.tasks.FailureListener;

import io.flutter.plugin.platform.e_2;

import j2.h_2;

public final class p implements FailureListener {
    public final h_2 result;
    public final int tag;
    public final e_2 plugin;

    public p(h_2 result, int tag, e_2 plugin) {
        this.result = result;
        this.tag = tag;
        this.plugin = plugin;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.result.c(e_2.c(exception), null, null);
    }
}
