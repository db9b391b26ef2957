/*
 * Single-method contract turning a ChatCleanerDeps into an object of unspecified type.
 */
package unnamed;

public interface Resolver {
    Object resolve(ChatCleanerDeps chatCleanerDeps);
}
