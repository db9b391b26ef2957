/*
 * Builds four shared caches once at class load: two TypeCache and two ParameterizedTypeCache
 * instances, each around its own factory tagged with a distinct byte.
 * ClassValueSupport.hasClassValue is read once and decides, for all four, which implementation
 * wraps the factory, so the choice is the same across them.
 */
package unnamed;

public abstract class ConverterFactories {
    public static final TypeCache primaryCodec;
    public static final TypeCache secondaryCodec;
    public static final ParameterizedTypeCache primaryAdapter;
    public static final ParameterizedTypeCache secondaryAdapter;

    static {
        CaseFunction primaryFactory = new CaseFunction((byte) 9);
        boolean hasClassValue = ClassValueSupport.hasClassValue;
        primaryCodec = hasClassValue ? new CacheConfig(primaryFactory) : new TaggedHolder2(primaryFactory, (byte) 6);
        CaseFunction secondaryFactory = new CaseFunction((byte) 10);
        secondaryCodec = hasClassValue ? new CacheConfig(secondaryFactory) : new TaggedHolder2(secondaryFactory, (byte) 6);
        TaggedFactory primaryAdapterFactory = new TaggedFactory((byte) 14);
        primaryAdapter = hasClassValue ? new TaggedHolder3(primaryAdapterFactory) : new PointCache(primaryAdapterFactory);
        TaggedFactory secondaryAdapterFactory = new TaggedFactory((byte) 15);
        secondaryAdapter = hasClassValue ? new TaggedHolder3(secondaryAdapterFactory) : new PointCache(secondaryAdapterFactory);
    }
}
