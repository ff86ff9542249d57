/*
 * The silent authorization result: one that still needs consent answers "login"; one with a
 * token answers it.
 */
package Q2;

import io.flutter.plugin.platform.e_2;

import j2.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final h_2 result;
    public final int tag;
    public final e_2 plugin;

    public c_2(h_2 result, int tag, e_2 plugin) {
        this.result = result;
        this.tag = tag;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object value) {
        T0.a_2 authorization = (T0.a_2) value;
        if (authorization.pendingIntent != null) {
            this.result.c("login", null, null);
        } else {
            this.plugin.b(authorization, this.result);
        }
        return Unit.INSTANCE;
    }
}
