/*
 * Builds, during static initialization, a composable lambda wrapper around ComposableContent and
 * keeps it in composableLambda for reuse.
 */
package unnamed;

public abstract class ComposeSingletons {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        UnusedComposableContent unusedContent = UnusedComposableContent.INSTANCE;
        new androidx.compose.runtime.internal.a(false, 575301698, unusedContent);
        ComposableContent content = ComposableContent.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.a(false, -643931612, content);
    }
}
