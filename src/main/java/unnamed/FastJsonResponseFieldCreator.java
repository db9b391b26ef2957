/*
 * Rebuilds a field descriptor from a parcel written in tag-length form. A header gives the end of
 * the object's data, then each entry's header names a field id and the matching reader consumes
 * its value. Ids 1 to 9 fill local variables and unknown ids are skipped. After the loop the read
 * position is checked against the end, and then all values go to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse$Field;

public final class FastJsonResponseFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppHelpers.readHeader(parcel);
        // A field id absent from the parcel leaves its default of 0, false or null.
        int version = 0;
        int inType = 0;
        int outType = 0;
        int fieldId = 0;
        String outputName = null;
        String typeName = null;
        com.google.android.gms.common.server.converter.zaa converter = null;
        boolean inArray = false;
        boolean outArray = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header, which the char cast keeps; a
            // header of 0x00040007 gives id 7.
            switch ((char) header) {
                case 1:
                    version = AppHelpers.readInt(header, parcel);
                    break;
                case 2:
                    inType = AppHelpers.readInt(header, parcel);
                    break;
                case 3:
                    inArray = AppHelpers.readBoolean(header, parcel);
                    break;
                case 4:
                    outType = AppHelpers.readInt(header, parcel);
                    break;
                case 5:
                    outArray = AppHelpers.readBoolean(header, parcel);
                    break;
                case 6:
                    outputName = AppHelpers.readStringValue(header, parcel);
                    break;
                case 7:
                    fieldId = AppHelpers.readInt(header, parcel);
                    break;
                // Ids 8 and 9 are written as the char escapes for backspace and tab.
                case '\b':
                    typeName = AppHelpers.readStringValue(header, parcel);
                    break;
                case '\t':
                    converter = (com.google.android.gms.common.server.converter.zaa) AppHelpers.readParcelable(parcel, header, com.google.android.gms.common.server.converter.zaa.CREATOR);
                    break;
                default:
                    AppHelpers.skipField(header, parcel);
                    break;
            }
        }
        AppHelpers.enforceNoOverread(end, parcel);
        return new FastJsonResponse$Field(version, inType, inArray, outType, outArray, outputName, fieldId, typeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
    }
}
