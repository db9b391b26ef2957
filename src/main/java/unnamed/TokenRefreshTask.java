/*
 * Applies the result of a token refresh request. It checks that a current token exists and belongs
 * to the same user as the old one. It then merges the returned fields in request with the old
 * token and the chosen permission sets, and stores the result as the current token. The
 * in-progress flag on callback is cleared when run ends, whichever branch it takes.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenRefreshTask implements Runnable {
    public final LongIndexHeap request;
    public final AccessToken accessToken;
    /**
     * When true, run takes all three permission sets from this task instead of from the old token.
     */
    public final AtomicBoolean refreshing;
    public final HashSet permissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;
    /**
     * Its refreshing flag is the in-progress marker cleared in the finally block; it is a separate
     * object from this task's refreshing field.
     */
    public final TokenStore callback;

    public TokenRefreshTask(LongIndexHeap request, AccessToken accessToken, AtomicBoolean refreshing, HashSet permissions, HashSet declinedPermissions, HashSet expiredPermissions, TokenStore callback) {
        this.request = request;
        this.accessToken = accessToken;
        this.refreshing = refreshing;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.callback = callback;
    }

    // Replaces the current token with one built from the refresh result, if it still belongs to the same user.
    @Override
    public final void run() {
        AccessToken accessToken = this.accessToken;
        AtomicBoolean refreshing = this.refreshing;
        AtomicBoolean inProgress = (AtomicBoolean) this.callback.refreshing;
        LongIndexHeap request = this.request;
        String newToken = (String) request.accessToken;
        int expiresAt = request.size;
        Long dataAccessExpiration = (Long) request.dataAccessExpirationTime;
        String graphDomain = (String) request.graphDomain;
        try {
            TokenStoreCompanion store = TokenStore.instance;
            // Each early return below still passes through the finally block, so the flag is
            // cleared even when nothing is stored.
            if ((AccessToken) store.getInstance().currentToken == null) {
                return;
            }
            AccessToken current = (AccessToken) store.getInstance().currentToken;
            if (!Objects.equals(current != null ? current.userId : null, accessToken.userId)) {
                return;
            }
            // Returns when no permission refresh was recorded, no new token string came back and
            // request.size is zero; a non-zero expiresIn alone does not get past this check.
            if (!refreshing.get() && newToken == null && expiresAt == 0) {
                return;
            }
            Date expires = accessToken.expires;
            // An absolute expiry in seconds wins over a relative one. A size of 100 gives
            // Date(100000); otherwise an expiresIn of 3600 gives the current time plus 3,600,000
            // ms; with both zero the old expiry stays. Multiplying by 1000L makes the product a
            // long, so it does not overflow an int.
            if (request.size != 0) {
                expires = new Date(request.size * 1000L);
            } else if (request.expiresIn != 0) {
                long now = new Date().getTime();
                expires = new Date(request.expiresIn * 1000L + now);
            }
            Object tokenStatics = AccessToken.l;
            String token = newToken == null ? accessToken.token : newToken;
            String applicationId = accessToken.applicationId;
            String userId = accessToken.userId;
            Collection granted = refreshing.get() ? this.permissions : accessToken.permissions;
            Collection declined = refreshing.get() ? this.declinedPermissions : accessToken.declinedPermissions;
            Collection expired = refreshing.get() ? this.expiredPermissions : accessToken.expiredPermissions;
            AccessTokenSource source = accessToken.source;
            Date lastRefresh = new Date();
            // The data access expiry is also given in seconds and falls back to the old token's
            // value when absent; lastRefresh is always the current time.
            Date dataAccessExpirationTime = dataAccessExpiration != null ? new Date(dataAccessExpiration * 1000L) : accessToken.dataAccessExpirationTime;
            String domain = graphDomain == null ? accessToken.graphDomain : graphDomain;
            AccessToken refreshed = new AccessToken(token, applicationId, userId, granted, declined, expired, source, expires, lastRefresh, dataAccessExpirationTime, domain);
            store.getInstance().setCurrentAccessToken(refreshed, true);
        } finally {
            inProgress.set(false);
        }
    }
}
