/*
 * ScopeResult variant that carries one ScopeValue, fixed at construction.
 */
package unnamed;

public final class ScopeWrapper extends ScopeResult {

    public final ScopeValue scope;

    public ScopeWrapper(ScopeValue scope) {
        this.scope = scope;
    }
}
