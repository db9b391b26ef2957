// Stand-in for Firebase Auth's GetTokenResult (firebase-auth): the ID token of a user.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) { this.token = token; }

    public String getToken() { return token; }

    @Override
    public String toString() { return "GetTokenResult(token=" + (token == null ? "null" : "<masked>") + ")"; }
}
