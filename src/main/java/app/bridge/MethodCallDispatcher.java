/*
 * Handles incoming MethodCall objects for MainActivity, and the route given at construction picks
 * one of three handlers. Route 0 starts or cancels a browser login whose state lives in
 * LoginSession's static fields. Route 1 changes which launcher icon alias is enabled. Any other
 * route serves sharing and saving of files: sharing checks a canonical path against two export
 * directories and opens a chooser through a FileProvider URI. Saving validates the file, parks
 * result, file and length on the activity and launches a document picker, leaving the reply to
 * later code such as PendingResultTask, so only one save can be pending at a time.
 */
package app.bridge;

import aliases.AliasLookup;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import k2.MethodCall;
import k2.MethodCallHandler;
import k2.Result;

import j2.h_2;

import ru.fennotec.mobile.MainActivity;

public final class MethodCallDispatcher implements MethodCallHandler {
    /**
     * Fixed per instance: 0 selects the login handler, 1 the icon handler, and any other value the
     * share and save handler.
     */
    public final int route;
    public final MainActivity activity;

    public MethodCallDispatcher(final MainActivity activity, final int n) {
        this.route = n;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(final MethodCall methodCall, final Result result) throws IOException, NoSuchAlgorithmException {
        final int route = this.route;
        final MainActivity activity = this.activity;
        switch (route) {
            default: {
                final int activationCode = MainActivity.ACTIVATION_CODE;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                final String method = methodCall.a;
                // A null string falls through to result.a() at the end of this branch, as does any
                // string not matched below.
                if (method != null) {
                    // Hashes of "saveFile", "shareFile" and "saveDownload"
                    final int hashCode = method.hashCode();
                    // The hash only narrows the choice, and the equals checks guard against
                    // collisions. A hash of -1582452229 leads to "shareFile", 1363419429 falls
                    // through to the shared save code as "saveDownload", and -2073025383 reaches
                    // the else branch for "saveFile".
                    if (hashCode != -2073025383) {
                        if (hashCode == -1582452229) {
                            if (!method.equals("shareFile")) {
                                result.a();
                                return;
                            }
                            final String requestedPath = (String)methodCall.a("path");
                            // A null or blank path skips the try block and
                            // ends with the "Share file path is empty" error.
                            if (requestedPath != null && !StringsKt.isBlank(requestedPath)) {
                                try {
                                    final File file = new File(requestedPath);
                                    // Canonicalizing resolves ".." segments and symbolic links
                                    // before the directory check, so a path such as
                                    // course_exports/../other cannot pass as lying inside an
                                    // export directory.
                                    final File canonicalFile = file.getCanonicalFile();
                                    // Both candidate directories are canonicalized as well, so the
                                    // two sides of the comparison below have the same form.
                                    final List<String> exportDirs = CollectionsKt.listOf(new String[] { new File(activity.getFilesDir(), "course_exports").getCanonicalPath(), new File(activity.getFilesDir(), "fennotec_internal/course_exports").getCanonicalPath() });
                                    if (exportDirs.isEmpty()) {
                                        result.c("INVALID_PATH", "Share file must be inside export storage", null);
                                        return;
                                    }
                                    final Iterator<String> iterator = exportDirs.iterator();
                                    while (iterator.hasNext()) {
                                        final String exportDir = iterator.next();
                                        final String path = canonicalFile.getPath();
                                        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                                        // File.separator is appended to the directory path before
                                        // the comparison, so only entries below that directory
                                        // qualify, not the directory itself. For example,
                                        // .../course_exports_old/a.zip does not begin with
                                        // .../course_exports/.
                                        if (StringsKt.startsWith(path, exportDir + File.separator, false)) {
                                            // Existence is checked only after the location check.
                                            // A missing file inside an export directory gets
                                            // MISSING_FILE, while any path outside them gets
                                            // INVALID_PATH whether it exists or not.
                                            if (canonicalFile.exists()) {
                                                // The authority is the package name plus
                                                // ".fileprovider", and it has to match a
                                                // FileProvider declared for the app, or the call
                                                // throws and control reaches the SHARE_FAILED catch.
                                                final Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", canonicalFile);
                                                final Intent intent = new Intent("android.intent.action.SEND");
                                                String mimeType;
                                                // When the caller gives no mimeType, the share is
                                                // typed as application/zip.
                                                if ((mimeType = (String)methodCall.a("mimeType")) == null) {
                                                    mimeType = "application/zip";
                                                }
                                                intent.setType(mimeType);
                                                intent.putExtra("android.intent.extra.STREAM", uri);
                                                intent.putExtra("android.intent.extra.SUBJECT", (String)methodCall.a("subject"));
                                                intent.putExtra("android.intent.extra.TEXT", (String)methodCall.a("text"));
                                                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION.
                                                // Together with the ClipData set next, it lets the
                                                // grant reach whichever app is picked in the
                                                // chooser.
                                                intent.addFlags(1);
                                                intent.setClipData(ClipData.newRawUri("course", uri));
                                                activity.startActivity(Intent.createChooser(intent, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u043a\u0443\u0440\u0441\u043e\u043c"));
                                                result.b(null);
                                                return;
                                            }
                                            result.c("MISSING_FILE", "Share file does not exist", null);
                                            return;
                                        }
                                    }
                                    result.c("INVALID_PATH", "Share file must be inside export storage", null);
                                    return;
                                }
                                catch (final Exception ex) {
                                    result.c("SHARE_FAILED", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043c\u0435\u043d\u044e \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438 \u043a\u0443\u0440\u0441\u0430", null);
                                    return;
                                }
                            }
                            result.c("INVALID_PATH", "Share file path is empty", null);
                            return;
                        }
                        // Only "saveDownload" gets past this check, and "saveFile" arrives through
                        // the else branch below. Both then continue at the shared save code.
                        if (hashCode != 1363419429 || !method.equals("saveDownload")) {
                            result.a();
                            return;
                        }
                    }
                    else if (!method.equals("saveFile")) {
                        result.a();
                        return;
                    }
                    // The activity has a single pending slot, so a second save started before the
                    // first finishes is turned away with BUSY.
                    if (activity.pendingResult != null) {
                        result.c("BUSY", "\u0414\u043e\u0436\u0434\u0438\u0442\u0435\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f \u043f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0435\u0433\u043e \u0430\u0440\u0445\u0438\u0432\u0430", null);
                        return;
                    }
                    try {
                        final String requestedPath = (String)methodCall.a("path");
                        // A missing path is replaced by an empty string rather than passed to File
                        // as null.
                        final File canonicalFile = new File(requestedPath == null ? "" : requestedPath).getCanonicalFile();
                        // The flag is true for "saveDownload" and false for "saveFile". It selects
                        // the source of the name and the length, the location rule and the MIME
                        // type below.
                        final boolean equals = method.equals("saveDownload");
                        String fileName;
                        if (equals) {
                            // Downloads take their suggested name from the caller, while
                            // "saveFile" uses the file's own name.
                            final String name = (String)methodCall.a("name");
                            if ((fileName = name) == null) {
                                fileName = "";
                            }
                        }
                        else {
                            fileName = canonicalFile.getName();
                        }
                        Long expectedLength;
                        if (equals) {
                            // The caller's length may arrive as any Number and is widened to long.
                            // When it is absent, expectedLength stays null and the request fails
                            // at the length check.
                            final Number number = (Number)methodCall.a("length");
                            expectedLength = ((number != null) ? Long.valueOf(number.longValue()) : null);
                        }
                        else {
                            // For "saveFile" the expected length is read from the same file, so
                            // the comparison below checks the file against its own current size.
                            expectedLength = canonicalFile.length();
                        }
                        // These directories are canonicalized only at the moment of comparison, in
                        // the loop further down.
                        final List<File> exportDirs = CollectionsKt.listOf(new File[] { new File(activity.getFilesDir(), "course_exports"), new File(activity.getFilesDir(), "fennotec_internal/course_exports") });
                        boolean allowed;
                        if (equals) {
                            final Regex pattern = FileDownloads.DOWNLOAD_PATH_PATTERN;
                            Intrinsics.checkNotNull(canonicalFile);
                            final File cacheDir = activity.getCacheDir();
                            Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                            final File dir = activity.getDir("flutter", 0);
                            Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
                            // Downloads are judged only by FileDownloads.isAllowedFile against the
                            // cache directory and the app's "flutter" directory. The export
                            // directories do not apply to them.
                            allowed = FileDownloads.isAllowedFile(canonicalFile, cacheDir, dir);
                        }
                        else {
                            allowed = false;
                            final Iterator<File> iterator = exportDirs.iterator();
                            while (iterator.hasNext()) {
                                final File exportDir = iterator.next();
                                final String path = canonicalFile.getPath();
                                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                                // As in the share branch, the trailing separator means only paths
                                // below an export directory can match it.
                                if (StringsKt.startsWith(path, exportDir.getCanonicalPath() + File.separator, false)) {
                                    allowed = true;
                                    break;
                                }
                            }
                        }
                        // isFile is false for directories and for missing paths, so both of those
                        // fall through to INVALID_PATH.
                        if (canonicalFile.isFile() && allowed) {
                            Intrinsics.checkNotNull(fileName);
                            // Names that are ".", ".." or blank end at the shared
                            // INVALID_PATH error.
                            if (!StringsKt.isBlank(fileName) && !fileName.equals(".") && !fileName.equals("..")) {
                                // Reject separators and control characters in the suggested name
                                for (int i = 0; i < fileName.length(); i++) {
                                    final char ch = fileName.charAt(i);
                                    // ch < ' ' covers the codes 0x00 to 0x1F. For example,
                                    // "a/b.zip" and a name containing a newline are both rejected.
                                    if (ch == '/' || ch == '\\' || ch < ' ') {
                                        result.c("INVALID_PATH", "\u0424\u0430\u0439\u043b \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d \u0434\u043b\u044f \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f", null);
                                        return;
                                    }
                                }
                                if (expectedLength != null) {
                                    final long length = canonicalFile.length();
                                    // expectedLength is a Long that is unboxed here, so this
                                    // compares numbers, not references. A download whose file size
                                    // differs from the caller's length, for example 1000 against
                                    // 999, is refused.
                                    if (expectedLength == length) {
                                        // Result, file and length are stored before the picker
                                        // opens, so the later completion can find them. This also
                                        // makes any further save answer BUSY until the slot is
                                        // cleared.
                                        activity.pendingResult = (h_2)result;
                                        activity.pendingFile = canonicalFile;
                                        activity.pendingLength = expectedLength;
                                        final Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                                        intent.addCategory("android.intent.category.OPENABLE");
                                        String type;
                                        if (equals) {
                                            // The MIME type comes from a MimeTypeMap lookup on a
                                            // lower-cased part of fileName. Locale.ROOT keeps
                                            // locale-specific case rules out of the key, and an
                                            // unknown extension falls back to
                                            // application/octet-stream.
                                            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringsKt.substringAfterLast(fileName, '.', "").toLowerCase(Locale.ROOT));
                                            if (type == null) {
                                                type = "application/octet-stream";
                                            }
                                        }
                                        else {
                                            type = "application/zip";
                                        }
                                        intent.setType(type);
                                        // The validated name is offered as the default title in
                                        // the document picker.
                                        intent.putExtra("android.intent.extra.TITLE", fileName);
                                        // No reply is sent here. The stored result stays open
                                        // until later code, such as PendingResultTask, answers it.
                                        activity.startActivityForResult(intent, activity.requestCode);
                                        return;
                                    }
                                }
                            }
                        }
                        // Every failed check in the save path shares this one INVALID_PATH reply.
                        result.c("INVALID_PATH", "\u0424\u0430\u0439\u043b \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d \u0434\u043b\u044f \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f", null);
                        return;
                    }
                    catch (final Exception ex2) {
                        // The pending slot may already have been filled before the exception was
                        // thrown, so clearing it keeps later saves from being answered BUSY.
                        activity.pendingResult = null;
                        activity.pendingFile = null;
                        result.c("SAVE_FAILED", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0432\u044b\u0431\u043e\u0440 \u043c\u0435\u0441\u0442\u0430 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f", null);
                        return;
                    }
                }
                result.a();
                return;
            }
            case 1: {
                final int activationCode = MainActivity.ACTIVATION_CODE;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                // Only "setAppIcon" is handled on this route, and any other string gets
                // result.a().
                if (Intrinsics.areEqual(methodCall.a, "setAppIcon")) {
                    String icon;
                    // With no icon argument, the "light" entry is the one enabled.
                    if ((icon = (String)methodCall.a("icon")) == null) {
                        icon = "light";
                    }
                    // Enable the alias of the chosen icon, disable all others without killing the app
                    for (final Map.Entry<?, ?> entry : (Set<? extends Map.Entry<?, ?>>)activity.iconAliases.entrySet()) {
                        // Each iconAliases entry maps an icon key to an alias, and
                        // AliasLookup.className turns that alias into the component class name.
                        final String key = (String)entry.getKey();
                        final String alias = (String)entry.getValue();
                        final ComponentName componentName = new ComponentName(activity.getPackageName(), AliasLookup.className(activity.packageName, alias));
                        int state;
                        // The values are PackageManager component states: 1 enables and 2
                        // disables. If icon matches no key, every alias receives 2.
                        if (Intrinsics.areEqual(key, icon)) {
                            state = 1;
                        }
                        else {
                            state = 2;
                        }
                        activity.getPackageManager().setComponentEnabledSetting(componentName, state, 1);
                    }
                    // This reply is sent after the loop, whichever aliases were changed.
                    result.b(null);
                }
                else {
                    result.a();
                }
                return;
            }
            case 0: {
                final int activationCode = MainActivity.ACTIVATION_CODE;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                final String method = methodCall.a;
                if (Intrinsics.areEqual(method, "open")) {
                    final h_2 pendingResult = LoginSession.pendingResult;
                    final String url = (String)methodCall.a("url");
                    final String scheme = (String)methodCall.a("scheme");
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Only one login can be in flight, because the pending Result is a single
                    // static field.
                    if (LoginSession.pendingResult != null) {
                        ((h_2)result).c("BUSY", "A login is already in progress", null);
                    }
                    else {
                        Uri parse;
                        // A null URL, or one longer than 2048 characters, is never parsed and
                        // counts as an invalid request.
                        if (url != null && url.length() <= 2048) {
                            parse = Uri.parse(url);
                        }
                        else {
                            parse = null;
                        }
                        // The scheme argument must equal the package name followed by a fixed
                        // suffix.
                        final boolean schemeMatches = Intrinsics.areEqual(scheme, activity.getPackageName() + ".moodle");
                        boolean validRequest = false;
                        // The URL must use https, name the fixed host and give no explicit port
                        // (-1 means none). It must also carry no user info or fragment and have
                        // exactly the launch path. Any deviation ends with INVALID_REQUEST.
                        if (schemeMatches && parse != null && Intrinsics.areEqual(parse.getScheme(), "https") && Intrinsics.areEqual(parse.getHost(), "lms.campus.example") && parse.getPort() == -1 && parse.getUserInfo() == null && Intrinsics.areEqual(parse.getPath(), "/admin/tool/mobile/launch.php") && parse.getFragment() == null) {
                            validRequest = true;
                        }
                        if (validRequest) {
                            String passport = null;
                            try {
                                final List<String> queryParameters = parse.getQueryParameters("passport");
                                Intrinsics.checkNotNullExpressionValue(queryParameters, "getQueryParameters(...)");
                                // The passport must appear exactly once. Zero or repeated values
                                // leave passport null, and so does an IllegalArgumentException
                                // caught below.
                                if (queryParameters.size() == 1) {
                                    passport = queryParameters.get(0);
                                }
                            }
                            catch (final IllegalArgumentException ex3) {}
                            // The passport must also satisfy passportPattern before any session
                            // state is written.
                            if (passport != null && LoginSession.passportPattern.matches(passport)) {
                                // Result, scheme and state are set before the browser opens. If
                                // opening throws, they are reset below, so a failed launch does
                                // not leave later calls answered BUSY.
                                LoginSession.pendingResult = (h_2)result;
                                LoginSession.pendingScheme = scheme;
                                final MessageDigest instance = MessageDigest.getInstance("MD5");
                                // The state comes from the MD5 digest of the fixed origin joined
                                // with the passport, formatted as hex text, so the same passport
                                // always yields the same state.
                                final byte[] bytes = ("https://lms.campus.example" + passport).getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                final byte[] digest = instance.digest(bytes);
                                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                                LoginSession.pendingState = ArraysKt.joinToString(digest, "", "", "", -1, "...", new ByteToHex());
                                try {
                                    // The BROWSABLE category limits the targets to activities that
                                    // accept links from a browser context.
                                    activity.startActivity(new Intent("android.intent.action.VIEW", parse).addCategory("android.intent.category.BROWSABLE"));
                                }
                                catch (final Exception ex4) {
                                    LoginSession.pendingResult = null;
                                    LoginSession.pendingState = null;
                                    LoginSession.pendingScheme = null;
                                    ((h_2)result).c("NO_BROWSER", "No browser available", null);
                                }
                            }
                            else {
                                ((h_2)result).c("INVALID_REQUEST", "Invalid login request", null);
                            }
                        }
                        else {
                            ((h_2)result).c("INVALID_REQUEST", "Invalid login request", null);
                        }
                    }
                }
                else if (Intrinsics.areEqual(method, "cancel")) {
                    // The old pending Result is captured before the three fields are cleared, so
                    // it can still be answered after the session is reset.
                    final h_2 pendingResult2 = LoginSession.pendingResult;
                    LoginSession.pendingResult = null;
                    LoginSession.pendingScheme = null;
                    LoginSession.pendingState = null;
                    // Only a login that was actually pending receives CANCELLED. The cancel call
                    // itself always gets b(null), even when nothing was pending.
                    if (pendingResult2 != null) {
                        pendingResult2.c("CANCELLED", "Login cancelled", null);
                    }
                    ((h_2)result).b(null);
                }
                else {
                    ((h_2)result).a();
                }
                return;
            }
        }
    }
}
