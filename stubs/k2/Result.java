/*
 * Stand-in for Flutter's MethodChannel.Result: a() not implemented, b success, c error.
 */
package k2;

public interface Result {
    void a();

    void b(Object result);

    void c(String errorCode, String errorMessage, Object errorDetails);
}
