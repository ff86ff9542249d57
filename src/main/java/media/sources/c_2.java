/*
 * A playable source: a hands it to a MediaPlayer, b to the SoundPool player.
 */
package media.sources;

import android.media.MediaPlayer;

import q3.l_2;

public interface c_2 {
    void a(MediaPlayer mediaPlayer);

    void b(l_2 mediaPlayerHolder);
}
