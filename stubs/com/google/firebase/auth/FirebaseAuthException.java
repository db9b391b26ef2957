// Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth): an auth failure with its
// error code, such as ERROR_USER_NOT_FOUND.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() { return errorCode; }
}
