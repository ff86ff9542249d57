/*
 * Drives MainActivity's file_share channel: shareFile opens a chooser with a content URI for a
 * file under course_exports, while saveFile and saveDownload start the document picker with
 * request code 63140 and answer only once the picker returns, copying the file into the chosen
 * document. The tests also cover refused paths, names and lengths, a second save while one is
 * pending, and a file that changed between the request and the answer. Each test gets a fresh
 * activity with one export file holding "course".
 */
package ru.fennotec.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FileShareTest {
    static final String CHANNEL = "com.example.app/file_share";
    /**
     * Serves as the 64-character folder name between the numbered folder and the file in the
     * moodle_downloads_v1 layout.
     */
    static final String HASH = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    MainActivity activity;
    File export;

    @Before
    public void start() throws Exception {
        // FileProvider keeps its roots across tests, while each test gets new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The export sits under files/course_exports, the folder shareFile accepts, as the refusal
        // test shows.
        export = write(new File(activity.getFilesDir(), "course_exports/c.zip"), "course");
    }

    static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    Reply send(String method, Object... arguments) {
        return Reply.send(activity, CHANNEL, method, arguments);
    }

    /**
     * Takes the picker the last save started and asserts it is a create-document request with code
     * 63140.
     */
    IntentForResult picker() {
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals(63140, picker.requestCode);
        return picker;
    }

    /**
     * A null document sends no data intent, as a cancelled picker does; the reply is read only
     * after the settle.
     */
    void answer(IntentForResult picker, int resultCode, File document) {
        shadowOf(activity).receiveResult(picker.intent, resultCode, document == null ? null : new Intent().setData(Uri.fromFile(document)));
        Reply.settle();
    }

    @Test
    public void shareFileOpensAChooserForTheExport() {
        Reply reply = send("shareFile", "path", export.getPath(), "subject", "Course", "text", "Here");
        assertEquals("success", reply.kind);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/zip", share.getType());
        // The content URI mirrors the file's path below files/, so course_exports/c.zip keeps that
        // path under the provider authority.
        assertEquals(Uri.parse("content://com.example.app.fileprovider/course_exports/c.zip"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Course", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Here", share.getStringExtra(Intent.EXTRA_TEXT));
        // Without the read grant the app chosen in the chooser couldn't open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void saveFileCopiesTheExportToTheChosenDocument() throws IOException {
        Reply reply = send("saveFile", "path", export.getPath());
        // A null kind means the reply is still open, because saveFile answers only after the
        // picker returns.
        assertNull(reply.kind);
        IntentForResult picker = picker();
        assertEquals("application/zip", picker.intent.getType());
        // The picker suggests the export's own file name and a type taken from its .zip extension.
        assertEquals("c.zip", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        File document = new File(activity.getCacheDir(), "chosen.zip");
        answer(picker, Activity.RESULT_OK, document);
        // The reply is true once the copy is done, and the chosen document then holds the export's
        // bytes.
        assertEquals(Boolean.TRUE, reply.value);
        assertEquals("course", new String(Files.readAllBytes(document.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void saveDownloadOffersTheFileUnderItsName() throws IOException {
        File download = write(new File(activity.getCacheDir(), "moodle_downloads_v1/3/" + HASH + "/report.pdf"), "pdf");
        // The title comes from the name argument, and length 3 matches the three bytes written.
        assertNull(send("saveDownload", "path", download.getPath(), "name", "report.pdf", "length", 3).kind);
        IntentForResult picker = picker();
        assertEquals("application/pdf", picker.intent.getType());
        assertEquals("report.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void shareRefusesPathsOutsideTheExportsMissingFilesAndEmptyPaths() throws IOException {
        File outside = write(new File(activity.getFilesDir(), "other.zip"), "x");
        assertEquals("INVALID_PATH", send("shareFile", "path", outside.getPath()).code);
        // A .. step that leaves course_exports is refused, even though the path text starts inside
        // it.
        assertEquals("INVALID_PATH", send("shareFile", "path", export.getParent() + "/../other.zip").code);
        // A path inside the folder that names no file gives MISSING_FILE rather than INVALID_PATH.
        assertEquals("MISSING_FILE", send("shareFile", "path", export.getParent() + "/gone.zip").code);
        assertEquals("Share file path is empty", send("shareFile", "path", "").message);
    }

    @Test
    public void saveIsBusyWhilePendingFalseWhenCancelledAndFailedWhenTheFileChanged() throws IOException {
        Reply first = send("saveFile", "path", export.getPath());
        // A second save while the first picker is open is refused with BUSY, and the first reply
        // stays pending until its picker answers.
        assertEquals("BUSY", send("saveFile", "path", export.getPath()).code);
        answer(picker(), Activity.RESULT_CANCELED, null);
        assertEquals(Boolean.FALSE, first.value);

        Reply second = send("saveFile", "path", export.getPath());
        // Appending after the picker opened changes the export from 6 to 10 bytes, and the save
        // then fails with SAVE_FAILED.
        Files.write(export.toPath(), "more".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        answer(picker(), Activity.RESULT_OK, new File(activity.getCacheDir(), "chosen.zip"));
        assertEquals("SAVE_FAILED", second.code);
        // The failure also clears the pending result, so a later save is not refused as busy.
        assertNull(activity.pendingResult);
    }

    @Test
    public void saveDownloadTakesOnlyTheTwoLayoutsWithASafeNameAndTheRightLength() throws IOException {
        // The second accepted layout is a file under app_flutter in
        // fennotec_internal/moodle_courses_v2; its unknown extension gets
        // application/octet-stream.
        File course = write(new File(activity.getDir("flutter", 0), "fennotec_internal/moodle_courses_v2/1/courses/-3/7_notes.qqq"), "notes");
        assertNull(send("saveDownload", "path", course.getPath(), "name", "notes.qqq", "length", 5).kind);
        IntentForResult picker = picker();
        assertEquals("application/octet-stream", picker.intent.getType());
        answer(picker, Activity.RESULT_CANCELED, null);

        File download = write(new File(activity.getCacheDir(), "moodle_downloads_v1/3/" + HASH + "/report.pdf"), "pdf");
        // The export fits neither download layout, so saveDownload refuses it even with its true
        // length of 6.
        assertEquals("INVALID_PATH", send("saveDownload", "path", export.getPath(), "name", "c.zip", "length", 6).code);
        // A length of 4 for the 3-byte file is refused.
        assertEquals("INVALID_PATH", send("saveDownload", "path", download.getPath(), "name", "report.pdf", "length", 4).code);
        // Names with a slash, a backslash or a line break are refused even when the path and
        // length fit.
        for (String name : new String[] {"a/b.pdf", "a\\b.pdf", "a\nb.pdf"}) {
            assertEquals(name, "INVALID_PATH", send("saveDownload", "path", download.getPath(), "name", name, "length", 3).code);
        }
    }
}
