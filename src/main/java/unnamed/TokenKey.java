/*
 * Value key built from a non-empty token and scope plus a refreshable flag, compared and hashed by
 * those three values.
 */
package unnamed;

import java.util.Arrays;

public final class TokenKey {
    public final String token;
    public final String scope;
    public final boolean refreshable;

    /**
     * Each string goes through ViewUtils2.requireNonEmpty before it is stored.
     */
    public TokenKey(String accountName, String scope, boolean isBroadCookie) {
        ViewUtils2.requireNonEmpty(accountName);
        this.token = accountName;
        ViewUtils2.requireNonEmpty(scope);
        this.scope = scope;
        this.refreshable = isBroadCookie;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof TokenKey)) {
            return false;
        } else {
            TokenKey key = (TokenKey) object;
            // Token and scope are compared through SurfaceModifiers.equal, and refreshable with
            // ==.
            boolean accountsEqual = SurfaceModifiers.equal(this.token, key.token);
            if (accountsEqual && SurfaceModifiers.equal(this.scope, key.scope)
                    && SurfaceModifiers.equal(null, null)) {
                boolean broadCookieEqual = this.refreshable == key.refreshable;
                return broadCookieEqual;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes token, scope and refreshable together with two fixed entries, so keys that match
        // on those three values share a hash code.
        return Arrays.hashCode(new Object[]{this.token, this.scope, null, 4225,
                this.refreshable});
    }

    @Override
    public final String toString() {
        // Returns the token itself.
        String tokenValue = this.token;
        if (tokenValue != null) {
            return tokenValue;
        }
        ViewUtils2.checkNotNull(null);
        throw null;
    }
}
