/*
 * The interactive authorization result: one that needs consent starts the consent screen for a
 * result with the plugin's request code; one with a token clears the pending result and answers
 * it.
 */
package app.bridge;

import android.content.IntentSender;

import io.flutter.plugin.platform.e_2;

import j2.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractiveAuthorization implements Function1 {
    public final e_2 plugin;

    public InteractiveAuthorization(e_2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object value) {
        T0.a_2 result = (T0.a_2) value;
        e_2 plugin = this.plugin;
        if (result.pendingIntent != null) {
            try {
                plugin.b.startIntentSenderForResult(result.pendingIntent.getIntentSender(), plugin.a, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                plugin.d(e_2.c(e));
            }
        } else {
            h_2 pending = plugin.d;
            plugin.d = null;
            plugin.b(result, pending);
        }
        return Unit.INSTANCE;
    }
}
