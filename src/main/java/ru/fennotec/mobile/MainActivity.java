/*
 * Hosts the main screen and routes activity results from two kinds of launched activity. A result
 * whose code matches resultHandler's own code goes to that handler. A result for requestCode 63140
 * completes a pending save: the pending file is copied to the chosen document URI on a background
 * thread, or the caller is answered false. The constructor fills iconAliases, and the map keeps
 * the insertion order of the array.
 */
package ru.fennotec.mobile;

import T0.a_2;

import Z1.d_2;

import android.content.Intent;
import android.net.Uri;

import app.bridge.GoogleSignInHandler;
import app.bridge.GoogleSignInPlugin;
import app.bridge.MethodCallDispatcher;
import app.bridge.SaveToUriTask;

import i1.b_2;

import j2.h_2;

import java.io.File;
import java.util.LinkedHashMap;

import k2.p;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MainActivity extends d_2 {
    // Read by the channel handlers and the save task; nothing sets them.
    public static int ACTIVATION_CODE;
    public static int DEFAULT_CODE;

    public final GoogleSignInPlugin resultHandler = new GoogleSignInPlugin(this);
    
    public final String loginChannelName = "com.example.app/moodle_login";

    public final String iconChannelName = "com.example.app/app_icon";
    
    public final String fileShareChannelName = "com.example.app/file_share";

    public final String googleAuthChannelName = "com.example.app/google_auth";
    
    public p storage;
    
    public final String packageName = "com.example.app";
    
    public final int requestCode = 63140;
    public h_2 pendingResult;
    public File pendingFile;
    public long pendingLength;

    /**
     * Keys are icon names such as dark, and values are activity names relative to the package.
     */
    public final LinkedHashMap iconAliases;

    public MainActivity() {
        Pair[] aliasPairs = {new Pair("light", ".MainActivity"), new Pair("dark", ".MainActivityDark"), new Pair("rem", ".MainActivityRem"), new Pair("ram", ".MainActivityRam"), new Pair("ramandrem", ".MainActivityRamAndRem")};
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(aliasPairs.length));
        MapsKt.putAll(linkedHashMap, aliasPairs);
        this.iconAliases = linkedHashMap;
    }

    @Override
    public final void configureChannels() {
        new p(this, loginChannelName).setMethodCallHandler(new MethodCallDispatcher(this, 0));
        new p(this, iconChannelName).setMethodCallHandler(new MethodCallDispatcher(this, 1));
        storage = new p(this, fileShareChannelName);
        storage.setMethodCallHandler(new MethodCallDispatcher(this, 2));
        new p(this, googleAuthChannelName).setMethodCallHandler(new GoogleSignInHandler(resultHandler));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        GoogleSignInPlugin handler = this.resultHandler;
        if (requestCode == handler.requestCode) {
            // A missing Intent is reported as no_result and never reaches the parsing below.
            if (data == null) {
                handler.failPending("no_result");
                return;
            }
            try {
                // The Intent is parsed before resultCode is checked, so a parsing failure is
                // reported through the catch even when the user cancelled.
                b_2 client = handler.client.getValue();
                a_2 activityResult = client.e(data);
                // -1 is Activity.RESULT_OK, and any other code is reported as no_result.
                if (resultCode != -1) {
                    handler.failPending("no_result");
                    return;
                }
                h_2 result = handler.pendingResult;
                // The stored result is cleared before delivery so it is answered only once.
                handler.pendingResult = null;
                if (result != null) {
                    handler.answerToken(activityResult, result);
                }
            } catch (Exception e) {
                handler.failPending(GoogleSignInPlugin.errorCode(e));
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.requestCode) {
            return;
        }
        h_2 pendingResult = this.pendingResult;
        if (pendingResult == null) {
            return;
        }
        final File pendingFile = this.pendingFile;
        final long length = this.pendingLength;
        Uri uri = data != null ? data.getData() : null;
        // A copy starts only for an OK result that has both a URI and a file. The pending fields
        // stay set here, and the task is given the result to answer.
        if (resultCode == -1 && uri != null && pendingFile != null) {
            final SaveToUriTask task = new SaveToUriTask(this, uri, pendingFile, length, pendingResult);
            Thread thread = new Thread(task::invoke);
            thread.setName("document-save");
            thread.start();
            return;
        }
        // Every other outcome clears the pending save and answers false.
        this.pendingResult = null;
        this.pendingFile = null;
        pendingResult.b(Boolean.FALSE);
    }
}
