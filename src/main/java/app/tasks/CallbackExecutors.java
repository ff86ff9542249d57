/*
 * Holds one shared K0.a_2 executor that GoogleSignInHandler passes to every task listener it
 * registers.
 */
package app.tasks;

public abstract class CallbackExecutors {
    public static final K0.a_2 executor = new K0.a_2();
}
