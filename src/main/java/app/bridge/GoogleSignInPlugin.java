/*
 * The Google sign-in state that MainActivity shares with GoogleSignInHandler: the consent screen's
 * request code, the activity, the authorization client (made once, when first used), the pending
 * interactive result or null, and the requested scope.
 */
package app.bridge;

import j2.h_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.fennotec.mobile.MainActivity;

public final class GoogleSignInPlugin {
    public final int requestCode = 7001;
    public final MainActivity activity;
    public final Lazy<i1.b_2> client;
    public h_2 pendingResult;
    public final String scope = "https://www.googleapis.com/auth/drive.file";

    public GoogleSignInPlugin(MainActivity activity) {
        this.activity = activity;
        this.client = LazyKt.lazy(() -> new i1.b_2(activity));
    }

    // Answers the pending interactive result, if any, with the error code.
    public final void failPending(String code) {
        h_2 result = this.pendingResult;
        this.pendingResult = null;
        if (result != null) {
            result.c(code, null, null);
        }
    }

    public final void answerToken(T0.a_2 authorization, h_2 result) {
        result.b(authorization.accessToken);
    }

    public static String errorCode(Exception exception) {
        return exception instanceof X0.d_2 && ((X0.d_2) exception).status == 16 ? "canceled" : "failed";
    }
}
