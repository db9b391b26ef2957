// Stand-in for Firebase Auth's AuthCredential (firebase-auth): a provider's sign-in token for the
// local FirebaseAuth stand-in.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() { return provider; }
}
