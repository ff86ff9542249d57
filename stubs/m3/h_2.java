/*
 * Stand-in under a short name for Kotlin's closeFinally; it hands on to kotlin.io.CloseableKt.
 */
package m3;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class h_2 {
    private h_2() {
    }

    public static void f(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
