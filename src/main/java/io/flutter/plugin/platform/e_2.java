/*
 * The Google sign-in state that MainActivity shares with GoogleSignInHandler: a the consent
 * screen's request code, b the activity, c the authorization client (made once, when first
 * used), d the pending interactive result or null, e the requested scope.
 */
package io.flutter.plugin.platform;

import j2.h_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.fennotec.mobile.MainActivity;

public final class e_2 {
    public final int a = 7001;
    public final MainActivity b;
    public final Lazy<i1.b_2> c;
    public h_2 d;
    public final String e = "https://www.googleapis.com/auth/drive.file";

    public e_2(MainActivity activity) {
        this.b = activity;
        this.c = LazyKt.lazy(() -> new i1.b_2(activity));
    }

    // Answers the pending interactive result, if any, with the error code.
    public final void d(String code) {
        h_2 result = this.d;
        this.d = null;
        if (result != null) {
            result.c(code, null, null);
        }
    }

    public final void b(T0.a_2 authorization, h_2 result) {
        result.b(authorization.accessToken);
    }

    public static String c(Exception exception) {
        return exception instanceof X0.d_2 && ((X0.d_2) exception).status == 16 ? "canceled" : "failed";
    }
}
