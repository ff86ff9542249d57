/*
 * Stand-in under a short name for Kotlin's Lazy; it hands on to kotlin.LazyKt.lazy, so the
 * initializer runs once.
 */
package u2;

import G2.a_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class f_2 {
    private final Lazy lazy;

    public f_2(a_2 initializer) {
        this.lazy = LazyKt.lazy(initializer::a);
    }

    public Object a() {
        return lazy.getValue();
    }
}
