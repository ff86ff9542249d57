/*
 * The interactive authorization result: one that needs consent starts the consent screen for a
 * result with the plugin's request code; one with a token clears the pending result and answers
 * it.
 */
package app.bridge;

import android.content.IntentSender;

import j2.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractiveAuthorization implements Function1 {
    public final GoogleSignInPlugin plugin;

    public InteractiveAuthorization(GoogleSignInPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object value) {
        T0.a_2 result = (T0.a_2) value;
        GoogleSignInPlugin plugin = this.plugin;
        if (result.pendingIntent != null) {
            try {
                plugin.activity.startIntentSenderForResult(result.pendingIntent.getIntentSender(), plugin.requestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                plugin.failPending(GoogleSignInPlugin.errorCode(e));
            }
        } else {
            h_2 pending = plugin.pendingResult;
            plugin.pendingResult = null;
            plugin.answerToken(result, pending);
        }
        return Unit.INSTANCE;
    }
}
