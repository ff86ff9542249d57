/*
 * A node in a future's chain of listeners.
 */
package aliases;

public final class e_2 {
}
