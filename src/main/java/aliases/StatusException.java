/*
 * Carries a message and an integer status as a throwable that has no stack trace.
 */
package aliases;

public final class StatusException extends Throwable {
        public final int status;

        public StatusException(String message, int status) {
            super(message);
            this.status = status;
        }

        @Override
        public final synchronized Throwable fillInStackTrace() {
            // Skips stack capture, which keeps creating this throwable cheap.
            return this;
        }
    }
