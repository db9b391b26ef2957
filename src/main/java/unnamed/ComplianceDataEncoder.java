/*
 * Encodes a compliance-data value into an object encoder context as two named fields: its privacy
 * context and a product-id origin.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ComplianceData$ProductIdOrigin;

public final class ComplianceDataEncoder implements Encoder2 {
    public static final ComplianceDataEncoder INSTANCE = new ComplianceDataEncoder();
    public static final FieldDescriptor privacyContextKey = FieldDescriptor.of("privacyContext");
    public static final FieldDescriptor productIdOriginKey = FieldDescriptor.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object context) {
        // The value must be a ComplianceData and the context an ObjectEncoderContext. Otherwise
        // the casts throw ClassCastException.
        ComplianceDataWrapper complianceDataWrapper = (ComplianceDataWrapper) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(privacyContextKey, ((ComplianceData) complianceDataWrapper).privacyContext);
        // The origin is written as the EVENT_OVERRIDE constant whatever the value holds; encode
        // reads only the privacy context from the value.
        objectEncoderContext.add(productIdOriginKey, ComplianceData$ProductIdOrigin.EVENT_OVERRIDE);
    }
}
