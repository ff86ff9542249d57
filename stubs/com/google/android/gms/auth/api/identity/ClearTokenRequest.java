/*
 * Stand-in for the Google sign-in service's ClearTokenRequest: the token to forget.
 */
package com.google.android.gms.auth.api.identity;

public final class ClearTokenRequest {
    public final String token;

    public ClearTokenRequest(String token, String sessionId) {
        this.token = token;
    }
}
