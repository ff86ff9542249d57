/*
 * Builds MainActivity and checks that configureChannels registers four channels in a fixed order.
 * Each channel answers an unknown method with notImplemented, and one known method per channel,
 * sent without arguments, gives its expected reply.
 */
package ru.fennotec.mobile;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachOfTheFourChannelsAnswers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The expected order is the order of registration, because channels is a LinkedHashMap.
        assertEquals(List.of("com.example.app/moodle_login", "com.example.app/app_icon", "com.example.app/file_share", "com.example.app/google_auth"), new ArrayList<>(activity.channels.keySet()));
        for (String channel : activity.channels.keySet()) {
            assertEquals(channel, "notImplemented", Reply.send(activity, channel, "unknown").kind);
        }
        assertEquals("success", Reply.send(activity, "com.example.app/moodle_login", "cancel").kind);
        assertEquals("success", Reply.send(activity, "com.example.app/app_icon", "setAppIcon").kind);
        // With no path argument, shareFile fails with this message.
        assertEquals("Share file path is empty", Reply.send(activity, "com.example.app/file_share", "shareFile").message);
        assertEquals("login", Reply.send(activity, "com.example.app/google_auth", "authorizeSilently").code);
    }
}
