/*
 * Stand-in for Flutter's MethodCall: the method name in a, and its arguments, read by key.
 */
package k2;

import java.util.Map;

public final class MethodCall {
    public final String a;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    // The argument under key, or null when there is none or the arguments are no map.
    public Object a(String key) {
        return arguments instanceof Map ? ((Map) arguments).get(key) : null;
    }
}
