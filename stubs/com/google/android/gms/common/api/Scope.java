/*
 * Stand-in for the Google sign-in service's Scope: the scope's URI.
 */
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;

    public Scope(String uri, int versionCode) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
