/*
 * Answers a silent authorization that failed with the plugin's error code for the exception.
 */
package app.bridge;

import app.tasks.FailureListener;

import io.flutter.plugin.platform.e_2;

import j2.h_2;

public final class SilentAuthorizationFailure implements FailureListener {
    public final h_2 result;
    public final e_2 plugin;

    public SilentAuthorizationFailure(h_2 result, e_2 plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.result.c(e_2.c(exception), null, null);
    }
}
