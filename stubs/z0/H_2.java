/*
 * Stand-in under a short name for a list of one element; it hands on to Kotlin's listOf.
 */
package z0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class H_2 {
    private H_2() {
    }

    public static List C(Object element) {
        return CollectionsKt.listOf(element);
    }
}
