/*
 * Checks the atomic helpers of future class i: the class-initialised helper k and a new
 * SynchronizedAtomicHelper must each set the value f, the listeners g and the waiters h only while
 * the expected old value still holds, and must set a waiter's next link and thread.
 */
package aliases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import I0.f_2;

import org.junit.Test;

public class AtomicHelpersTest {
    @Test
    public void waiterRecordsItsThreadAndCancellationsExist() {
        assertSame(Thread.currentThread(), new Waiter().thread);
        // The test expects the field updaters to be creatable in this runtime, so k must be the
        // UpdaterAtomicHelper rather than the synchronized fallback.
        assertTrue(i.k instanceof UpdaterAtomicHelper);
        assertNotNull(Cancellation.cancelled);
        assertNotNull(Cancellation.interrupted);
    }

    @Test
    public void bothHelpersCompareAndSetEachFieldOnceAndLinkWaiters() {
        // Running the same checks over both helpers keeps the fallback in step with the
        // updater-based one.
        for (f_2 helper : new f_2[] {i.k, new SynchronizedAtomicHelper()}) {
            i future = new i();
            Object value = new Object();
            assertTrue(helper.e(future, null, value));
            // The repeat fails because f is no longer null, the expected old value; g and h below
            // behave the same way.
            assertFalse(helper.e(future, null, value));
            assertSame(value, future.f);
            e_2 listener = new e_2();
            assertTrue(helper.d(future, null, listener));
            assertFalse(helper.d(future, null, listener));
            assertSame(listener, future.g);
            Waiter waiter = new Waiter(0);
            assertTrue(helper.f(future, null, waiter));
            assertFalse(helper.f(future, null, waiter));
            assertSame(waiter, future.h);

            Waiter next = new Waiter(0);
            helper.C(waiter, next);
            helper.D(waiter, Thread.currentThread());
            assertSame(next, waiter.next);
            assertSame(Thread.currentThread(), waiter.thread);
        }
    }
}
