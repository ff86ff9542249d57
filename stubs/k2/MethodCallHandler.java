/*
 * Stand-in for Flutter's MethodChannel.MethodCallHandler.
 */
package k2;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface MethodCallHandler {
    /**
     * This stub declares checked exceptions, unlike Flutter's onMethodCall, which declares none.
     */
    void onMethodCall(MethodCall call, Result result) throws IOException, NoSuchAlgorithmException;
}
