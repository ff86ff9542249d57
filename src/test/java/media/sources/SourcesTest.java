/*
 * Checks how the media sources reach the players: BytesSource sets a MediaPlayer's data source
 * from its dataSource, UrlSource sets it from its URL and can be handed to the SoundPool player,
 * and BytesSource refuses that player. Also checks how ByteArrayMediaDataSource.readAt handles the
 * end of its array and that UrlSource equality follows both fields.
 */
package media.sources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import q3.l_2;

@RunWith(RobolectricTestRunner.class)
public class SourcesTest {
    @Test
    public void sourcesReachThePlayers() {
        // The Robolectric MediaPlayer shadow needs media info for each data source it gets; here
        // every source reports 500 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        BytesSource bytes = new BytesSource(new byte[] {1, 2, 3});
        MediaPlayer player = new MediaPlayer();
        bytes.a(player);
        assertEquals(DataSource.toDataSource(bytes.dataSource), shadowOf(player).getDataSource());

        UrlSource url = new UrlSource("https://lms.campus.example/a.mp3", false);
        MediaPlayer urlPlayer = new MediaPlayer();
        url.a(urlPlayer);
        assertEquals(DataSource.toDataSource("https://lms.campus.example/a.mp3"), shadowOf(urlPlayer).getDataSource());

        l_2 soundPoolPlayer = new l_2(new SoundPool.Builder().build());
        url.b(soundPoolPlayer);
        assertEquals(url, soundPoolPlayer.urlSource);
        // A byte source can't be played through the SoundPool player, and the test expects
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> bytes.b(soundPoolPlayer));
    }

    @Test
    public void readAtClampsAtTheEndAndEqualityFollowsTheFields() {
        ByteArrayMediaDataSource source = new ByteArrayMediaDataSource(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        byte[] buffer = new byte[5];
        // Reading 5 bytes at offset 8 of a 10-byte array returns 2, copying bytes 8 and 9 and
        // leaving the rest of the buffer zero.
        assertEquals(2, source.readAt(8, buffer, 0, 5));
        assertArrayEquals(new byte[] {8, 9, 0, 0, 0}, buffer);
        // An offset at the very end returns -1 instead of 0.
        assertEquals(-1, source.readAt(10, buffer, 0, 5));

        assertEquals(new UrlSource("a.mp3", true), new UrlSource("a.mp3", true));
        assertEquals(new UrlSource("a.mp3", true).hashCode(), new UrlSource("a.mp3", true).hashCode());
        // The boolean flag takes part in equality, so two sources with the same URL can differ.
        assertNotEquals(new UrlSource("a.mp3", true), new UrlSource("a.mp3", false));
    }
}
