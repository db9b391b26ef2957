/*
 * Represents a color in CAM16 terms: hue, chroma and lightness J, plus the uniform-space
 * coordinates J*, a* and b* derived from them. fromArgb runs the forward model from an sRGB int
 * under the default viewing conditions. fromJch builds the same record straight from J, chroma and
 * hue. toArgb inverts the model for the viewing conditions it is given and returns an sRGB int
 * through XyzFactory. A round trip only lines up when toArgb gets the same default conditions that
 * fromArgb used.
 */
package unnamed;

import android.graphics.Color;

public final class CamColor {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * J* = 1.7J / (1 + 0.007J), so J = 50 gives 85 / 1.35 ≈ 62.96. a* and b* split the
     * log-compressed M* along the hue angle.
     */
    public final float jStar;
    public final float aStar;
    public final float bStar;

    public CamColor(final float hue, final float chroma, final float lightness, final float jStar, final float aStar, final float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // CAM16 appearance of an sRGB color under the default viewing conditions
    public static CamColor fromArgb(final int argb) {
        final ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Each 0-255 channel is linearized first, then passed through the RGB-to-XYZ matrix and
        // then the XYZ-to-cone matrix, one row per output.
        final float red = ColorMath.linearized(Color.red(argb));
        final float green = ColorMath.linearized(Color.green(argb));
        final float blue = ColorMath.linearized(Color.blue(argb));
        final float[][] rgbToXyz = ColorMath.RGB_TO_XYZ;
        final float[] xRow = rgbToXyz[0];
        final float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        final float[] yRow = rgbToXyz[1];
        final float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        final float[] zRow = rgbToXyz[2];
        final float z = zRow[0] * red + zRow[1] * green + zRow[2] * blue;
        final float[][] xyzToCone = ColorMath.XYZ_TO_CONE;
        final float[] rRow = xyzToCone[0];
        final float coneR = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        final float[] gRow = xyzToCone[1];
        final float coneG = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        final float[] bRow = xyzToCone[2];
        final float coneB = bRow[0] * x + bRow[1] * y + bRow[2] * z;
        // Chromatic adaptation scales each cone response by its per-channel factor from the
        // viewing conditions.
        final float[] rgbD = conditions.rgbD;
        final float rD = rgbD[0] * coneR;
        final float gD = rgbD[1] * coneG;
        final float bD = rgbD[2] * coneB;
        final float fl = conditions.fl;
        // The compression works on the magnitude and puts the sign back afterwards, so negative
        // responses keep their direction instead of giving NaN from a fractional power.
        final float rF = (float)Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        final float gF = (float)Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        final float bF = (float)Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rF / (rF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gF / (gF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bF / (bF + 27.13f);
        final float a = (float)(11.0 * rA + -12.0 * gA + bA) / 11.0f;
        final float b = (float)(rA + gA - 2.0 * bA) / 9.0f;
        final float u = (20.0f * rA + gA * 20.0f + bA * 21.0f) / 20.0f;
        final float achromatic = (40.0f * rA + gA * 20.0f + bA) / 20.0f;
        float hue;
        // atan2 in degrees lies in (-180, 180], so negative angles are wrapped: -90 becomes 270.
        // The second branch keeps the result below 360.
        if ((hue = (float)Math.atan2(b, a) * 180.0f / 3.1415927f) < 0.0f) {
            hue += 360.0f;
        }
        else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        final float hueRadians = 3.1415927f * hue / 180.0f;
        final float j = (float)Math.pow(achromatic * conditions.nbb / conditions.aw, conditions.surround * conditions.z) * 100.0f;
        Math.sqrt(j / 100.0f);
        final float awPlusFour = conditions.aw + 4.0f;
        // Hues below 20.14 are raised by 360 for the eccentricity term, so a hue of 10 enters the
        // cosine as 370 degrees. t is then scaled by that term and divided by u + 0.305.
        final float t = (float)(Math.cos(((hue < 20.14) ? (hue + 360.0f) : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8) * 0.25f * 3846.1538f * conditions.nc * conditions.ncb * (float)Math.sqrt(b * b + a * a) / (u + 0.305f);
        final float alpha = (float)Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float)Math.pow(t, 0.9);
        final float chroma = alpha * (float)Math.sqrt(j / 100.0);
        Math.sqrt(alpha * conditions.z / awPlusFour);
        // M* = ln(1 + 0.0228 M) / 0.0228, with M taken as chroma times flRoot; 43.85965 is 1 /
        // 0.0228.
        final float mStar = (float)Math.log(1.0f + chroma * conditions.flRoot * 0.0228f) * 43.85965f;
        return new CamColor(hue, chroma, j, 1.7f * j / (0.007f * j + 1.0f), mStar * (float)Math.cos(hueRadians), mStar * (float)Math.sin(hueRadians));
    }

    /**
     * Skips the forward model. J, chroma and hue are stored as given, and only J*, a* and b* are
     * computed under the default conditions.
     */
    public static CamColor fromJch(final float j, final float chroma, final float hue) {
        final ViewingConditions conditions = ViewingConditions.DEFAULT;
        final float z = conditions.z;
        final double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        final float awPlusFour = conditions.aw + 4.0f;
        final float m = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float)Math.sqrt(jRatio) * conditions.z / awPlusFour);
        final float mStar = (float)Math.log(m * 0.0228 + 1.0) * 43.85965f;
        final double hueRadians = 3.1415927f * hue / 180.0f;
        return new CamColor(hue, chroma, j, 1.7f * j / (0.007f * j + 1.0f), mStar * (float)Math.cos(hueRadians), mStar * (float)Math.sin(hueRadians));
    }

    // Converts back to an sRGB color under the given viewing conditions
    public final int toArgb(final ViewingConditions viewingConditions) {
        final float chroma = this.chroma;
        final float lightness = this.lightness;
        float alpha;
        // When chroma or lightness is zero, alpha is set straight to 0, so sqrt(J / 100) is never
        // used as a zero divisor.
        if (chroma == 0.0 || lightness == 0.0) {
            alpha = 0.0f;
        } else {
            alpha = chroma / (float)Math.sqrt(lightness / 100.0);
        }
        final double alphaValue = alpha;
        // From here the forward steps run in reverse. alpha gives t, hue and J give the
        // eccentricity and achromatic terms, gamma rebuilds a and b, and the three equations below
        // recover the adapted cone responses.
        final float t = (float)Math.pow(alphaValue / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        final double hueRadians = this.hue * 3.1415927f / 180.0f;
        final float eHue = (float)(Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        final float ac = viewingConditions.aw * (float)Math.pow(lightness / 100.0, 1.0 / viewingConditions.z / viewingConditions.surround);
        final float p1 = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        final float p2 = ac / viewingConditions.nbb;
        final float hueSin = (float)Math.sin(hueRadians);
        final float hueCos = (float)Math.cos(hueRadians);
        final float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hueSin + (11.0f * t * hueCos + p1 * 23.0f));
        final float a = hueCos * gamma;
        final float b = gamma * hueSin;
        final float scaledP2 = p2 * 460.0f;
        final float rA = (288.0f * b + (451.0f * a + scaledP2)) / 1403.0f;
        final float gA = (scaledP2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (scaledP2 - a * 220.0f - b * 6300.0f) / 1403.0f;
        // The inverse compression keeps the sign of each response. A magnitude above 400 makes the
        // fraction negative, which max turns into 0.
        final float rCBase = (float)Math.max(0.0, 27.13 * Math.abs(rA) / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float)Math.pow(rCBase, 2.380952380952381);
        final float gCBase = (float)Math.max(0.0, 27.13 * Math.abs(gA) / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float)Math.pow(gCBase, 2.380952380952381);
        final float bCBase = (float)Math.max(0.0, 27.13 * Math.abs(bA) / (400.0 - Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float)Math.pow(bCBase, 2.380952380952381);
        final float[] rgbD = viewingConditions.rgbD;
        // Dividing by the same rgbD factors that fromArgb multiplied by undoes the adaptation
        // before the conversion to XYZ and ARGB.
        final float coneR = rC / rgbD[0];
        final float coneG = gC / rgbD[1];
        final float coneB = bC / rgbD[2];
        final float[][] coneToXyz = ColorMath.CONE_TO_XYZ;
        final float[] xRow = coneToXyz[0];
        final float x = xRow[0] * coneR + xRow[1] * coneG + xRow[2] * coneB;
        final float[] yRow = coneToXyz[1];
        final float y = yRow[0] * coneR + yRow[1] * coneG + yRow[2] * coneB;
        final float[] zRow = coneToXyz[2];
        final float z = zRow[0] * coneR + zRow[1] * coneG + coneB * zRow[2];
        return XyzFactory.xyzToArgb(x, y, z);
    }
}
