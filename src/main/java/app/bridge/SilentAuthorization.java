/*
 * The silent authorization result: one that still needs consent answers "login"; one with a
 * token answers it.
 */
package app.bridge;

import j2.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SilentAuthorization implements Function1 {
    public final h_2 result;
    public final GoogleSignInPlugin plugin;

    public SilentAuthorization(h_2 result, GoogleSignInPlugin plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object value) {
        T0.a_2 authorization = (T0.a_2) value;
        if (authorization.pendingIntent != null) {
            this.result.c("login", null, null);
        } else {
            this.plugin.answerToken(authorization, this.result);
        }
        return Unit.INSTANCE;
    }
}
