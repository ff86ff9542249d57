/*
 * The start: runs the app as its users do, under Robolectric, and plays the Dart side and the
 * Android user, no more. It launches MainActivity from the manifest's launcher and prints the
 * registered channels and its data folder; then
 *   -Ddata=DIR  copies the tree under DIR into the app's data folder first (files/, cache/,
 *        app_flutter/), as the Dart side would have written it; "$data" in -Dcall stands for
 *        that folder;
 *   -Dcall='[["channel", "method", {JSON arguments}], ...]'  sends the calls in order and prints
 *        each reply and each activity a call started;
 *   -Danswer=...  answers the first activity started for a result with RESULT_OK: a file path is
 *        the document chosen in the picker, an account the one approving the consent screen;
 *   -Dcallback=URL  opens the URL as the browser would, through MoodleCallbackActivity.
 * It is no test: it asserts nothing, and its name keeps it out of the default test run.
 */
package ru.fennotec.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import k2.Result;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private String answer = System.getProperty("answer");

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("launched " + describe(launch));
        System.out.println("channels: " + activity.channels.keySet());
        Path data = activity.getDataDir().toPath();
        System.out.println("data folder: " + data);
        if (System.getProperty("data") != null) {
            Path source = Paths.get(System.getProperty("data"));
            try (Stream<Path> paths = Files.walk(source)) {
                for (Path path : (Iterable<Path>) paths::iterator) {
                    Path target = data.resolve(source.relativize(path).toString());
                    if (Files.isDirectory(path)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        JSONArray calls = new JSONArray(System.getProperty("call", "[]").replace("$data", data.toString()));
        for (int i = 0; i < calls.length(); i++) {
            JSONArray call = calls.getJSONArray(i);
            String name = call.getString(0) + " " + call.getString(1);
            Map<String, Object> arguments = toMap(call.optJSONObject(2));
            System.out.println("call " + name + " " + arguments);
            activity.channels.get(call.getString(0)).invokeMethod(call.getString(1), arguments, printer(name));
            Reply.settle();
            showStarted(activity);
        }
        String callback = System.getProperty("callback");
        if (callback != null) {
            System.out.println("browser opens " + callback);
            Activity callbackActivity = Robolectric.buildActivity(MoodleCallbackActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(callback))).create().get();
            Reply.settle();
            showStarted(callbackActivity);
            System.out.println("MoodleCallbackActivity finishing: " + callbackActivity.isFinishing());
        }
    }

    private void showStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            // Robolectric lists every started activity for a result too, with -1 as request code.
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent == started) {
                shadow.getNextStartedActivityForResult();
            }
            if (forResult == null || forResult.intent != started || forResult.requestCode < 0) {
                System.out.println("started " + describe(started));
                continue;
            }
            System.out.println("started for result " + forResult.requestCode + ": " + describe(started));
            if (answer != null) {
                // The document picker is answered with a file URI, the consent screen with an account.
                System.out.println("answered with " + answer);
                Intent data = Intent.ACTION_CREATE_DOCUMENT.equals(started.getAction()) ? new Intent().setData(Uri.fromFile(new File(answer))) : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, answer);
                shadow.receiveResult(started, Activity.RESULT_OK, data);
                answer = null;
                Reply.settle();
            }
        }
    }

    private static Result printer(String name) {
        return new Result() {
            @Override
            public void a() {
                System.out.println("reply to " + name + ": not implemented");
            }

            @Override
            public void b(Object result) {
                System.out.println("reply to " + name + ": success " + result);
            }

            @Override
            public void c(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("reply to " + name + ": error " + errorCode + " " + errorMessage);
            }
        };
    }

    private static Map<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.isNull(key) ? null : json.opt(key));
        }
        return map;
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getComponent() != null) {
            text.append(" ").append(intent.getComponent().getClassName());
        }
        if (intent.getData() != null) {
            text.append(" ").append(intent.getData());
        }
        if (intent.getType() != null) {
            text.append(" type=").append(intent.getType());
        }
        if (intent.getCategories() != null) {
            text.append(" categories=").append(intent.getCategories());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(" ").append(key).append("=").append(value instanceof Intent ? "{" + describe((Intent) value) + "}" : value);
            }
        }
        return text.toString();
    }
}
