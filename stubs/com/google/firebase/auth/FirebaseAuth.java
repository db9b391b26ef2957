// Stand-in for Firebase Auth (firebase-auth, served only from Google's repository): one
// in-process session. A custom-token sign-in makes the token's subject the current user; it logs
// what it is handed and talks to no server.
package com.google.firebase.auth;

import android.util.Log;
import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;
    private final java.util.List<AuthStateListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Told the current state when added and after every sign-in and sign-out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Signs in as the user the token names: "uid" or "uid:email". */
    public Task<AuthResult> signInWithCustomToken(String token) {
        Log.i("FirebaseAuth", "signInWithCustomToken");
        if (token == null || token.isEmpty()) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."));
        }
        int colon = token.indexOf(':');
        FirebaseUser user = colon < 0
                ? new FirebaseUser(token, null)
                : new FirebaseUser(token.substring(0, colon), token.substring(colon + 1));
        currentUser = user;
        notifyListeners();
        return com.google.android.gms.tasks.Tasks.forResult(new AuthResult(user));
    }

    /** Accounts made by email sign-up in this process: email to password. */
    private final java.util.Map<String, String> passwords = new java.util.concurrent.ConcurrentHashMap<>();

    /** Makes an account for the email and signs it in; an email already taken is refused. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Log.i("FirebaseAuth", "createUserWithEmailAndPassword");
        if (password == null || password.length() < 6) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthException("ERROR_INVALID_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (passwords.putIfAbsent(email, password) != null) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        return signIn(new FirebaseUser(uidOf(email), email));
    }

    /** Signs in an account made by email sign-up when the password matches. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Log.i("FirebaseAuth", "signInWithEmailAndPassword");
        String known = passwords.get(email);
        if (known == null) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!known.equals(password)) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return signIn(new FirebaseUser(uidOf(email), email));
    }

    /** Signs in as the user a provider's credential names (its ID token, "uid" or "uid:email"). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        Log.i("FirebaseAuth", "signInWithCredential " + credential.getProvider());
        return signInWithCustomToken(credential.idToken);
    }

    private static String uidOf(String email) {
        return java.util.UUID.nameUUIDFromBytes(email.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return com.google.android.gms.tasks.Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        Log.i("FirebaseAuth", "signOut");
        currentUser = null;
        notifyListeners();
    }
}
