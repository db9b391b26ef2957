/*
 * Immutable value holding Android device and build details. Twelve fields are set once in the
 * constructor, and equals, hashCode and toString cover all of them in declaration order. hashCode
 * dereferences every field, and equals dereferences every field of this instance, so instances
 * must be built with non-null values for those methods to work.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the argument must be a ClientInfoBase
        // whose twelve fields each equal this one's. Fields are compared left to right, and the
        // comparison stops at the first mismatch.
        if (obj != this) {
            if (obj instanceof ClientInfoBase) {
                ClientInfoBase other = (ClientInfoBase) obj;
                if (this.sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) && this.model.equals(((AndroidClientInfo) other).model) && this.hardware.equals(((AndroidClientInfo) other).hardware) && this.device.equals(((AndroidClientInfo) other).device) && this.product.equals(((AndroidClientInfo) other).product) && this.osBuild.equals(((AndroidClientInfo) other).osBuild) && this.manufacturer.equals(((AndroidClientInfo) other).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) other).fingerprint) && this.locale.equals(((AndroidClientInfo) other).locale) && this.country.equals(((AndroidClientInfo) other).country) && this.mccMnc.equals(((AndroidClientInfo) other).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) other).applicationBuild)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the field hashes in declaration order. It starts with sdkVersion's hash XOR
        // 1000003, then repeatedly multiplies by 1000003 and XORs in the next field's hash, with
        // int overflow wrapping. For sdkVersion 0 the first step gives 0 ^ 1000003 = 1000003,
        // which is multiplied by 1000003 before model's hash is mixed in. Swapping two field
        // values generally changes the result, because earlier hashes are multiplied more times.
        return ((((((((((((((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.hardware.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.mccMnc.hashCode()) * 1000003) ^ this.applicationBuild.hashCode();
    }

    public final String toString() {
        // Produces AndroidClientInfo{sdkVersion=..., model=..., ...} in field order. A null field
        // prints as null, since StringBuilder.append writes that text for a null reference.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        // The last field and the closing brace are handed with the builder to
        // MiscUtils.appendTwoAndGet, and its result is returned as the text.
        return MiscUtils.appendTwoAndGet(this.applicationBuild, "}", sb);
    }
}
