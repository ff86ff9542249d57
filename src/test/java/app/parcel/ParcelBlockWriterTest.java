/*
 * Writes keyed blocks into a Parcel with one ParcelBlockWriter, then reads them back with a second
 * writer over the same parcel, checking that seekKey finds blocks by key and that createChild sets
 * start and end positions, indent and shared caches.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBlockWriterTest {
    /**
     * Blocks 1 and 5 hold an int and a string, and block 9 is begun with nothing after it; the
     * rewind to 0 lets a reader start from the first block.
     */
    static Parcel written() {
        Parcel parcel = Parcel.obtain();
        ParcelBlockWriter writer = new ParcelBlockWriter(parcel);
        writer.beginBlock(1);
        parcel.writeInt(42);
        writer.beginBlock(5);
        parcel.writeString("five");
        writer.beginBlock(9);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void blocksAreFoundByKeyAndReadBack() {
        Parcel parcel = written();
        ParcelBlockWriter reader = new ParcelBlockWriter(parcel);
        assertTrue(reader.seekKey(1));
        assertEquals(42, parcel.readInt());
        // Key 3 was never written, so seekKey reports false, and the later seek for 5 still
        // succeeds after that miss.
        assertFalse(reader.seekKey(3));
        assertTrue(reader.seekKey(5));
        assertEquals("five", parcel.readString());
        assertTrue(reader.seekKey(9));
    }

    @Test
    public void childrenOpenAtTheCurrentPositionIndentedAndShareTheCaches() {
        Parcel parcel = written();
        ParcelBlockWriter reader = new ParcelBlockWriter(parcel);
        // A child made before any seek keeps the parent's end position and adds two spaces of
        // indent.
        ParcelBlockWriter fresh = reader.createChild();
        assertEquals(reader.endPosition, fresh.endPosition);
        assertEquals("  ", fresh.indent);
        assertSame(reader.readCache, fresh.readCache);

        reader.seekKey(1);
        // After the seek to key 1, the child starts at the parcel's current position and ends at
        // the reader's position field.
        ParcelBlockWriter child = reader.createChild();
        assertEquals(parcel.dataPosition(), child.startPosition);
        assertEquals(reader.position, child.endPosition);
        // Indent grows by two spaces per level, so a grandchild has four.
        assertEquals("    ", child.createChild().indent);
    }
}
