/*
 * Serves a fixed in-memory byte array to Android's MediaPlayer through random-access reads, with
 * every method synchronized on the instance.
 */
package media.sources;

import android.media.MediaDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayMediaDataSource extends MediaDataSource {

    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        this.data = data;
    }

    @Override // android.media.MediaDataSource
    public final synchronized long getSize() {
        return this.data.length;
    }

    @Override // android.media.MediaDataSource
    public final synchronized void close() {
    }

    @Override // android.media.MediaDataSource
    public final synchronized int readAt(long position, byte[] buffer, int offset, int size) {
        int min;
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // A position at or past the end returns -1, the end-of-stream value MediaDataSource
        // expects.
        if (position >= this.data.length) {
            return -1;
        }
        // Clamps the copy to the bytes left: with 10 bytes, position 8 and size 5, end is 13 and
        // min is 5 - 3 = 2.
        long end = size + position;
        if (end > this.data.length) {
            min = (int) (size - (end - this.data.length));
        } else {
            min = size;
        }
        System.arraycopy(this.data, (int) position, buffer, offset, min);
        return min;
    }
}
