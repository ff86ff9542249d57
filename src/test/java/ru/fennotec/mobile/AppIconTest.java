/*
 * Sends setAppIcon over the app_icon channel, then reads the enabled setting of each launcher
 * alias from the package manager as one digit per alias, in ALIASES order.
 */
package ru.fennotec.mobile;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIconTest {
    static final String[] ALIASES = {"MainActivity", "MainActivityDark", "MainActivityRem", "MainActivityRam", "MainActivityRamAndRem"};

    static String states(MainActivity activity) {
        StringBuilder states = new StringBuilder();
        for (String alias : ALIASES) {
            states.append(activity.getPackageManager().getComponentEnabledSetting(new ComponentName("com.example.app", "com.example.app." + alias)));
        }
        return states.toString();
    }

    @Test
    public void setAppIconEnablesOnlyTheChosenAlias() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("success", Reply.send(activity, "com.example.app/app_icon", "setAppIcon", "icon", "dark").kind);
        // Android's state 1 is enabled and 2 is disabled, so "21222" means only MainActivityDark
        // is on.
        assertEquals("21222", states(activity));
    }

    @Test
    public void noIconMeansLightAndAnUnknownOneDisablesAll() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply.send(activity, "com.example.app/app_icon", "setAppIcon");
        // With no icon argument only the first alias, MainActivity, is enabled.
        assertEquals("12222", states(activity));
        Reply.send(activity, "com.example.app/app_icon", "setAppIcon", "icon", "sepia");
        // An unknown name such as "sepia" leaves all five aliases disabled.
        assertEquals("22222", states(activity));
    }
}
