/*
 * Formats one byte as two lower-case hex digits (the joinToString transform of the login state).
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class ByteToHex implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
