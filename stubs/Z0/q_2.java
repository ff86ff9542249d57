/*
 * Stand-in for the Google sign-in service's argument checks.
 */
package Z0;

public final class q_2 {
    private q_2() {
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void e(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
