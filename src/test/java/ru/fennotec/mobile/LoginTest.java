/*
 * Robolectric tests of the Moodle login channel. An "open" call checks the launch URL and scheme,
 * starts a browsable VIEW intent and records the pending state in LoginSession's static fields,
 * but gives no reply yet. A later callback URL that MoodleCallbackActivity receives relaunches
 * MainActivity and answers that same Reply, as does a "cancel" call. Because the statics outlive
 * each activity, start() clears them before every test.
 */
package ru.fennotec.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.bridge.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String CHANNEL = "com.example.app/moodle_login";
    static final String URL = "https://lms.campus.example/admin/tool/mobile/launch.php?service=x&passport=Ab_1";
    // MD5 of "https://lms.campus.example" + "Ab_1", in hex.
    static final String STATE = "dd2516fab8a5b30270cc31dd9b52177d";

    MainActivity activity;

    @Before
    public void start() {
        // Without this reset, a login left pending by an earlier test would make the next open
        // answer BUSY.
        LoginSession.pendingResult = null;
        LoginSession.pendingScheme = null;
        LoginSession.pendingState = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Reply open(String url) {
        // The callback URLs built below use this same scheme. The invalidOpenRequestsAreRefused
        // test shows that a different scheme is refused.
        return Reply.send(activity, CHANNEL, "open", "url", url, "scheme", "com.example.app.moodle");
    }

    static String callback(String payload) {
        // The payload has the form "<state>:::<token>". ISO-8859-1 maps each char to one byte, and
        // NO_WRAP keeps the Base64 text free of line breaks inside the URL.
        return "com.example.app.moodle://token=" + Base64.encodeToString(payload.getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
    }

    // Opens the callback URL as the browser would; the activity relaunches the app and finishes.
    static void openCallback(String url) {
        Activity callback = Robolectric.buildActivity(MoodleCallbackActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).create().get();
        Intent relaunch = shadowOf(callback).getNextStartedActivity();
        assertEquals("com.example.app.MainActivity", relaunch.getComponent().getClassName());
        assertTrue(callback.isFinishing());
    }

    @Test
    public void openThenCallbackCompletesTheLogin() {
        Reply reply = open(URL);
        // A null kind means the open is still unanswered. Its answer arrives later, in this same
        // object.
        assertNull(reply.kind);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(URL, browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(STATE, LoginSession.pendingState);

        String url = callback(STATE + ":::secret-token");
        openCallback(url);
        // The value is the whole callback URL. Because pendingResult is cleared afterwards, no
        // later callback can answer the open again.
        assertEquals("success", reply.kind);
        assertEquals(url, reply.value);
        assertNull(LoginSession.pendingResult);
    }

    @Test
    public void invalidOpenRequestsAreRefused() {
        // Each URL differs from URL in exactly one respect: host, port, path, http scheme,
        // fragment, missing passport, repeated passport, or a passport containing a dot.
        String[] urls = {
            "https://evil.example/admin/tool/mobile/launch.php?passport=Ab_1",
            "https://lms.campus.example:8443/admin/tool/mobile/launch.php?passport=Ab_1",
            "https://lms.campus.example/admin/other.php?passport=Ab_1",
            "http://lms.campus.example/admin/tool/mobile/launch.php?passport=Ab_1",
            "https://lms.campus.example/admin/tool/mobile/launch.php?passport=Ab_1#frag",
            "https://lms.campus.example/admin/tool/mobile/launch.php?service=x",
            "https://lms.campus.example/admin/tool/mobile/launch.php?passport=a&passport=b",
            "https://lms.campus.example/admin/tool/mobile/launch.php?passport=a.b",
        };
        for (String url : urls) {
            assertEquals(url, "INVALID_REQUEST", open(url).code);
        }
        assertEquals("INVALID_REQUEST", Reply.send(activity, CHANNEL, "open", "url", URL, "scheme", "other.moodle").code);
        // None of the refused opens leaves a pending login behind.
        assertNull(LoginSession.pendingResult);
    }

    @Test
    public void secondOpenIsBusyAndCancelAnswersThePendingOne() {
        Reply first = open(URL);
        // While the first open is pending, a second one is refused. The cancel call then answers
        // the first open with CANCELLED, and the cancel itself succeeds.
        assertEquals("BUSY", open(URL).code);
        Reply cancel = Reply.send(activity, CHANNEL, "cancel");
        assertEquals("CANCELLED", first.code);
        assertEquals("success", cancel.kind);
        assertNull(LoginSession.pendingResult);
    }

    @Test
    public void badTokensLeaveTheLoginPending() {
        Reply reply = open(URL);
        // The state here is not STATE, so this callback belongs to no pending login.
        String other = callback("00000000000000000000000000000000:::secret-token");
        // "xy" makes the encoding end in "Q==" style padding; raising that character keeps the
        // bytes but makes the text non-canonical.
        String good = callback(STATE + ":::xy");
        // The payload is 32 + 3 + 2 = 37 bytes, and 37 mod 3 = 1, so the text ends in two chars
        // plus "==". The low bits 01 of 'y', followed by four unused zero bits, give 'Q'. Raising
        // it to 'R' sets only an unused bit.
        int last = good.length() - 3;
        String nonCanonical = good.substring(0, last) + (char) (good.charAt(last) + 1) + "==";
        String space = callback(STATE + ":::secret token");
        // A rejected callback leaves the open unanswered and the login pending, so a valid
        // callback could still complete it.
        for (String url : new String[] {other, nonCanonical, space}) {
            openCallback(url);
            assertNull(url, reply.kind);
            assertNotNull(LoginSession.pendingResult);
        }
    }
}
