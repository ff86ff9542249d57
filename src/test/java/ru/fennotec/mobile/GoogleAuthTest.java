/*
 * Drives MainActivity's google_auth channel: authorize starts a consent screen for a result and
 * answers with a token once an account approves it, authorizeSilently answers the token already
 * granted for an email or else the code "login", and clear removes a grant. Interactive calls stay
 * open until consent answers them, so each test answers the screen itself and then reads the
 * reply.
 */
package ru.fennotec.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleAuthTest {
    static final String CHANNEL = "com.example.app/google_auth";

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Reply send(String method, Object... arguments) {
        return Reply.send(activity, CHANNEL, method, arguments);
    }

    // Answers the consent screen the pending authorize started; null data is no answer at all.
    void consent(int resultCode, Intent data) {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.resultHandler.requestCode, screen.requestCode);
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        Reply.settle();
    }

    Reply authorizeAs(String account) {
        Reply reply = send("authorize");
        assertNull(reply.kind);
        // The consent result names the approving account in the account-name extra.
        consent(Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        return reply;
    }

    @Test
    public void authorizeDeliversTheTokenOfTheApprovingAccount() {
        Reply reply = authorizeAs("ann@example.com");
        assertEquals("success", reply.kind);
        assertTrue(reply.value instanceof String);
    }

    @Test
    public void authorizeSilentlyAnswersTheGrantedToken() {
        Object token = authorizeAs("ann@example.com").value;
        // A silent call for the same email gets the same token the interactive call delivered.
        assertEquals(token, send("authorizeSilently", "email", "ann@example.com").value);
    }

    @Test
    public void clearForgetsTheGrant() {
        Object token = authorizeAs("ann@example.com").value;
        // clear takes the token to forget, and afterwards a silent call for that email needs
        // consent again and answers login.
        assertEquals("success", send("clear", "token", token).kind);
        assertEquals("login", send("authorizeSilently", "email", "ann@example.com").code);
    }

    @Test
    public void busyNoResultAndCanceled() {
        Reply first = send("authorize");
        // Only one interactive authorize may be pending; a second one gets busy while the first
        // keeps waiting.
        assertEquals("busy", send("authorize").code);
        consent(Activity.RESULT_CANCELED, null);
        // A cancelled screen with no data answers no_result.
        assertEquals("no_result", first.code);

        Reply second = send("authorize");
        consent(Activity.RESULT_OK, new Intent());
        // RESULT_OK with an intent that names no account answers canceled.
        assertEquals("canceled", second.code);
    }

    @Test
    public void silentCallsWithoutAGrantOrEmailAnswerLogin() {
        authorizeAs("ann@example.com");
        // A grant for one email does not answer for another, and a blank email or no email at all
        // also answers login.
        assertEquals("login", send("authorizeSilently", "email", "bob@example.com").code);
        assertEquals("login", send("authorizeSilently", "email", " ").code);
        assertEquals("login", send("authorizeSilently").code);
    }
}
