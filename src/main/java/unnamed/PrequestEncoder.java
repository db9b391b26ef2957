/*
 * Encoder singleton that writes one field, "prequest", read from a PrivacyContextImpl into the
 * encoder context; the object passed in must be that implementation, or the cast fails.
 */
package unnamed;

public final class PrequestEncoder implements Encoder2 {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor PREQUEST = FieldDescriptor.of("prequest");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        PrivacyContext context = (PrivacyContext) obj;
        ((EncoderContext) obj2).add(PREQUEST, ((PrivacyContextImpl) context).prequest);
    }
}
