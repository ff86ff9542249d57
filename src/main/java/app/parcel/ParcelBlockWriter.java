/*
 * Writes and reads keyed, length-prefixed blocks in an Android Parcel. beginBlock writes an int
 * size placeholder and an int key, and fills in the previous block's size when the next block
 * begins. seekKey walks these headers forward from position to find a key. createChild opens a
 * nested writer on the same parcel that shares the three caches and indents two more spaces.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelBlockWriter extends CacheFileChecker {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;

    /**
     * Maps each block key to the parcel offset of its size placeholder, so that size can be
     * patched later.
     */
    public final SparseIntArray indexes = new SparseIntArray();
    /**
     * Key of the block whose size is still unpatched; -1 means no block is open.
     */
    public int openBlock;

    public int currentKey;
    /**
     * Offset of the next header seekKey reads; currentKey stays -1 until a header has been read.
     */
    public int position;

    @Override
    public final ParcelBlockWriter createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        // While nothing has been read yet, the child is bounded by this writer's end rather than
        // by an empty range.
        if (position == this.startPosition) {
            position = this.endPosition;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.indent);
        sb.append("  ");
        return new ParcelBlockWriter(parcel, dataPosition, position, sb.toString(), this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public final boolean seekKey(int i) {
        while (this.position < this.endPosition) {
            int key = this.currentKey;
            if (key == i) {
                return true;
            }
            // Stops once the current key sorts after i as decimal text: with key 5 and i 30, "5" >
            // "30" ends the search.
            if (String.valueOf(key).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            int readInt = parcel.readInt();
            this.currentKey = parcel.readInt();
            // The stored size includes the 8-byte header, so adding it moves position to the next
            // block's header.
            this.position += readInt;
        }
        return this.currentKey == i;
    }

    @Override
    public final void beginBlock(int i) {
        int previous = this.openBlock;
        SparseIntArray sparseIntArray = this.indexes;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            // Patch the size of the previously opened block.
            int start = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // Example: for a block begun at 100 with data now at 140, size 40 is written at 100
            // and writing resumes at 140.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.openBlock = i;
        sparseIntArray.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelBlockWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.openBlock = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    public ParcelBlockWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }
}
