// Stand-in for Firebase Auth's FirebaseUser (firebase-auth): a signed-in user of the local
// FirebaseAuth stand-in. Its ID token is made on this machine and renewed on request.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private String idToken;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    /** The current ID token; a new one is made on first use or when forceRefresh is set. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (idToken == null || forceRefresh) idToken = uid + "." + UUID.randomUUID();
        return com.google.android.gms.tasks.Tasks.forResult(new GetTokenResult(idToken));
    }
}
