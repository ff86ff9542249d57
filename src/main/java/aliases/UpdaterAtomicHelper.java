/*
 * Implements f_2's atomic operations for futures and waiters with field updaters that the caller
 * supplies, one per field. C and D store a waiter's next and thread links with lazySet. d, e and f
 * compare-and-set the fields behind listenersUpdater, valueUpdater and waitersUpdater.
 */
package aliases;

import I0.f_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import aliases.e_2;
import aliases.i;

public final class UpdaterAtomicHelper extends f_2 {
        public final AtomicReferenceFieldUpdater nextUpdater;
        public final AtomicReferenceFieldUpdater threadUpdater;
        public final AtomicReferenceFieldUpdater waitersUpdater;
        public final AtomicReferenceFieldUpdater listenersUpdater;
        public final AtomicReferenceFieldUpdater valueUpdater;

        /**
         * The arguments come in a different order from the field declarations: the first is the
         * waiter thread updater and the second is the waiter next updater.
         */
        public UpdaterAtomicHelper(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater futureWaitersUpdater, AtomicReferenceFieldUpdater futureListenersUpdater, AtomicReferenceFieldUpdater futureValueUpdater) {
            this.threadUpdater = waiterThreadUpdater;
            this.nextUpdater = waiterNextUpdater;
            this.waitersUpdater = futureWaitersUpdater;
            this.listenersUpdater = futureListenersUpdater;
            this.valueUpdater = futureValueUpdater;
        }

        @Override
        public final void C(Waiter waiter, Waiter next) {
            // lazySet is an ordered store that other threads may see later than they would see a
            // volatile write, and it makes no compare.
            this.nextUpdater.lazySet(waiter, next);
        }

        @Override
        public final void D(Waiter waiter, Thread newValue) {
            this.threadUpdater.lazySet(waiter, newValue);
        }

        @Override
        public final boolean d(i future, e_2 expect, e_2 update) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // The loop retries only while the field still holds expect, so a compareAndSet that
            // failed without a real change is tried again. Any other current value makes the
            // method return false. expect is compared by reference.
            do {
                atomicReferenceFieldUpdater = this.listenersUpdater;
                if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                    return true;
                }
            } while (atomicReferenceFieldUpdater.get(future) == expect);
            return false;
        }

        @Override
        public final boolean e(i future, Object expect, Object update) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            do {
                // This uses the same retry rule as d, applied through valueUpdater.
                atomicReferenceFieldUpdater = this.valueUpdater;
                if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                    return true;
                }
            } while (atomicReferenceFieldUpdater.get(future) == expect);
            return false;
        }

        @Override
        public final boolean f(i future, Waiter expect, Waiter update) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            do {
                // This uses the same retry rule again, applied through waitersUpdater.
                atomicReferenceFieldUpdater = this.waitersUpdater;
                if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                    return true;
                }
            } while (atomicReferenceFieldUpdater.get(future) == expect);
            return false;
        }
    }
