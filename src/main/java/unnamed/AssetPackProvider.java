/*
 * Builds asset-pack objects on demand from three dependency providers, choosing which class to
 * construct by a variant byte fixed at construction. Each call to get asks every provider for its
 * value again and wraps the results in a new instance.
 */
package unnamed;

public final class AssetPackProvider implements FactoryProvider {
   public final byte variant;
   public final DependencyProvider firstProvider;
   public final DependencyProvider secondProvider;
   public final DependencyProvider thirdProvider;

   public AssetPackProvider(DependencyProvider firstProvider, DependencyProvider secondProvider, DependencyProvider thirdProvider, byte variant) {
      this.variant = variant;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public final Object get() {
      DependencyProvider first = this.firstProvider;
      DependencyProvider second = this.secondProvider;
      DependencyProvider third = this.thirdProvider;
      // Variant 0 yields an AssetPackService; every other byte value, not just 1, falls through to
      // the k class, which casts the second and third values to different types.
      switch (variant) {
         case 0:
            return new AssetPackService((com.google.android.play.core.assetpacks.j) first.get(),
                  (com.google.android.play.core.assetpacks.g) second.get(), (AssetPackDependency) third.get());
         default:
            return new com.google.android.play.core.assetpacks.k((com.google.android.play.core.assetpacks.j) first.get(),
                  (com.google.android.play.core.assetpacks.b) second.get(),
                  (com.google.android.play.core.assetpacks.d) third.get());
      }
   }
}
