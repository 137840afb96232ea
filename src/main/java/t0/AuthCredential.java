/*
 * Pairs a provider string with the auth instance, both set once in the constructor and never
 * changed.
 */
package t0;

import com.google.firebase.auth.FirebaseAuth;

/** A sign-in credential for one provider. */
public class AuthCredential {
    public final String provider;
    public final FirebaseAuth auth;

    public AuthCredential(String provider, FirebaseAuth auth) {
        this.provider = provider;
        this.auth = auth;
    }
}
