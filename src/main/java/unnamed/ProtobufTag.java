/*
 * Implements the ProtoField annotation at runtime, carrying a tag and the default int encoding. It
 * follows annotation equality rules, so it compares equal to any ProtoField with the same members.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

public final class ProtobufTag implements ProtoField {
    public final byte tag;

    public ProtobufTag(int tag) {
        // The tag is narrowed to a byte, so values above 127 wrap: 128 is stored and returned as
        // -128.
        this.tag = (byte) tag;
    }

    @Override
    public final Class annotationType() {
        return ProtoField.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the tag and the encoding, not on the other object's class. Any
        // ProtoField whose encoding isn't DEFAULT is unequal.
        if ((obj instanceof ProtoField) && this.tag == ((ProtoField) obj).tag() && Protobuf$IntEncoding.DEFAULT.equals(((ProtoField) obj).intEncoding())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Protobuf$IntEncoding.DEFAULT.hashCode() ^ 2041407134) + ((this.tag ^ 14552422) * 1);
    }

    @Override
    public final Protobuf$IntEncoding intEncoding() {
        return Protobuf$IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + ((int) this.tag) + "intEncoding=" + Protobuf$IntEncoding.DEFAULT + ")";
    }
}
