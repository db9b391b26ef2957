/*
 * Writes a rollout assignment's rolloutId and variantId strings into an encoder context under two
 * field descriptors, through a shared singleton.
 */
package unnamed;

public final class RolloutAssignmentEncoder implements Encoder2 {

    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // The value must be a RolloutVariant that is also a RolloutVariantValue, and the context
        // an EncoderContext, or the casts throw ClassCastException.
        RolloutVariant rolloutAssignment = (RolloutVariant) value;
        EncoderContext encoderContext = (EncoderContext) context;

        String rolloutId = ((RolloutVariantValue) rolloutAssignment).rolloutId;
        encoderContext.add(ROLLOUT_ID, rolloutId);

        String variantId = ((RolloutVariantValue) rolloutAssignment).variantId;
        encoderContext.add(VARIANT_ID, variantId);
    }
}
