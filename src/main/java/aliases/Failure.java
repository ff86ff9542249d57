/*
 * Wraps the throwable a future finished with, and the constructor throws NullPointerException for
 * null.
 */
package aliases;

import java.util.Objects;

public final class Failure {
        final public Throwable exception;

        static {
            new Failure(new StatusException("Failure occurred while trying to finish a future.", 0));
        }

        public Failure(Throwable exception) {
            Objects.requireNonNull(exception);
            this.exception = exception;
        }
    }
