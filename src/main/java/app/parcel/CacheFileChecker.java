/*
 * The base of ParcelBlockWriter: the three caches its nested writers share, and the block
 * operations it implements.
 */
package app.parcel;

import q.e_2;

public abstract class CacheFileChecker {
    public final e_2 readCache;
    public final e_2 writeCache;
    public final e_2 parcelizerCache;

    public CacheFileChecker(e_2 readCache, e_2 writeCache, e_2 parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract CacheFileChecker createChild();

    public abstract boolean seekKey(int key);

    public abstract void beginBlock(int key);
}
