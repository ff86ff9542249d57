/*
 * Answers a silent authorization that failed with the plugin's error code for the exception.
 */
package app.bridge;

import app.tasks.FailureListener;

import j2.h_2;

public final class SilentAuthorizationFailure implements FailureListener {
    public final h_2 result;
    public final GoogleSignInPlugin plugin;

    public SilentAuthorizationFailure(h_2 result, GoogleSignInPlugin plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.result.c(GoogleSignInPlugin.errorCode(exception), null, null);
    }
}
