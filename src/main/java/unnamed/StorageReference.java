/*
 * Storage handle cached once per bucket host. get takes the host from a Uri, rejects a Uri that
 * carries a path, and, under the StorageComponent's lock, returns the cached instance for that
 * host or builds and stores a new one. When a token source is available, the constructor adds an
 * AppSessionTracker listener to it and sets the refresh manager's state to the total listener
 * count. It also checks a cached token that still has more than five minutes of validity.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class StorageReference {
    public final String bucket;
    public final AppInstance storage;
    public final Publisher maxDownloadRetryTime;
    public final Publisher maxUploadRetryTime;

    public StorageReference(String bucket, AppInstance storage, Publisher maxDownloadRetryTime, Publisher maxUploadRetryTime) {
        this.bucket = bucket;
        this.storage = storage;
        this.maxDownloadRetryTime = maxDownloadRetryTime;
        this.maxUploadRetryTime = maxUploadRetryTime;
        // The provider may be absent or may yield null; in either case no listener is registered.
        if (maxUploadRetryTime != null && maxUploadRetryTime.get() != null) {
            TokenSource tokenSource = (TokenSource) maxUploadRetryTime.get();
            AppSessionTracker tracker = new AppSessionTracker((byte) 16);
            // The token source must be a DefaultTokenSource, because any other TokenSource type
            // fails this cast with ClassCastException.
            DefaultTokenSource source = (DefaultTokenSource) tokenSource;
            source.listeners.add(tracker);
            TokenRefreshManager refreshManager = source.refreshManager;
            int i = source.listeners.size();
            i = i + source.tokenListeners.size();
            if (refreshManager.state == 0) {
                if (i > 0) {
                    refreshManager.state = i;
                }
            } else if (refreshManager.state > 0 && i == 0) {
                refreshManager.sessionManager.getClass();
            }

            // Whichever branch ran above, state ends as listeners plus token listeners; for
            // example, 1 listener after the add plus 2 token listeners gives 3.
            refreshManager.state = i;
            CachedToken cachedToken = source.cachedToken;
            if (cachedToken != null) {
                long expiresAt = cachedToken.issuedAtMillis + cachedToken.validityMillis;
                source.clock.getClass();
                // The cached token is checked as non-null and non-empty only when expiresAt minus
                // the current time exceeds 300000 ms, which is five minutes.
                if (expiresAt - System.currentTimeMillis() > 300000L) {
                    CachedToken current = source.cachedToken;
                    ViewUtils2.checkNotNull(current);
                    ViewUtils2.requireNonEmpty((String) current.token);
                }
            }
        }
    }

    public static StorageReference get(AppInstance app, Uri uri) {
        String host;
        if (uri != null) {
            host = uri.getHost();
        } else {
            // A null Uri gives a null host, so that instance is cached under a null key.
            host = null;
        }
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            ExceptionHelper.throwIllegalArgument("The storage Uri cannot contain a path element.");
            return null;
        }
        StorageComponent component = (StorageComponent) app.getComponent(StorageComponent.class);
        ViewUtils2.requireNotNull(component, "Firebase Storage component is not present.");
        StorageReference reference;
        // The lookup and the insert share one lock, so concurrent callers asking for the same host
        // get the same instance.
        synchronized (component) {
            reference = (StorageReference) component.instances.get(host);
            if (reference == null) {
                reference = new StorageReference(host, component.app, component.primaryProvider, component.tokenSourceProvider);
                component.instances.put(host, reference);
            }
        }
        return reference;
    }
}
