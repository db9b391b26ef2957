package unnamed;

/**
 * Passes both arguments unchanged to ObjectSerializerBase and adds no behaviour.
 */
public final class ObjectSerializer3 extends ObjectSerializerBase {
    public ObjectSerializer3(HamtNode hamtNode, MapChain[] mapChains) {
        super(hamtNode, mapChains);
    }
}
