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

    public void signOut() {
        Log.i("FirebaseAuth", "signOut");
        currentUser = null;
        notifyListeners();
    }
}
