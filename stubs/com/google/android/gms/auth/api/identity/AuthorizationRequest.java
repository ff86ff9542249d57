/*
 * Stand-in for the Google sign-in service's AuthorizationRequest: it keeps the requested scopes
 * and the account (null for an interactive request); the stand-in client reads nothing else.
 */
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;

import java.util.List;

public final class AuthorizationRequest {
    public final List scopes;
    public final Account account;

    public AuthorizationRequest(List scopes, String serverClientId, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, Account account, String hostedDomain, String sessionId, boolean offlineAccess, String resourceParameters, boolean prompt, int type) {
        this.scopes = scopes;
        this.account = account;
    }
}
