/*
 * Holds a cancellation cause, and two shared static instances are created unless i.i_2 is set.
 */
package aliases;

import aliases.i;

public final class Cancellation {
    public final Throwable cause;

    public static Cancellation cancelled;
    public static Cancellation interrupted;

    static {
        // When the flag is true, both shared instances stay null.
        if (i.i_2) {
            cancelled = null;
            interrupted = null;
        } else {
            cancelled = new Cancellation(null, false);
            interrupted = new Cancellation(null, true);
        }
    }

    public Cancellation(Throwable cause, boolean wasInterrupted) {
        this.cause = cause;
    }
}
