/*
 * Formats one byte as two lower-case hex digits (the joinToString transform of the login state).
 */
package J;

import kotlin.jvm.functions.Function1;

public final class U_2 implements Function1 {
    public final int tag;

    public U_2(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
