/*
 * Stand-in under a short name for Kotlin's string functions isBlank, indexOf, removePrefix and
 * substringAfterLast; each hands on to kotlin.text.StringsKt.
 */
package O2;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static boolean Q(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // The last argument is Kotlin's mask of defaulted parameters; ignoreCase is always false here.
    public static int P(CharSequence text, String string, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, string, startIndex, false);
    }

    public static String S(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String X(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
