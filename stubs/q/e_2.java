/*
 * Stand-in under a short name for androidx.collection's ArrayMap, which it extends.
 */
package q;

import androidx.collection.ArrayMap;

public final class e_2 extends ArrayMap {
    public e_2(int capacity) {
        super(capacity);
    }
}
