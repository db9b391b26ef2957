/*
 * Builds one shared factory at class load by registering an initializer for RegisteredViewModel's
 * Kotlin class in a holder, then taking the holder's snapshot.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class ViewModelFactories {
    public static final ViewModelFactory factory;

    static {
        MultiKindHolder holder = new MultiKindHolder((byte) 22);
        InitializerLambda initializer = new InitializerLambda((byte) 24);
        holder.addInitializer(Reflection.getOrCreateKotlinClass(RegisteredViewModel.class), initializer);
        factory = holder.snapshot();
    }
}
