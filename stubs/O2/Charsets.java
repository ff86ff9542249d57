/*
 * Stand-in under the short name of Kotlin's Charsets: a is UTF-8 and b US-ASCII.
 */
package O2;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
    public static final Charset b = kotlin.text.Charsets.US_ASCII;

    private Charsets() {
    }
}
