/*
 * Stand-in under a short name for Kotlin's string functions startsWith and replace; each hands on
 * to kotlin.text.StringsKt.
 */
package O2;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    public static boolean K(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static String J(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
