/*
 * The future that the atomic helpers update: f its value, g its listeners, h its waiters. k is
 * an UpdaterAtomicHelper over those fields, or a SynchronizedAtomicHelper where the field
 * updaters can't be made.
 */
package aliases;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import I0.f_2;

public class i {
    public static final boolean i_2 = false;
    public static final f_2 k;

    public volatile Object f;
    public volatile e_2 g;
    public volatile Waiter h;

    static {
        f_2 helper;
        try {
            helper = new UpdaterAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"), AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"), AtomicReferenceFieldUpdater.newUpdater(i.class, Waiter.class, "h"), AtomicReferenceFieldUpdater.newUpdater(i.class, e_2.class, "g"), AtomicReferenceFieldUpdater.newUpdater(i.class, Object.class, "f"));
        } catch (RuntimeException | Error e) {
            helper = new SynchronizedAtomicHelper();
        }
        k = helper;
    }
}
