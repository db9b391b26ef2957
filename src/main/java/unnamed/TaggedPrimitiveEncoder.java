/*
 * Encodes one JSON value into a parent JsonWriter under a fixed tag, in one of two modes set by
 * the constructor. Kind 1 writes longs, ints, shorts and bytes as unsigned decimal text. Kind 0
 * stores strings together with an inline descriptor. Every other call falls back to
 * AbstractValueEncoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The two-argument constructor sets kind 1 and keeps the parent format's serializers module in
 * dataExtractor. emitString stores a JsonLiteralValue at the tag. encodeLong uses
 * Long.toUnsignedString, so -1 becomes 18446744073709551615.
 */
public final class TaggedPrimitiveEncoder extends AbstractValueEncoder { public final byte kind; public final Object dataExtractor; public final JsonWriter parent; public final String path; public TaggedPrimitiveEncoder(JsonWriter json, String tag) { super(); this.kind = 1; this.parent = json; this.path = tag; this.dataExtractor = json.format.serializersModule; } public void emitString(String s) { JsonLiteralValue input = new JsonLiteralValue(s, false, null); this.parent.putElement(this.path, input); } @Override

    public void encodeLong(long value) { switch (this.kind) { case 1: ColorSpace3 lReceiverValue = ColorUtils.Companion; emitString(Long.toUnsignedString(value)); return; default: super.encodeLong(value); return; } }

    /**
     * In kind 0 the string is stored with dataExtractor as its descriptor.
     */
    @Override

    public void encodeString(String value) { switch (this.kind) { case 0: JsonLiteralValue jsonLiteralValue = new JsonLiteralValue(value, false, (SerialDescriptor) this.dataExtractor); this.parent.putElement(this.path, jsonLiteralValue); return; default: super.encodeString(value); return; } }

    @Override

    public final SerializersModule getSerializersModule() { switch (this.kind) { case 0: return this.parent.format.serializersModule; default: return (SerializersModule) this.dataExtractor; } }

    /**
     * Masks with 65535, so short -1 becomes "65535".
     */
    @Override

    public void encodeShort(short value) { switch (this.kind) { case 1: UShortValue.Companion that = UShortValue.Companion; emitString(String.valueOf(value & 65535)); return; default: super.encodeShort(value); return; } }

    /**
     * Masks with 255, so byte -1 becomes "255".
     */
    @Override

    public void encodeByte(byte value) { switch (this.kind) { case 1: UnsignedByte.Companion unsignedByte = UnsignedByte.Companion; emitString(String.valueOf(value & 255)); return; default: super.encodeByte(value); return; } }

    /**
     * Unsigned conversion, so int -1 becomes "4294967295".
     */
    @Override

    public void encodeInt(int value) { switch (this.kind) { case 1: InlineStringDescriptorCompanion kStringOperatorFactoryReceiver = InlineStringDescriptor.companion; emitString(Integer.toUnsignedString(value)); return; default: super.encodeInt(value); return; } }

    public TaggedPrimitiveEncoder(JsonWriter json, String tag, SerialDescriptor inlineDescriptor) { super(); this.kind = 0; this.parent = json; this.path = tag; this.dataExtractor = inlineDescriptor; } }
