/*
 * Stand-in for the future library's abstract atomic helper: C and D set a waiter's next and
 * thread, d, e and f compare-and-set a future's listeners, value and waiters.
 */
package I0;

import aliases.Waiter;
import aliases.e_2;
import aliases.i;

public abstract class f_2 {
    public abstract void C(Waiter waiter, Waiter next);

    public abstract void D(Waiter waiter, Thread newValue);

    public abstract boolean d(i future, e_2 expect, e_2 update);

    public abstract boolean e(i future, Object expect, Object update);

    public abstract boolean f(i future, Waiter expect, Waiter update);
}
