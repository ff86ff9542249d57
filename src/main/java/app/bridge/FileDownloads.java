/*
 * Checks whether a file may be served from the app's downloads or courses storage, and streams a
 * file to an output with a size check. A path is accepted only after canonicalising it, confirming
 * it lies under one of two root layouts, and matching its relative part against a fixed pattern.
 */
package app.bridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class FileDownloads {
    /**
     * Relative layout: a positive integer without a leading zero, 64 lowercase hex digits, then
     * one name segment.
     */
    public static final Regex DOWNLOAD_PATH_PATTERN = new Regex("[1-9][0-9]*/[a-f0-9]{64}/[^/]+");
    /**
     * Relative layout such as 12/courses/-3/7_notes.pdf: positive integer, "courses", a possibly
     * negative integer, then digits, an underscore and a name.
     */
    public static final Regex COURSE_PATH_PATTERN = new Regex("[1-9][0-9]*/courses/-?[0-9]+/[0-9]+_[^/]+");

    // Accepts only regular files below the downloads or courses roots whose relative path has the expected layout.
    public static boolean isAllowedFile(File file, File downloadsDir, File coursesDir) throws IOException {
        // Canonicalising resolves ".." segments and symbolic links before any prefix comparison,
        // and a missing file fails isFile.
        File canonicalFile = file.getCanonicalFile();
        if (canonicalFile.isFile()) {
            // Each root is tried both directly and under the second listed prefix.
            for (String prefix : CollectionsKt.listOf("", "fennotec_internal/")) {
                // The trailing separator makes a prefix test match only entries inside the root
                // directory, not a sibling whose name starts the same way.
                String downloadsRoot = new File(downloadsDir.getCanonicalFile(), prefix + "moodle_downloads_v1").getPath() + File.separator;
                String path = canonicalFile.getPath();
                // Separators in the relative part become '/' so the pattern sees the same form on
                // any platform.
                if (StringsKt.startsWith(path, downloadsRoot, false) && DOWNLOAD_PATH_PATTERN.matches(StringsKt.removePrefix(path, downloadsRoot).replace(File.separatorChar, '/'))) {
                    return true;
                }
                String coursesRoot = new File(coursesDir.getCanonicalFile(), prefix + "moodle_courses_v2").getPath() + File.separator;
                if (StringsKt.startsWith(path, coursesRoot, false) && COURSE_PATH_PATTERN.matches(StringsKt.removePrefix(path, coursesRoot).replace(File.separatorChar, '/'))) {
                    return true;
                }
            }
        }
        return false;
    }

    // Copies the whole file and fails when the copied size differs from the expected length.
    public static void copyFileTo(File file, OutputStream os, long length) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        long j = 0;
        try {
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, ending the loop; j accumulates the bytes copied.
            for (int len = inputStream.read(buf); len >= 0; len = inputStream.read(buf)) {
                os.write(buf, 0, len);
                j = ((long) len) + j;
            }
        } catch (Throwable e) {
            // On any failure, the stream and error go to closeFinally before the error is rethrown.
            CloseableKt.closeFinally(inputStream, e);
            throw e;
        }
        inputStream.close();
        // Both the bytes copied and the file's current length must equal length: copying 1000
        // bytes against an expected 1000 still fails if the file now reports 1024.
        if (j != length) {
            throw new IOException("Incomplete document");
        } else if (file.length() != length) {
            throw new IOException("Incomplete document");
        }
    }
}
