/*
 * Stand-in for the Google sign-in service's authorization result: an access token, or a
 * PendingIntent for the consent screen when consent is still needed.
 */
package T0;

import android.app.PendingIntent;

public final class a_2 {
    public final String accessToken;
    public final PendingIntent pendingIntent;

    public a_2(String accessToken, PendingIntent pendingIntent) {
        this.accessToken = accessToken;
        this.pendingIntent = pendingIntent;
    }
}
