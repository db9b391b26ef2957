/*
 * Shared static values: three serializers, each produced by kotlin.a.b from a ServiceFactory with
 * selector byte 14, 15 or 16, and a SignedScoreTriple whose four parts are all null.
 */
package unnamed;

public abstract class LazyHolders {
    public static final KSerializer2 lazyOne = kotlin.a.b(new ServiceFactory((byte) 14));
    public static final KSerializer2 lazyTwo = kotlin.a.b(new ServiceFactory((byte) 15));
    public static final KSerializer2 lazyThree;
    public static final SignedScoreTriple emptyConfig;

    static {
        KSerializer2 lazy = kotlin.a.b(new ServiceFactory((byte) 16));
        lazyThree = lazy;
        emptyConfig = new SignedScoreTriple(null, null, null, null);
    }
}
