/*
 * Supplies the same f_2 operations as UpdaterAtomicHelper, using plain writes and the future's
 * monitor instead of field updaters.
 */
package aliases;

import I0.f_2;

import aliases.e_2;
import aliases.i;

public final class SynchronizedAtomicHelper extends f_2 {
        public SynchronizedAtomicHelper() {
        }

        @Override
        public final void C(Waiter waiter, Waiter next) {
            // This is a plain assignment, and since the Waiter fields are volatile the write is
            // still visible to other threads.
            waiter.next = next;
        }

        @Override
        public final void D(Waiter waiter, Thread newValue) {
            waiter.thread = newValue;
        }

        @Override
        public final boolean d(i future, e_2 expect, e_2 update) {
            // Compare-and-set is emulated under the future's lock and compares by reference. It is
            // atomic only against writers that hold the same lock.
            synchronized (future) {
                if (future.g != expect) {
                    return false;
                }
                future.g = update;

                return true;
            }
        }

        @Override
        public final boolean e(i future, Object expect, Object update) {
            synchronized (future) {
                if (future.f != expect) {
                    return false;
                }
                future.f = update;

                return true;
            }
        }

        @Override
        public final boolean f(i future, Waiter expect, Waiter update) {
            synchronized (future) {
                if (future.h != expect) {
                    return false;
                }
                future.h = update;

                return true;
            }
        }
    }
