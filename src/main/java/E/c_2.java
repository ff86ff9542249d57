/*
 * The cancel listener of a sign-in task; ExecutorCompletionListener receives it and never calls
 * it.
 */
package E;

public final class c_2 {
    public final Object target;
    public final int tag;

    public c_2(int tag) {
        this(null, tag);
    }

    public c_2(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }
}
