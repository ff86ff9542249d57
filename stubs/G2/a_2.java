/*
 * Stand-in under a short name for Kotlin's Function0: a function of no arguments.
 */
package G2;

public interface a_2 {
    Object a();
}
