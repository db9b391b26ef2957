/*
 * Builds Google Sign-In options once, in the constructor. It copies the fields of the library's
 * static base options and replaces the server client ID with one read from string resources. It
 * then adjusts the scope set and creates a new GoogleSignInOptions. The result is stored with the
 * context in final fields and does not change afterwards.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.rentavo.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * GoogleSignIn configuration manager
 */
public final class GoogleSignInConfig {

    public final Context context;
    public final GoogleSignInOptions signInOptions;

    public GoogleSignInConfig(Context context) {
        this.context = context;
        GoogleSignInOptions baseOptions = GoogleSignInOptions.k;
        new HashSet<>();
        new HashMap<>();
        // The base options must not be null; the check runs before any of their fields are read.
        ViewUtils2.requireNonNull(baseOptions);
        // Copy the settings of the base options
        HashSet scopes = new HashSet<>(baseOptions.b);
        boolean serverAuthCodeRequested = baseOptions.e;
        boolean forceCodeForRefreshToken = baseOptions.f;
        String currentServerClientId = baseOptions.g;
        Account account = baseOptions.c;
        String hostedDomain = baseOptions.h;
        HashMap extensions = GoogleSignInOptions.l(baseOptions.i);
        String logSessionId = baseOptions.j;

        // The server client ID is read from resources
        String serverClientId = context.getString(R.string.debug_google_web_client_id);
        // An empty resource string is rejected here, before the client ID is compared or used.
        ViewUtils2.requireNonEmpty(serverClientId);

        // If the base options already carry a server client ID, it has to match.
        ViewUtils2.checkCondition(
                "two different server client ids provided",
                currentServerClientId == null || currentServerClientId.equals(serverClientId)
        );

        // Scope l is always added. When scope o is present, scope n is removed, so the set never
        // holds both o and n.
        scopes.add(GoogleSignInOptions.l);
        if (scopes.contains(GoogleSignInOptions.o)) {
            Scope redundantScope = GoogleSignInOptions.n;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // The set already holds scope l at this point, so the condition is true for any account
        // and scope m is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.m);
        }
        // The literals 3 and true are fixed arguments. All other fields come from the copies
        // above, with the resource client ID in place of the base one.
        signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
                logSessionId);
    }
}
