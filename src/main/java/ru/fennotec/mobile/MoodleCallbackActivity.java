package ru.fennotec.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import app.bridge.LoginSession;

import j2.h_2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MoodleCallbackActivity extends Activity {
    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String callbackUrl = intent != null ? intent.getDataString() : null;
        Intent intent2 = getIntent();
        if (intent2 != null) {
            // The data is cleared from the launch Intent so the token URL does not stay on it
            // after handling.
            intent2.setData(null);
        }
        h_2 result = LoginSession.pendingResult;
        String scheme;
        String state;

        // With no pending result, scheme or state, the URL is ignored and only the relaunch below
        // runs.
        if (result != null && (scheme = LoginSession.pendingScheme) != null && (state = LoginSession.pendingState) != null) {

            final String prefix = scheme + "://token=";

            if (callbackUrl != null && callbackUrl.length() <= 1024 && StringsKt.startsWith(callbackUrl, prefix, false)) {

                // accepted stays false whenever a check fails, including on an
                // IllegalArgumentException from malformed Base64 or percent escapes, which is
                // swallowed.
                boolean accepted = false;
                try {
                    String encoded = callbackUrl.substring(prefix.length());
                    Intrinsics.checkNotNullExpressionValue(encoded, "substring(...)");

                    // Plus signs are escaped first because URLDecoder turns a bare '+' into a
                    // space, and '+' is a Base64 character.
                    String decoded = URLDecoder.decode(StringsKt.replace(encoded, "+", "%2B", false), "UTF-8");

                    Regex regex = LoginSession.tokenPattern;
                    Intrinsics.checkNotNull(decoded);
                    if (regex.matches(decoded)) {
                        byte[] rawDecoded = Base64.decode(decoded, Base64.DEFAULT);
                        String reEncoded = Base64.encodeToString(rawDecoded, Base64.NO_WRAP);
                        // Re-encoding rejects non-canonical input. The decoded text must equal the
                        // padded re-encoding, or, if it has no '=', the re-encoding with its
                        // padding removed. For example, YWI decodes to ab and re-encodes to YWI=,
                        // which strips to YWI and passes.
                        boolean canonical = decoded.equals(reEncoded);
                        if (canonical || decoded.indexOf('=', 0) < 0) {
                            // strip trailing padding from the re-encoded form
                            int end = reEncoded.length();
                            while (end > 0 && reEncoded.charAt(end - 1) == '=') {
                                end--;
                            }
                            if (canonical || decoded.equals(reEncoded.substring(0, end))) {
                                Intrinsics.checkNotNull(rawDecoded);
                                int n = rawDecoded.length;
                                int index = 0;
                                boolean hasInvalidByte = true;
                                while (true) {
                                    if (index >= n) {
                                        hasInvalidByte = false;
                                        break;
                                    }
                                    // Every decoded byte must be printable ASCII from 33 to 126,
                                    // so a space, a control byte or a non-ASCII byte rejects the
                                    // token.
                                    int value = rawDecoded[index] & 0xff;
                                    if (!(33 <= value && value < 127)) {
                                        break;
                                    }
                                    index++;
                                }
                                if (!hasInvalidByte) {
                                    String combined = new String(rawDecoded, Charsets.US_ASCII);
                                    // More than 35 characters leaves room for a 32-character id,
                                    // ':::' and at least one more character, and the ':::' lookup
                                    // must return 32.
                                    if (combined.length() > 35) {
                                        if (StringsKt.indexOf(combined, ":::", 0, false) == 32) {
                                            String idPart = combined.substring(0, 32);
                                            Intrinsics.checkNotNullExpressionValue(idPart, "substring(...)");
                                            if (idPart.equals(state)) {
                                                accepted = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (IllegalArgumentException ignored) {
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime must support, so this path is not
                    // expected, and it is rethrown unchecked.
                    throw rethrow(e);
                }
                if (accepted) {
                    // The pending fields are cleared before the result is delivered, so a repeated
                    // callback cannot complete the same login twice.
                    LoginSession.pendingResult = null;
                    LoginSession.pendingScheme = null;
                    LoginSession.pendingState = null;

                    result.b(callbackUrl);
                }
            }
        }

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT and 536870912 is FLAG_ACTIVITY_SINGLE_TOP,
            // which bring an existing app activity forward instead of stacking a new copy.
            launchIntent.addFlags(131072 | 536870912);
            startActivity(launchIntent);
        }

        // This runs on every path, accepted or not, so the callback activity never stays open.
        finish();
    }

    // Passes checked exceptions through unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
