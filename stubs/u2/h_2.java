/*
 * Stand-in under a short name for Kotlin's Unit.
 */
package u2;

import kotlin.Unit;

public final class h_2 {
    public static final Unit a = Unit.INSTANCE;

    private h_2() {
    }
}
