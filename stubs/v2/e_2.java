/*
 * Stand-in under a short name for Kotlin's listOf and joinToString; each hands on to
 * kotlin.collections.
 */
package v2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class e_2 {
    private e_2() {
    }

    public static <T> List<T> B(T[] elements) {
        return ArraysKt.asList(elements);
    }

    // The mask marks prefix, postfix, limit and truncated as defaulted, so they take Kotlin's defaults.
    public static String K(byte[] bytes, CharSequence separator, Function1 transform, int defaultsMask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
