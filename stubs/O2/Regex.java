/*
 * Stand-in under the short name of Kotlin's Regex; it hands on to kotlin.text.Regex.
 */
package O2;

public final class Regex {
    private final kotlin.text.Regex regex;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    // True when the whole input matches.
    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
