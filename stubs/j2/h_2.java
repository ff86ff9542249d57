/*
 * Stand-in for the Result the Flutter engine hands to a method call handler: it passes the reply
 * back to the caller of the channel.
 */
package j2;

import k2.Result;

public final class h_2 implements Result {
    private final Result reply;

    public h_2(Result reply) {
        this.reply = reply;
    }

    @Override
    public void a() {
        reply.a();
    }

    @Override
    public void b(Object result) {
        reply.b(result);
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        reply.c(errorCode, errorMessage, errorDetails);
    }
}
