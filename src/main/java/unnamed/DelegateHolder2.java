/*
 * Holder for one TokenRefreshTask reference, set once at construction.
 */
package unnamed;

public final class DelegateHolder2 {
    public final TokenRefreshTask delegate;

    public DelegateHolder2(TokenRefreshTask tokenRefreshTask) {
        this.delegate = tokenRefreshTask;
    }
}
