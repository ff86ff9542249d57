/*
 * Wraps a byte array as a playable source: a hands MediaPlayer an in-memory data source, while b
 * always throws, so this source cannot be used in low-latency mode. Equality and hashing both go
 * through the wrapped data source object.
 */
package media.sources;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import q3.l_2;

import media.sources.c_2;

public final class BytesSource implements c_2 {

    public final ByteArrayMediaDataSource dataSource;

    public BytesSource(byte[] bytes) {
        // The array is stored by reference rather than copied, and each BytesSource builds its own
        // data source object around it.
        this.dataSource = new ByteArrayMediaDataSource(bytes);
    }

    @Override
    public final void a(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
        mediaPlayer.setDataSource(this.dataSource);
    }

    @Override
    public final void b(l_2 mediaPlayerHolder) {
        throw new IllegalStateException("Bytes sources are not supported on LOW_LATENCY mode yet.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BytesSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.dataSource, ((BytesSource) obj).dataSource);
    }

    @Override
    public final int hashCode() {
        return this.dataSource.hashCode();
    }

    @Override
    public final String toString() {
        return "BytesSource(dataSource=" + this.dataSource + ")";
    }
}
