/*
 * Stand-in for the audio plugin's SoundPool player: h loads a URL source into the SoundPool,
 * release unloads what was loaded.
 */
package q3;

import android.media.SoundPool;

import media.sources.UrlSource;

public final class l_2 {
    private final SoundPool soundPool;
    public Integer soundId;
    public UrlSource urlSource;

    public l_2(SoundPool soundPool) {
        this.soundPool = soundPool;
    }

    public void release() {
        if (soundId != null) {
            soundPool.unload(soundId);
        }
        soundId = null;
        urlSource = null;
    }

    public void h(UrlSource source) {
        urlSource = source;
        soundId = soundPool.load(source.url, 1);
    }
}
