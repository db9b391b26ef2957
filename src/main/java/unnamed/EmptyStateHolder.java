/*
 * StateHolderBase subclass that adds no members, so it behaves exactly like its base class.
 */
package unnamed;

public final class EmptyStateHolder extends StateHolderBase {
}
