/*
 * Mutable sign-in settings: the no-argument constructor leaves empty scope and extension
 * collections, false flags and null strings and account, and the other constructor copies each
 * field of a GoogleSignInOptions.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.HashMap;
import java.util.HashSet;

public final class SignInSettings {

    public HashSet scopes = new HashSet();

    public boolean forceRefreshToken;

    public boolean offlineAccess;

    public boolean idTokenRequested;

    public String serverClientId;

    public Account account;

    public String hostedDomain;

    public HashMap extensions = new HashMap();

    public String extraData;

    public SignInSettings(GoogleSignInOptions options) {
        super();
        ViewUtils2.checkNotNull(options);
        // A new HashSet, so changing scopes here leaves the options' own set untouched.
        this.scopes = new HashSet(options.b);
        this.forceRefreshToken = options.e;
        this.offlineAccess = options.f;
        this.idTokenRequested = options.d;
        this.serverClientId = options.g;
        this.account = options.c;
        this.hostedDomain = options.h;
        this.extensions = GoogleSignInOptions.l(options.i);
        this.extraData = options.j;
    }

    public SignInSettings() {
    }
}
