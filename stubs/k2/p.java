/*
 * Stand-in for Flutter's MethodChannel: a named channel on the activity that keeps its handler.
 * invokeMethod is the Dart side's entry: it sends one call to the handler and the reply comes back
 * through the given Result. A handler's exception is answered as an "error" reply.
 */
package k2;

import Z1.d_2;

import j2.h_2;

public final class p {
    public final String name;
    private MethodCallHandler handler;

    public p(d_2 host, String name) {
        this.name = name;
        host.channels.put(name, this);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, Result reply) {
        h_2 result = new h_2(reply);
        if (handler == null) {
            result.a();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (Exception e) {
            result.c("error", e.getMessage(), null);
        }
    }
}
