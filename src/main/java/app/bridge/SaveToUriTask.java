/*
 * Copies a local file to a document Uri on a background task and reports the outcome on the UI
 * thread. Success posts a PendingResultTask built with 0. Any failure first tries to delete the
 * destination document and then posts one built with 1. Either way invoke() returns Unit.
 */
package app.bridge;

import android.net.Uri;
import android.provider.DocumentsContract;

import j2.h_2;

import java.io.File;
import java.io.OutputStream;

import k2.Result;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

import ru.fennotec.mobile.MainActivity;

public final class SaveToUriTask implements Function0 {
    public final MainActivity activity;
    public final Uri uri;
    public final File file;
    /**
     * Expected byte count, checked by FileDownloads.copyFileTo against both the bytes copied and
     * the file's size.
     */
    public final long length;
    /**
     * The h_2 given to the constructor, passed to PendingResultTask to report the result.
     */
    public final Result callback;

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        Uri uri = this.uri;
        File file = this.file;
        long length = this.length;
        Result callback = this.callback;
        int i = MainActivity.DEFAULT_CODE;
        try {
            // Mode "wt" opens for writing and truncates, so a shorter copy leaves none of the
            // document's earlier bytes.
            OutputStream openOutputStream = mainActivity.getContentResolver().openOutputStream(uri, "wt");
            if (openOutputStream != null) {
                OutputStream os = openOutputStream;
                try {
                    FileDownloads.copyFileTo(file, os, length);
                    try {
                        openOutputStream.close();
                        // Success is posted only after close succeeds; a failing close is
                        // swallowed here and falls through to the delete-and-report path.
                        mainActivity.runOnUiThread(new PendingResultTask(mainActivity, callback, 0));
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                    }
                } catch (Throwable e) {
                    // Stream and error go to closeFinally before rethrowing to the outer handler,
                    // which leads to deletion.
                    CloseableKt.closeFinally(openOutputStream, e);
                    throw e;
                }
            } else {
                // A null stream from the resolver is treated like any other failure.
                throw new IllegalStateException("Destination unavailable");
            }
        } catch (Exception e) {
        }
        // On any failure the partially written document is removed before reporting.
        try {
            // Deletion errors are ignored so the failure report is still posted.
            DocumentsContract.deleteDocument(mainActivity.getContentResolver(), uri);
        } catch (Exception e) {
        }
        mainActivity.runOnUiThread(new PendingResultTask(mainActivity, callback, 1));
        return Unit.INSTANCE;
    }

    public SaveToUriTask(MainActivity mainActivity, Uri uri, File file, long length, h_2 methodResult) {
        this.activity = mainActivity;
        this.uri = uri;
        this.file = file;
        this.length = length;
        this.callback = methodResult;
    }
}
