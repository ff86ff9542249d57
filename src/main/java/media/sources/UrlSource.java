/*
 * Describes media located by a URL string plus a local flag. a passes the URL straight to
 * MediaPlayer, and b releases the holder and then hands this source back to it through h. Equality
 * covers both fields.
 */
package media.sources;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import q3.l_2;

import media.sources.c_2;

public final class UrlSource implements c_2 {

    public final String url;
    public final boolean isLocal;

    public UrlSource(String url, boolean isLocal) {
        this.url = url;
        this.isLocal = isLocal;
    }

    @Override
    public final void a(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
        // setDataSource(String) declares checked exceptions that a does not declare, so rethrow
        // passes them on unchanged.
        try {
            mediaPlayer.setDataSource(this.url);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void b(final l_2 mediaPlayerHolder) {
        // release is called before h receives this source.
        mediaPlayerHolder.release();
        mediaPlayerHolder.h(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlSource)) {
            return false;
        }
        UrlSource other = (UrlSource) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return this.isLocal == other.isLocal;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 times the URL hash plus Boolean.hashCode, which is 1231
        // for true and 1237 for false.
        return Boolean.hashCode(this.isLocal) + this.url.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "UrlSource(url=" + this.url + ", isLocal=" + this.isLocal + ")";
    }

    // Passes checked exceptions through unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
