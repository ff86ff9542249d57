/*
 * Stand-in under a short name for Kotlin's mapCapacity and putAll of pairs.
 */
package v2;

import java.util.Map;

import kotlin.collections.MapsKt;

import u2.c_2;

public final class r_2 {
    private r_2() {
    }

    public static int Z(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void a0(Map map, c_2[] pairs) {
        for (c_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
