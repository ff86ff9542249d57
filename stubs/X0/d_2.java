/*
 * Stand-in for the Google sign-in service's API exception: an Exception with a status code
 * (16: the user cancelled).
 */
package X0;

public class d_2 extends Exception {
    public final int status;

    public d_2(int status) {
        super("Status code " + status);
        this.status = status;
    }
}
