/*
 * The base of ParcelBlockWriter: the three caches its nested writers share, and the block
 * operations it implements.
 */
package app.parcel;

import androidx.collection.ArrayMap;

public abstract class CacheFileChecker {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap parcelizerCache;

    public CacheFileChecker(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract CacheFileChecker createChild();

    public abstract boolean seekKey(int key);

    public abstract void beginBlock(int key);
}
