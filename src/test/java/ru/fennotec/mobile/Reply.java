/*
 * Plays the Dart side in tests: sends one call on a channel of MainActivity and keeps its reply.
 */
package ru.fennotec.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import k2.Result;

final class Reply implements Result {
    String kind;
    Object value;
    String code;
    String message;

    @Override
    public void a() {
        kind = "notImplemented";
    }

    @Override
    public void b(Object result) {
        kind = "success";
        value = result;
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        kind = "error";
        code = errorCode;
        message = errorMessage;
    }

    // Arguments come as key, value, key, value...; the main looper runs what the call posted.
    static Reply send(MainActivity activity, String channel, String method, Object... arguments) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        Reply reply = new Reply();
        activity.channels.get(channel).invokeMethod(method, map, reply);
        settle();
        return reply;
    }

    // Runs what was posted to the main looper, waits for the save thread, then runs what it posted.
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("document-save")) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
