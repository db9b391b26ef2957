/*
 * Adds a NodeElement2 to a modifier chain only when an indication is given; a null indication
 * returns the modifier as it is.
 */
package unnamed;

public abstract class ModifierHelpers {

    public static final Codec CODEC = new Codec(new MappingFunction((byte) 13), (byte) 0);

    public static final Modifier2 optionalModifier(Modifier2 modifier, SubchannelPicker interactionSource, VisualIndication indication) {
        return indication == null ? modifier : modifier.then(new NodeElement2(interactionSource, indication));
    }
}
