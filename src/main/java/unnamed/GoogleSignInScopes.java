/*
 * Holds one shared ScopeFactory; the static block builds profile and email Scope objects without
 * keeping them.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {

    public static final ScopeFactory factory = new ScopeFactory((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
