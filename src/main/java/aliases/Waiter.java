/*
 * A node in a future's chain of waiting threads that records the thread that created it.
 */
package aliases;

import aliases.i;

public final class Waiter {

        /**
         * A shared sentinel built with the marker constructor, so it records no thread.
         */
        public static final Waiter NONE = new Waiter(0);

        public volatile Thread thread;
        public volatile Waiter next;

        public Waiter() {
            i.k.D(this, Thread.currentThread());
        }

        // Creates a waiter without binding it to the current thread.
        public Waiter(int marker) {
        }
    }
