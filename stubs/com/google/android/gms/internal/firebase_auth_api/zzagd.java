// Stand-in for Firebase Auth's internal zzagd (not served by any registry here): only what this app calls.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzagd {
    /** Whether the app may sign in with Facebook through a generic provider: this stand-in allows it for none. */
    public static boolean zza(Object app) {
        return false;
    }
}
