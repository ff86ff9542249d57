/*
 * Holds static state for a single in-flight browser login, which MethodCallDispatcher sets when a
 * login opens and clears on cancel or on a failed launch.
 */
package app.bridge;

import j2.h_2;

import kotlin.text.Regex;

public abstract class LoginSession {
    public static final Regex passportPattern;
    public static final Regex tokenPattern;
    public static h_2 pendingResult;
    public static String pendingScheme;
    public static String pendingState;

    static {
        // A passport is 1 to 128 letters, digits, underscores or hyphens.
        passportPattern = new Regex("[A-Za-z0-9_-]{1,128}");
        tokenPattern = new Regex("[A-Za-z0-9+/]+={0,2}");
    }
}
