// Stand-in for Firebase's FirebaseException (firebase-common, served only from Google's repository).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) { super(message); }
}
