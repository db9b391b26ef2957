/*
 * Collects unrelated static helpers that share only a few constant tables. Ten-limb arithmetic
 * modulo 2^255 - 19 runs multiply or square into reduce, which folds the high positions and then
 * calls carry; toBytes and fromBytes convert to and from 32 little-endian bytes through
 * bitOffsets, bitShifts, limbMasks and limbShifts. XMP text is scanned for motion-photo attributes
 * or container directories, and a byte buffer is split into typed records read with a varint
 * length. The Jetpack Compose functions follow the compiler's restart-group protocol: compute
 * dirty bits, run or skip, then give the restart scope a block. Other helpers resolve theme
 * colors, build Bundles, pack text ranges and read audio descriptors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioDescriptor;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.compose.foundation.gestures.Orientation;
import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;
import com.rentavo.app.R;
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants;
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementUi;
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeHelpers {
    public static AnimatedItem animatedItem;
    public static final ResumeToken resumeToken = new ResumeToken("RESUME_TOKEN", (byte) 4);
    public static final androidx.compose.runtime.internal.a composableLambda;
    /**
     * Byte index where each of the ten limbs starts in the 32-byte encoding. Together with
     * bitShifts it places limb i at its absolute bit position; for example, limb 1 starts at bit
     * 26, which is byte 3, bit 2.
     */
    public static final int[] bitOffsets;
    /**
     * Bit offset of each limb inside its starting byte. Paired with bitOffsets, limb 2 sits at bit
     * 51 = 6 × 8 + 3 and limb 5 at bit 128 = 16 × 8 + 0.
     */
    public static final int[] bitShifts;
    /**
     * Masks 2^26 - 1 and 2^25 - 1, indexed by limb parity. Even limbs hold 26 bits and odd limbs
     * hold 25, so the ten limbs cover 255 bits.
     */
    public static final int[] limbMasks;
    /**
     * Shift widths 26 and 25, matching limbMasks by parity. They split a limb's excess off so it
     * can be added to the next limb.
     */
    public static final int[] limbShifts;
    public static final GridConfig gridConfig;
    /**
     * Shape shared by the backgrounds in DeleteAccountButton and ProgressSection, so both draw the
     * same outline.
     */
    public static final ContentShape contentShape;
    /**
     * XMP attribute names checked in this order for the motion-photo flag. parseXmp acts on the
     * first one present in a description and ignores the rest.
     */
    public static final String[] motionPhotoKeys;
    /**
     * Presentation timestamp attribute names, tried in order. The first one present decides the
     * timestamp.
     */
    public static final String[] presentationTimestampKeys;
    /**
     * Attribute names for the embedded video offset, tried in order. The first one present
     * produces the two-range result.
     */
    public static final String[] microVideoOffsetKeys;

    static {
        SwitchedLambda switchedLambda = new SwitchedLambda((byte) 3);
        composableLambda = new androidx.compose.runtime.internal.a(false, 1431300712, switchedLambda);
        bitOffsets = new int[]{0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
        bitShifts = new int[]{0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
        limbMasks = new int[]{67108863, 33554431};
        limbShifts = new int[]{26, 25};
        gridConfig = new GridConfig(2, 3, (byte) 15);
        contentShape = new ContentShape((byte) 2);
        motionPhotoKeys = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
        presentationTimestampKeys = new String[]{"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs",
                "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
        microVideoOffsetKeys = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
    }

    /**
     * Follows SerialDescriptorImpl delegates recursively until it reaches a ContextualDescriptor,
     * then returns that descriptor's serializer. Any other descriptor, including one found at the
     * end of a delegate chain, yields null.
     */
    public static final ContextualSerializer unwrapDescriptor(SerialDescriptor descriptor) {
        if (descriptor instanceof ContextualDescriptor) {
            return ((ContextualDescriptor) descriptor).serializer;
        }
        if (descriptor instanceof SerialDescriptorImpl) {
            return unwrapDescriptor(((SerialDescriptorImpl) descriptor).delegate);
        }
        return null;
    }

    /**
     * A TypedValue that carries a resource id is read through Context.getColor; otherwise its raw
     * data is taken as the color. An attribute the theme does not resolve returns 0, which callers
     * cannot tell apart from transparent black.
     */
    public static int resolveColor(Context context, int attribute) {
        TypedValue typedValue = ColorMath.resolveAttribute(context, attribute);
        Integer color = typedValue != null ? Integer.valueOf(typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data) : null;
        return color != null ? color.intValue() : 0;
    }

    /**
     * Same lookup as resolveColor, but a missing attribute is reported through
     * SettingFormatter.throwFormatted with the view's class name and the attribute's resource
     * name. 0 is returned only if that call returns.
     */
    public static int resolveColorOrThrow(View view, int attribute) {
        Context context = view.getContext();
        Context themeContext = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue typedValue = ColorMath.resolveAttribute(themeContext, attribute);
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                return context.getColor(resourceId);
            }
            return typedValue.data;
        }
        SettingFormatter.throwFormatted("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                new Object[]{canonicalName, themeContext.getResources().getResourceName(attribute)});
        return 0;
    }

    // True when the relative luminance (Y of CIE XYZ) of the color is above one half.
    public static boolean isColorLight(int color) {
        // Color 0 skips the calculation and returns false.
        if (color != 0) {
            // Reuses one three-element scratch array per thread, created on first use, so repeated
            // calls on a thread do not allocate.
            ThreadLocal tempArray = XyzFactory.tempArray;
            double[] outXyz = (double[]) tempArray.get();
            if (outXyz == null) {
                outXyz = new double[3];
                tempArray.set(outXyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (outXyz.length != 3) {
                ArgumentChecks.fail("outXyz must have a length of 3.");
                return false;
            }
            // Each channel is scaled to 0..1 and linearised with the sRGB curve: values below
            // 0.04045 are divided by 12.92, and the rest use ((c + 0.055) / 1.055)^2.4. A channel
            // value of 128 scales to 0.502 and linearises to about 0.216.
            double redNorm = red / 255.0d;
            double redLinear = redNorm < 0.04045d ? redNorm / 12.92d : Math.pow((redNorm + 0.055d) / 1.055d, 2.4d);
            double greenNorm = green / 255.0d;
            double greenLinear = greenNorm < 0.04045d ? greenNorm / 12.92d : Math.pow((greenNorm + 0.055d) / 1.055d, 2.4d);
            double blueNorm = blue / 255.0d;
            double blueLinear = blueNorm < 0.04045d ? blueNorm / 12.92d : Math.pow((blueNorm + 0.055d) / 1.055d, 2.4d);
            // All of X, Y and Z are filled, on a 0..100 scale, but only Y feeds the decision
            // below.
            outXyz[0] = (0.1805d * blueLinear + (0.3576d * greenLinear + 0.4124d * redLinear)) * 100.0d;
            outXyz[1] = (0.0722d * blueLinear + (0.7152d * greenLinear + 0.2126d * redLinear)) * 100.0d;
            outXyz[2] = (blueLinear * 0.9505d + (greenLinear * 0.1192d + redLinear * 0.0193d)) * 100.0d;
            // White gives a linear value of 1 on every channel, so Y = 100, 1.0 > 0.5, and the
            // result is true. Mid grey 128 gives Y ≈ 21.6 and the result is false.
            if (outXyz[1] / 100.0d > 0.5d) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scales the overlay's own alpha by alpha, rounding, then composites that color over
     * background. An overlay alpha of 200 with alpha 0.5 becomes round(100.0) = 100 before
     * compositing.
     */
    public static int withOpacity(float alpha, int background, int overlay) {
        return XyzFactory.compositeColors(XyzFactory.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    /**
     * Reads a little-endian base-128 varint: each byte adds its low seven bits at 7 × index, and a
     * byte with a clear high bit ends the value. Bytes 0x96 0x01 give 0x16 | 1 << 7 = 150. At most
     * eight bytes are consumed. A buffer that runs out throws BufferUnderflowException, which
     * splitBoxes catches.
     */
    public static int readVarint(ByteBuffer byteBuffer) {
        int value = 0;
        for (int index = 0; index < 8; index++) {
            byte b = byteBuffer.get();
            value |= (b & Byte.MAX_VALUE) << (index * 7);
            if ((b & 128) == 0) {
                return value;
            }
        }
        return value;
    }

    /**
     * Alternates characters from first and second, starting with first; "abc" and "xy" give
     * "axbycz". first must be as long as second or exactly one character longer. Any other length
     * difference goes to ArgumentChecks.fail, and null is returned if that call returns.
     */
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            ArgumentChecks.fail("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(second.length() + first.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            // Only the last step can lack a character from second, and only when first is the
            // longer string.
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    // Multiplies two ten-limb field elements and reduces the product into out.
    public static void multiply(long[] out, long[] a, long[] b) {
        // Schoolbook product: output position k collects every a[i] * b[j] with i + j = k. That
        // gives 19 partial sums, for positions 0 to 18, before reduction.
        long a0 = a[0];
        long b0 = b[0];
        long r0 = a0 * b0;
        long b1 = b[1];
        long a1 = a[1];
        long r1 = a1 * b0 + a0 * b1;
        long b2 = b[2];
        long a2 = a[2];
        // Products of two odd-indexed limbs are doubled, as a1 * 2 * b1 is here. Odd limbs start
        // at 25.5-bit steps rounded up, so two odd weights add to one bit above the weight of the
        // even position they land in; for example, 26 + 26 = 52 against 51 for position 2.
        long r2 = a2 * b0 + (a0 * b2 + a1 * 2L * b1);
        long b3 = b[3];
        long a3 = a[3];
        long r3 = a3 * b0 + (a0 * b3 + (a2 * b1 + a1 * b2));
        long b4 = b[4];
        long a4 = a[4];
        long b5 = b[5];
        long a5 = a[5];
        // Takes the odd-by-odd pairs of position 6 (a5·b1, a1·b5, a3·b3), which the doubling rule
        // requires twice. The other mulAddMul calls below play the same role for positions 10 and
        // 14.
        long doubledOddTerms = ArithHelpers.mulAddMul(a5, b1, a1 * b5 + a3 * b3, 2L);
        long b6 = b[6];
        long a6 = a[6];
        long b7 = b[7];
        long a7 = a[7];
        long b8 = b[8];
        long a8 = a[8];
        long b9 = b[9];
        long a9 = a[9];
        // Passes the 19 sums straight to reduce, which writes the folded and carried result into
        // out. out may be the same array as a or b, because every limb was copied into a local
        // before anything is written.
        reduce(new long[]{r0, r1, r2, r3, a4 * b0 + (a0 * b4 + ((a3 * b1 + a1 * b3) * 2L + a2 * b2)),
                a5 * b0 + (a0 * b5 + (a4 * b1 + (a1 * b4 + (a3 * b2 + a2 * b3)))),
                a6 * b0 + (a0 * b6 + (a4 * b2 + (a2 * b4 + doubledOddTerms))),
                a7 * b0 + (a0 * b7 + (a6 * b1 + (a1 * b6 + (a5 * b2 + (a2 * b5 + (a4 * b3 + a3 * b4)))))),
                a8 * b0 + (a0 * b8
                + (a6 * b2 + (a2 * b6 + ((a7 * b1 + (a1 * b7 + (a5 * b3 + a3 * b5))) * 2L + a4 * b4)))),
                b0 * a9 + (a0 * b9 + (a8 * b1
                + (a1 * b8 + (a7 * b2 + (a2 * b7 + (a6 * b3 + (a3 * b6 + (a5 * b4 + a4 * b5)))))))),
                a8 * b2 + (a2 * b8
                + (a6 * b4 + (a4 * b6 + ArithHelpers.mulAddMul(a9, b1, a1 * b9 + (a7 * b3 + (a3 * b7 + a5 * b5)), 2L)))),
                a9 * b2 + (a2 * b9 + (a8 * b3 + (a3 * b8 + (a7 * b4 + (a4 * b7 + (a6 * b5 + a5 * b6)))))),
                a8 * b4 + (a4 * b8 + ((a9 * b3 + (a3 * b9 + (a7 * b5 + a5 * b7))) * 2L + a6 * b6)),
                a9 * b4 + (a4 * b9 + (a8 * b5 + (a5 * b8 + (a7 * b6 + a6 * b7)))),
                a8 * b6 + (a6 * b8 + ArithHelpers.mulAddMul(a9, b5, a5 * b9 + a7 * b7, 2L)),
                a9 * b6 + (a6 * b9 + (a8 * b7 + a7 * b8)), (a9 * b7 + a7 * b9) * 2L + a8 * b8,
                a9 * b8 + a8 * b9, 2L * a9 * b9}, out);
    }

    /**
     * Returns an ElementList of ranges, or null. The first event after the document start must be
     * an x:xmpmeta start tag; otherwise a ParserException is thrown. Tokens are then scanned up to
     * the matching end tag. An rdf:Description is read for motion-photo attributes, and a
     * Container:Directory or GContainer:Directory for item lists, with any later element replacing
     * earlier items. A non-numeric attribute value makes parseInt or parseLong throw
     * NumberFormatException.
     */
    public static ElementList parseXmp(String xmp) throws IOException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xmp));
        parser.next();
        if (!XmlParserUtils.isStartTag(parser, "x:xmpmeta")) {
            throw ParserException.a("Couldn't find xmp metadata", null);
        }
        AbstractCollection items = ImmutableList.of();
        // The timestamp starts at this sentinel, and absent or -1 timestamps are reset to the same
        // value. It carries over from one description to the next.
        long presentationTimestampUs = -9223372036854775807L;
        do {
            parser.next();
            if (XmlParserUtils.isStartTag(parser, "rdf:Description")) {
                int offsetIndex = 0;
                int flagIndex = 0;
                description: while (true) {
                    // If all four flag names are absent from a description, the whole parse ends
                    // with null, even if another element would have supplied items.
                    if (flagIndex >= 4) {
                        return null;
                    }
                    String flag = XmlParserUtils.getAttributeValue(parser, motionPhotoKeys[flagIndex]);
                    if (flag != null) {
                        // A flag present with a value other than 1 also returns null. Only a value
                        // of 1 goes on to the timestamp and offset lookups.
                        if (Integer.parseInt(flag) == 1) {
                            int timestampIndex = 0;
                            // The first timestamp attribute present wins. A value of -1, or no
                            // attribute at all, falls through to the reset below.
                            while (true) {
                                if (timestampIndex < 4) {
                                    String timestamp = XmlParserUtils.getAttributeValue(parser, presentationTimestampKeys[timestampIndex]);
                                    if (timestamp == null) {
                                        timestampIndex++;
                                        continue;
                                    }
                                    presentationTimestampUs = Long.parseLong(timestamp);
                                    if (presentationTimestampUs != -1L) {
                                        break;
                                    }
                                }
                                presentationTimestampUs = -9223372036854775807L;
                                break;
                            }
                            // The first offset attribute present yields two ranges: the image from
                            // offset 0, and the video with that offset passed in the position that
                            // container items use for their length. break description then resumes
                            // the outer token scan.
                            for (; offsetIndex < 2; offsetIndex++) {
                                String offset = XmlParserUtils.getAttributeValue(parser, microVideoOffsetKeys[offsetIndex]);
                                if (offset != null) {
                                    long videoOffset = Long.parseLong(offset);
                                    items = ImmutableList.of(new LabeledRange(0L, 0L, "image/jpeg"),
                                            new LabeledRange(videoOffset, 0L, "video/mp4"));
                                    break description;
                                }
                            }
                            // A flag of 1 with no offset attribute clears any items gathered so
                            // far, and the scan continues.
                            items = ImmutableList.of();
                            break;
                        }
                        return null;
                    }
                    flagIndex++;
                }
            } else if (XmlParserUtils.isStartTag(parser, "Container:Directory")) {
                items = parseContainerItems(parser, "Container", "Item");
            } else if (XmlParserUtils.isStartTag(parser, "GContainer:Directory")) {
                items = parseContainerItems(parser, "GContainer", "GContainerItem");
            }
        } while (!XmlParserUtils.isEndTag(parser, "x:xmpmeta"));
        // An empty item list, whether nothing matched or a description cleared it, returns null
        // instead of an ElementList.
        if (!items.isEmpty()) {
            return new ElementList(presentationTimestampUs, items, (byte) 3);
        }
        return null;
    }

    /**
     * Collects the items of one container directory until its end tag. prefix forms the element
     * names and itemPrefix the attribute names, for example GContainer:Item carrying
     * GContainerItem:Mime. It is called right after the directory's start tag.
     */
    public static ImmutableList parseContainerItems(XmlPullParser parser, String prefix, String itemPrefix) throws IOException, XmlPullParserException {
        ImmutableList.Builder builder = ImmutableList.builder();
        String itemTag = prefix.concat(":Item");
        String directoryTag = prefix.concat(":Directory");
        do {
            parser.next();
            if (XmlParserUtils.isStartTag(parser, itemTag)) {
                String mimeAttribute = itemPrefix.concat(":Mime");
                String semanticAttribute = itemPrefix.concat(":Semantic");
                String lengthAttribute = itemPrefix.concat(":Length");
                String paddingAttribute = itemPrefix.concat(":Padding");
                String mime = XmlParserUtils.getAttributeValue(parser, mimeAttribute);
                String semantic = XmlParserUtils.getAttributeValue(parser, semanticAttribute);
                String length = XmlParserUtils.getAttributeValue(parser, lengthAttribute);
                String padding = XmlParserUtils.getAttributeValue(parser, paddingAttribute);
                // An item lacking Mime or Semantic abandons the whole directory and returns an
                // empty list. The parser is left inside the directory, and parseXmp's own scan
                // carries on from there.
                if (mime == null || semantic == null) {
                    return ImmutableList.of();
                }
                // Length and Padding default to 0 when absent.
                builder.add(new LabeledRange(length != null ? Long.parseLong(length) : 0L, padding != null ? Long.parseLong(padding) : 0L, mime));
            }
        } while (!XmlParserUtils.isEndTag(parser, directoryTag));
        return builder.build();
    }

    // Folds the upper limbs of a 19-limb product back into the lower ten (2^255 = 19).
    public static void reduce(long[] product, long[] output) {
        // Shorter input is zero-padded to 19 limbs, so the fixed index pattern below can read
        // positions 10 to 18.
        if (product.length != 19) {
            long[] padded = new long[19];
            System.arraycopy(product, 0, padded, 0, product.length);
            product = padded;
        }
        // Each triple adds 16x + 2x + x = 19x. Limb i + 10 weighs 2^255 times limb i, and 2^255 is
        // 19 modulo the prime, so product[i + 10] moves down into product[i] multiplied by 19.
        product[8] = product[8] + (product[18] << 4);
        product[8] = product[8] + (product[18] << 1);
        product[8] = product[8] + product[18];
        product[7] = product[7] + (product[17] << 4);
        product[7] = product[7] + (product[17] << 1);
        product[7] = product[7] + product[17];
        product[6] = product[6] + (product[16] << 4);
        product[6] = product[6] + (product[16] << 1);
        product[6] = product[6] + product[16];
        product[5] = product[5] + (product[15] << 4);
        product[5] = product[5] + (product[15] << 1);
        product[5] = product[5] + product[15];
        product[4] = product[4] + (product[14] << 4);
        product[4] = product[4] + (product[14] << 1);
        product[4] = product[4] + product[14];
        product[3] = product[3] + (product[13] << 4);
        product[3] = product[3] + (product[13] << 1);
        product[3] = product[3] + product[13];
        product[2] = product[2] + (product[12] << 4);
        product[2] = product[2] + (product[12] << 1);
        product[2] = product[2] + product[12];
        product[1] = product[1] + (product[11] << 4);
        product[1] = product[1] + (product[11] << 1);
        product[1] = product[1] + product[11];
        product[0] = product[0] + (product[10] << 4);
        product[0] = product[0] + (product[10] << 1);
        product[0] = product[0] + product[10];
        // Carrying must come after the folding, because carry clears index 10 before it uses that
        // slot, and the folded limbs can be many bits wider than 26 or 25.
        carry(product);
        // Only the low ten limbs reach output, so output needs at least ten entries.
        System.arraycopy(product, 0, output, 0, 10);
    }

    // Propagates carries so that limbs alternate between 26 and 25 bits.
    public static void carry(long[] limbs) {
        // limbs needs at least eleven entries. Index 10 is cleared first, so afterwards it holds
        // only the carry out of limb 9.
        limbs[10] = 0;
        // Each pass splits an even limb at 26 bits and the following odd limb at 25 bits, pushing
        // the excess up. Example: limb 0 = 2^26 + 5 gives over = 1, so limb 0 becomes 5 and limb 1
        // grows by 1. Java division truncates toward zero, so a negative limb keeps a negative
        // remainder smaller than its width instead of borrowing.
        for (int i = 0; i < 10; i += 2) {
            long value = limbs[i];
            long over = value / 67108864;
            limbs[i] = value - (over << 26);
            int next = i + 1;
            long nextValue = limbs[next] + over;
            limbs[next] = nextValue;
            long nextOver = nextValue / 33554432;
            limbs[next] = nextValue - (nextOver << 25);
            int afterNext = i + 2;
            limbs[afterNext] = limbs[afterNext] + nextOver;
        }
        // The carry out of limb 9 weighs 2^255, so it returns to limb 0 multiplied by 19 (16 + 2 +
        // 1). Limb 10 is then cleared again.
        limbs[0] = limbs[0] + (limbs[10] << 4);
        limbs[0] = limbs[0] + (limbs[10] << 1);
        limbs[0] = limbs[0] + limbs[10];
        limbs[10] = 0;
        // One more 26-bit carry from limb 0 into limb 1 absorbs the growth from that fold. Limb 1
        // is not carried again, so it can end slightly above 25 bits.
        long over = limbs[0] / 67108864;
        limbs[0] = limbs[0] - (over << 26);
        limbs[1] = limbs[1] + over;
    }

    /**
     * Builds an image painter for model inside its own replaceable group, taking the image loader
     * from the DefaultImageLoader composition local. The changed flags are not consulted.
     */
    public static final coil.compose.a rememberCoilPainter(Object model, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(236159766);
        coil.compose.a painter = UiHelpers.rememberPainter(model, ServiceConfigUtil.currentImageLoader(DefaultImageLoader.local, composerImpl), coil.compose.a.u, null, SharedDefaults.defaultValueB, composerImpl);
        composerImpl.end(false);
        return painter;
    }

    /**
     * Keeps a value across recompositions and, through saver, across state restoration, keyed by
     * the composition's compound key hash written in base 36. On first composition, a value
     * restored from the registry under that key takes priority; otherwise init supplies one. Later
     * calls reuse the stored value only while inputs match the remembered inputs element by
     * element; otherwise init runs again. A second remembered slot holds the effect object that is
     * passed to EmptySerializers.sideEffect.
     */
    public static final Object rememberMemoized(Object[] inputs, ValueTransform saver, Function0 init, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        String key = Long.toString(composerImpl.compoundKeyHash, CharsKt.checkRadix(36));
        SettingsStore registry = (SettingsStore) composerImpl.consume(SettingsStoreLocal.local);
        Object remembered = composerImpl.rememberedValue();
        Object value = null;
        ComposerEmpty empty = ComposerEmptyMarker.empty;
        // ComposerEmptyMarker.empty marks a slot that was never written, so this branch runs only
        // the first time this call site composes.
        if (remembered == empty) {
            Object restored;
            Object restoredValue;
            // An absent registry, or nothing stored under key, falls back to init. A restored
            // value goes through saver.restore, and a null result from that also falls back to
            // init.
            if (registry != null && (restored = registry.consumeRestored(key)) != null) {
                restoredValue = saver.restore(restored);
            } else {
                restoredValue = null;
            }
            Object initial = restoredValue == null ? init.invoke() : restoredValue;
            MemoizedResult created = new MemoizedResult(saver, registry, key, initial, inputs);
            composerImpl.updateRememberedValue(created);
            remembered = created;
        }
        MemoizedResult memoizedResult = (MemoizedResult) remembered;
        // Arrays.equals compares element by element, so a fresh array with equal contents still
        // reuses the stored value.
        if (Arrays.equals(inputs, memoizedResult.inputs)) {
            value = memoizedResult.value;
        }
        // value is also null when the stored value itself is null; init then runs on every
        // composition.
        if (value == null) {
            value = init.invoke();
        }
        // The effect object is rebuilt when any captured piece changed. For saver, caller bits of
        // 0x20 in changed & 0x30 count as changed outright, bits 0x10 or 0x30 in changed & 0x70
        // skip the composer check, and any other setting asks changedInstance.
        boolean invalid = composerImpl.changedInstance(memoizedResult) | ((changed & 0x70 ^ 0x30) > 32 && composerImpl.changedInstance(saver) || (changed & 0x30) == 32) | composerImpl.changedInstance(registry) | composerImpl.changed(key) | composerImpl.changedInstance(value)
                | composerImpl.changedInstance(inputs);
        Object effect = composerImpl.rememberedValue();
        Object result;
        if (!invalid && effect != empty) {
            result = value;
        } else {
            result = value;
            MemoizedEffect created = new MemoizedEffect(memoizedResult, saver, registry, key, result, inputs);
            composerImpl.updateRememberedValue(created);
            effect = created;
        }
        // The remembered effect object is handed to EmptySerializers.sideEffect on every
        // composition, whether or not it was rebuilt.
        EmptySerializers.sideEffect((Function0) effect, composerImpl);
        return result;
    }

    /**
     * Variant with the IdentityTransform saver. It copies the inputs array, so later writes by the
     * caller cannot alter the copy that gets remembered. It moves the caller's bits with changed
     * << 6 & 0x1c00 and adds the fixed bits 0x180.
     */
    public static final Object rememberMemoizedDefault(Object[] inputs, Function0 init, Composer composer, int changed) {
        return rememberMemoized(Arrays.copyOf(inputs, inputs.length), IdentityTransform.instance, init, composer, changed << 6 & 0x1c00 | 0x180);
    }

    /**
     * Same as rememberMemoizedDefault but with a caller-chosen saver; here the caller's bits are
     * shifted by 3 instead of 6.
     */
    public static final Object rememberMemoizedWith(Object[] inputs, ValueTransform saver, Function0 init, Composer composer, int changed) {
        return rememberMemoized(Arrays.copyOf(inputs, inputs.length), saver, init, composer, changed << 3 & 0x1c00 | 0x180);
    }

    /**
     * Splits a buffer into records, each starting with a one-byte header. Bits 3 to 6 give the
     * type. Bit 2 means one extra byte follows and is skipped. Bit 1 means a varint length
     * follows; without it, the record runs to the end of the buffer. The method works on a
     * read-only view, so the caller's buffer position does not move.
     */
    public static ArrayList splitBoxes(ByteBuffer byteBuffer) {
        ByteBuffer readOnly = byteBuffer.asReadOnlyBuffer();
        ArrayList list = new ArrayList<>();
        while (readOnly.hasRemaining()) {
            ByteBuffer header = readOnly.duplicate();
            int type;
            int size;
            try {
                byte first = readOnly.get();
                // Example: header 0x12 gives type (0x12 >> 3) & 0xf = 2, bit 2 clear and bit 1
                // set, so a varint length is read next.
                type = first >> 3 & 0xf;
                if ((first >> 2 & 1) != 0) {
                    readOnly.get();
                }
                if ((first >> 1 & 1) != 0) {
                    size = readVarint(readOnly);
                } else {
                    size = readOnly.remaining();
                }
            } catch (BufferUnderflowException e) {
                return list;
            }
            // A declared length that runs past the limit also ends the split, dropping that record
            // and everything after it.
            if (readOnly.position() + size > readOnly.limit()) {
                break;
            }
            ((Buffer) header).limit(readOnly.position());
            // duplicate copies the current position, so the payload view starts right after the
            // header, and its limit is set to position + size.
            ByteBuffer payload = readOnly.duplicate();
            ((Buffer) payload).limit(readOnly.position() + size);
            list.add(new Mp4Box(type, payload));
            ((Buffer) readOnly).position(readOnly.position() + size);
        }
        return list;
    }

    // Squares a ten-limb field element and reduces the result into out.
    public static void square(long[] out, long[] a) {
        long a0 = a[0];
        long r0 = a0 * a0;
        // In a square, each cross term a[i]·a[j] with i ≠ j appears twice. twoA0 and the factors 2
        // and 4 below carry that doubling on top of the odd-by-odd doubling that multiply also
        // applies. For example, position 4 = a2·a2 + 2·a0·a4 + 2·2·a1·a3.
        long twoA0 = a0 * 2L;
        long a1 = a[1];
        long r1 = twoA0 * a1;
        long a2 = a[2];
        long r2 = ArithHelpers.mulAddMul(a0, a2, a1 * a1, 2L);
        long a3 = a[3];
        long r3 = ArithHelpers.mulAddMul(a0, a3, a1 * a2, 2L);
        long a4 = a[4];
        long a5 = a[5];
        long r5 = ArithHelpers.mulAddMul(a0, a5, a1 * a4 + a2 * a3, 2L);
        long a6 = a[6];
        long a7 = a[7];
        long r7 = ArithHelpers.mulAddMul(a0, a7, a2 * a5 + a3 * a4 + a1 * a6, 2L);
        long a8 = a[8];
        long a9 = a[9];
        // Uses the same 19-position layout as multiply. reduce folds and carries the result into
        // out, which may be the same array as a because every limb was read first.
        reduce(new long[]{r0, r1, r2, r3, twoA0 * a4 + (a1 * 4L * a3 + a2 * a2), r5,
                (a1 * 2L * a5 + (a0 * a6 + (a2 * a4 + a3 * a3))) * 2L, r7,
                ((a3 * a5 + a1 * a7) * 2L + (a0 * a8 + a2 * a6)) * 2L + a4 * a4,
                ArithHelpers.mulAddMul(a0, a9, a1 * a8 + (a2 * a7 + (a3 * a6 + a4 * a5)), 2L),
                ((a1 * a9 + a3 * a7) * 2L + (a2 * a8 + (a4 * a6 + a5 * a5))) * 2L,
                ArithHelpers.mulAddMul(a2, a9, a4 * a7 + a5 * a6 + a3 * a8, 2L),
                ((a3 * a9 + a5 * a7) * 2L + a4 * a8) * 2L + a6 * a6, ArithHelpers.mulAddMul(a4, a9, a5 * a8 + a6 * a7, 2L),
                (a5 * 2L * a9 + (a6 * a8 + a7 * a7)) * 2L, ArithHelpers.mulAddMul(a6, a9, a7 * a8, 2L),
                4L * a7 * a9 + a8 * a8, a8 * 2L * a9, a9 * 2L * a9}, out);
    }

    /**
     * Limb-wise difference with no carry or reduction, so limbs may go negative; toBytes borrows
     * negative limbs away before encoding. out may be left or right, since each index is read
     * before it is written.
     */
    public static void subtract(long[] out, long[] left, long[] right) {
        for (int i = 0; i < 10; i++) {
            out[i] = left[i] - right[i];
        }
    }

    /**
     * Limb-wise sum with no carry, so limbs can exceed 26 or 25 bits until a multiply, square or
     * carry brings them back. Aliasing works as in subtract.
     */
    public static void add(long[] out, long[] left, long[] right) {
        for (int i = 0; i < 10; i++) {
            out[i] = left[i] + right[i];
        }
    }

    /**
     * Starts a ToStringBuilder named after the runtime class's simple name, which is empty for
     * anonymous classes.
     */
    public static ToStringBuilder simpleClassName(Object obj) {
        return new ToStringBuilder(obj.getClass().getSimpleName());
    }

    /**
     * Shows the achievements state as a full-size lazy column. dirty holds 4 in its low slot when
     * state changed and 2 when not; shouldExecute permits skipping only when those low bits read
     * exactly 2 and bit 1 is clear.
     */
    public static final void AchievementsContent(AchievementsScreenUiState state, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1864933256);
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.startDefaults();
            // When bit 1 of changed is set and the composer is not skipping, the defaults group is
            // skipped. This function has no defaulted parameters to compute.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Modifier modifier = SizeKt.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F);
            androidx.compose.foundation.lazy.b listState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            boolean stateChanged = composerImpl.changedInstance(state);
            Object content = composerImpl.rememberedValue();
            // The content lambda is rebuilt only when state changed or on first composition, so
            // the lazy column does not receive a new content block on every recomposition.
            if (stateChanged || content == ComposerEmptyMarker.empty) {
                content = new LazyListLambda(state, (byte) 4);
                composerImpl.updateRememberedValue(content);
            }
            Axis.lazyColumn(modifier, listState, null, null, null, null, false, null, (Function1) content, composerImpl, 6, 508);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a block built from the same state and changed flags, so this group
        // can be re-run by itself.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new AchievementsContentLambda(state, changed, (byte) 1);
        }
    }

    /**
     * Emits a column holding a title row, a spacer and the achievement list. Node emission follows
     * the layout pattern used by the composables here. startReusableNode is followed by createNode
     * while inserting, or useNode when updating. Updater calls then set the measure policy,
     * composition locals, key hash and materialized modifier, and end(true) closes the node.
     */
    public static final void DailyLessonsSection(List list, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(930164637);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColumnMeasurePolicy measurePolicy = RememberPair.columnMeasurePolicy(ArrangementConstants.top, AlignmentConstants.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            String title = ViewUtils2.stringResource(composerImpl, R.string.str_daily_lessons);
            int achievedCount;
            // Counts the achieved items. The ++achievedCount < 0 test catches int overflow and
            // hands it to ListUtils.throwCountOverflow. A list of five with two achieved gives 2,
            // which StatRow shows as "2/3".
            if (list.isEmpty()) {
                achievedCount = 0;
            } else {
                Iterator iterator = list.iterator();
                achievedCount = 0;
                while (iterator.hasNext()) {
                    if (((AchievementUi) iterator.next()).achieved && ++achievedCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // total is passed as 0; StatRow does not use it when drawing.
            StatRow(title, achievedCount, 0, composerImpl, 0);
            ModifierHelpers.spacer(composerImpl, SizeKt.height(modifierCompanion, 20.0F));
            // dirty & 0xe forwards only the list's changed bits, in the same low slot of
            // achievementList's flags.
            ActionRunner.achievementList(list, composerImpl, dirty & 0xe);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LessonCountLambda(list, changed, (byte) 2);
        }
    }

    /**
     * Returns a scale of 1 on both axes.
     */
    public static Scale defaultScale() {
        return new Scale(1.0F, 1.0F);
    }

    /**
     * Draws a padded, clickable column with the delete-account text in the link style. When the
     * caller already set onClick's bits in changed & 6, the composer is not asked whether onClick
     * changed.
     */
    public static final void DeleteAccountButton(Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-91077055);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier padded = AppHelpers.padding(ModifierCompanion.INSTANCE, 20.0F, 10.0F, 0.0F, 30.0F, 4);
            // (dirty & 0xe) == 4 means onClick changed. Only then, or on first composition, is the
            // click wrapper rebuilt, which keeps the clickable modifier stable across
            // recompositions.
            int onClickChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object clickAction = composerImpl.rememberedValue();
            if (onClickChanged != 0 || clickAction == ComposerEmptyMarker.empty) {
                clickAction = new SwitchingFunction0(onClick, (byte) 8);
                composerImpl.updateRememberedValue(clickAction);
            }
            // The modifier chain applies padding, then the clickable, then the background in
            // contentShape, so the padding lies outside the clickable area.
            Modifier buttonModifier = ActionRunner.background(ClickableModifiers.clickable(padded, false, null, null, (Function0) clickAction, 15), ColorKt.surfaceColor, contentShape);
            ColumnMeasurePolicy measurePolicy = RememberPair.columnMeasurePolicy(ArrangementConstants.top, AlignmentConstants.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, buttonModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            String label = ViewUtils2.stringResource(composerImpl, R.string.edit_profile_delete_my_account);
            TextStyle style = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).linkStyle;
            TextComposables.text(label, null, 0L, null, 0L, null, null, 0L, new ZeroGradient(5), 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 130046);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SsoLinkLambda(onClick, changed, (byte) 2);
        }
    }

    /**
     * Lays out title and count at opposite ends of a full-width row. The count text is the count
     * followed by "/3", and total never reaches the screen. total's slot is forced to 0x180 in
     * dirty, so a change to total alone never makes the group run again.
     */
    public static final void StatRow(String title, int count, int total, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(219662795);
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(count) ? 32 : 16) | 0x180;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier rowModifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.spaceBetween, AlignmentConstants.top, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            Key typography = CodecHolder.CODEC;
            TextComposables.text(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.consume(typography)).sectionTitleStyle, composerImpl, dirty & 0xe, 0,
                    131070);
            TextComposables.text(count + "/3", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.consume(typography)).counterStyle, composerImpl, 0, 0,
                    131070);
            composerImpl.end(true);
            // After a full run, total becomes 3, and that value, not the caller's, goes into the
            // restart block. A skipped run keeps the caller's total.
            total = 3;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StepLambda(title, count, total, changed, (byte) 0);
        }
    }

    /**
     * Shows a dialog whose content lambda receives the rating data, the rating, both states,
     * onEvent and a remembered shownState that starts false. Each parameter's changed bits are
     * computed only when the caller left that parameter's slot at zero in changed.
     */
    public static final void RatingDialog(InternalRatingData ratingData, int rating, MutableState firstState, MutableState secondState, Function1 onEvent, DialogProperties dialogProperties, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(588174516);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(ratingData) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(rating) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(firstState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(secondState) ? 2048 : 1024;
        }
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composerImpl.changedInstance(onEvent) ? 16384 : 8192) : dirty) | 0x30000;
        int notChanged = 0;
        DialogProperties properties;
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            // On a full run the dialog uses new DialogProperties(4, true, true). The
            // dialogProperties argument is used only as the value passed to the restart block when
            // the group is skipped.
            properties = new DialogProperties(4, true, true);
            Object stateValue = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyMarker.empty;
            if (stateValue == empty) {
                stateValue = androidx.compose.runtime.l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(stateValue);
            }
            MutableState shownState = (MutableState) stateValue;
            int eventChanged = (0xe000 & dirtyAll) == 16384 ? 1 : notChanged;
            Object dismissAction = composerImpl.rememberedValue();
            if (eventChanged != 0 || dismissAction == empty) {
                // The dismiss callback wraps onEvent and is rebuilt only when onEvent's slot reads
                // 16384 (changed) or on first composition.
                dismissAction = new EventCallbackInvoker(onEvent, (byte) 29);
                composerImpl.updateRememberedValue(dismissAction);
            }
            androidx.compose.ui.window.b.a((Function0) dismissAction, properties,
                    ComposableLambdaKt.rememberComposableLambda(-1604279811, true, new RecomposableLambda(shownState, ratingData, rating, onEvent, firstState, secondState), composerImpl, 54), composerImpl, dirtyAll >> 12 & 0x70 | 0x180, 0);
        } else {
            composerImpl.skipToGroupEnd();
            properties = dialogProperties;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressLambda(ratingData, rating, firstState, secondState, onEvent, properties, changed, (byte) 0);
        }
    }

    /**
     * Draws a circular progress indicator. Bits of defaults mark arguments to replace: 1 sets the
     * modifier to the empty Modifier, 2 sets the stroke width to 4, and 4 sets the color to
     * ColorKt.accentColor. A defaulted argument gets a fixed dirty slot, so it never counts as
     * changed.
     */
    public static final void ProgressIndicator(Modifier modifier, float strokeWidth, long color, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2102108314);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int strokeDefault = defaults & 2;
        if (strokeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(strokeWidth) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && composerImpl.changed(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.startDefaults();
            // When the caller flagged its defaults as already resolved (bit 1 of changed) and the
            // composer is not skipping, the passed values are used as they are; only a defaulted
            // color still has its slot cleared.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // ~0x380 clears the color's three-bit slot, so the indicator below receives no
                    // change information about the color.
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierCompanion.INSTANCE;
                }
                if (strokeDefault != 0) {
                    strokeWidth = 4.0F;
                }
                if ((defaults & 4) != 0) {
                    color = ColorKt.accentColor;
                    dirty &= ~0x380;
                }
            }
            composerImpl.endDefaults();
            // circularProgress takes the color before the stroke width, so the flags are
            // re-slotted. The modifier bits stay at 0xe, the color bits move from 0x380 down to
            // 0x70, and the stroke bits move from 0x70 up to 0x380.
            ProgressIndicators.circularProgress(resolvedModifier, color, strokeWidth, 0L, 0, 0.0F, composerImpl, dirty & 0xe | dirty >> 3 & 0x70 | dirty << 3 & 0x380, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressSectionLambda(resolvedModifier, strokeWidth, color, changed, defaults, (byte) 1);
        }
    }

    /**
     * Draws a full-height box with a background and a centered ProgressIndicator. Bit 1 of
     * defaults replaces the modifier, and bit 2 sets the stroke width to 7. On a full run,
     * backgroundColor, indicatorColor and enabled are set here whatever the caller passed. The
     * bits 0x6480 in dirtyAll fix their slots, so only the modifier and stroke width can make the
     * group run again.
     */
    public static final void ProgressSection(Modifier modifier, float strokeWidth, long backgroundColor, long indicatorColor, boolean enabled, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(174609365);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int strokeDefault = defaults & 2;
        if (strokeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(strokeWidth) ? 32 : 16;
        }
        int dirtyAll = dirty | 0x6480;
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composerImpl.startDefaults();
            int dirtyResolved;
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                dirtyResolved = dirtyAll & ~0x1f80;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierCompanion.INSTANCE;
                }
                if (strokeDefault != 0) {
                    strokeWidth = 7.0F;
                }
                backgroundColor = GradientStop.copyColor(ColorKt.surfaceColor, 0.5F, 0.0F, 0.0F, 0.0F, 14);
                indicatorColor = ColorKt.accentColor;
                dirtyResolved = dirtyAll & ~0x1f80;
                enabled = true;
            }
            composerImpl.endDefaults();
            Alignment center = AlignmentConstants.center;
            // enabled drives SurfaceModifiers.conditional with a DispatchLambda3 modifier. The
            // result is then given full height and the background in contentShape.
            Modifier boxModifier = ActionRunner.background(SizeKt.fillMaxHeight(SurfaceModifiers.conditional(resolvedModifier, enabled, new DispatchLambda3((byte) 6), composerImpl, dirtyResolved & 0xe | 0x30), 1.0F), backgroundColor, contentShape);
            MeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            // The inner indicator gets defaults = 1, so its modifier becomes the empty Modifier,
            // while the stroke width's bits pass through in the same 0x70 slot.
            ProgressIndicator(null, strokeWidth, indicatorColor, composerImpl, dirtyResolved & 0x70, 1);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressLambda2(resolvedModifier, strokeWidth, backgroundColor, indicatorColor, enabled, changed, defaults);
        }
    }

    /**
     * Delegates to PlanCard. dirty & 0x7e forwards both the plan and selected slots unchanged,
     * since the two functions take their parameters in the same order.
     */
    public static final void PlanItem(PlanUiState plan, boolean selected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1913490130);
        int dirty = (composerImpl.changed(plan) ? 4 : 2) | changed | (composerImpl.changed(selected) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PlanCard(plan, selected, composerImpl, dirty & 0x7e);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlanItemLambda(plan, selected, changed, (byte) 0);
        }
    }

    /**
     * Draws a card 210 high at full width, with a border in the accent color when selected and the
     * inactive color otherwise. Inside is a centered column of title, optional badge, subtitle and
     * price. A box node is emitted with a column node inside it, and the two end(true) calls at
     * the end close them in reverse order.
     */
    public static final void PlanCard(PlanUiState plan, boolean selected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(792487560);
        int dirty = changed | (composerImpl.changed(plan) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier cardModifier = UiHelpers.border(AppHelpers.padding(SizeKt.fillMaxWidth(SizeKt.height(modifierCompanion, 210.0F), 1.0F), 0.0F, 14.0F, 0.0F, 12.0F, 5), 2.0F, selected ? ColorKt.accentColor : ColorKt.inactiveColor,
                    CornerRadiusUtils.roundedCorner(25.0F));
            MeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentConstants.topCenter, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            Updater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            Updater.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            Updater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 applyBlock = androidx.compose.ui.node.d.h;
            Updater.apply(composerImpl, applyBlock);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(composerImpl, materialized, setModifier);
            Modifier columnModifier = AppHelpers.paddingSymmetric(modifierCompanion, 20.0F, 25.0F);
            HorizontalBias centerHorizontally = AlignmentConstants.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = RememberPair.columnMeasurePolicy(ArrangementConstants.center, centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Updater.set(composerImpl, columnLocalMap, setLocalMap);
            MiscUtils.setKeyHashAndApply(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyBlock);
            Updater.set(composerImpl, columnMaterialized, setModifier);
            String title = plan.title;
            TextStyle titleStyle;
            if (selected) {
                // Each branch opens a replace group with its own key, so toggling selected swaps
                // groups instead of reusing slots filled by the other branch.
                composerImpl.startReplaceGroup(337328255);
                titleStyle = AppTheme.typography(composerImpl).selectedStyle;
            } else {
                composerImpl.startReplaceGroup(337329796);
                titleStyle = AppTheme.typography(composerImpl).unselectedStyle;
            }
            composerImpl.end(false);
            Alignment center = AlignmentConstants.center;
            MutexFactory.autoSizeText(title, new AlignmentModifierElement(centerHorizontally), 0L, null, null, 0L, TextUnits.sp(12), AppTheme.typography(composerImpl).captionStyle.spanStyle.fontWeight, 0L, center, 2, false, 1, 0, null, titleStyle,
                    0.0F, composerImpl, 1572864);
            // A non-null badge adds a spacer of height 4 and the badge text. The else branch opens
            // and closes an empty group under a different key, so both paths leave a balanced
            // group structure.
            if (plan.badge != null) {
                MiscUtils.spacerThenGroup(4.0F, 1867714654, composerImpl, composerImpl, modifierCompanion);
                String badge = plan.badge;
                TextStyle badgeStyle = TextStyle.copy(AppTheme.typography(composerImpl).badgeStyle, 0L, 0L, null, null, null, 0L, FontFamilyDefaults.defaultFamily, null, 0, 0, 0L, null, 16773119);
                TextComposables.text(badge, null, 0L, null, 0L, null, null, 0L, new ZeroGradient(3), 0L, 0, false, 0, 0, badgeStyle, composerImpl, 0, 0, 130046);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1868075990);
                composerImpl.end(false);
            }
            String subtitle = plan.subtitle;
            TextStyle subtitleStyle;
            if (selected) {
                composerImpl.startReplaceGroup(337359359);
                subtitleStyle = AppTheme.typography(composerImpl).selectedStyle;
            } else {
                composerImpl.startReplaceGroup(337360900);
                subtitleStyle = AppTheme.typography(composerImpl).unselectedStyle;
            }
            composerImpl.end(false);
            MutexFactory.autoSizeText(subtitle, new AlignmentModifierElement(centerHorizontally), 0L, null, null, 0L, TextUnits.sp(12), AppTheme.typography(composerImpl).captionStyle.spanStyle.fontWeight, 0L, center, 2, false, 1, 0, null, subtitleStyle,
                    0.0F, composerImpl, 1572864);
            ModifierHelpers.spacer(composerImpl, SizeKt.height(modifierCompanion, 20.0F));
            String price = plan.price;
            // The price style copies descriptionStyle with LetterSpacingDefaults.value as its
            // letter spacing.
            TextStyle priceStyle = TextStyle.copy(AppTheme.typography(composerImpl).descriptionStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 0, LetterSpacingDefaults.value, null, 16646143);
            TextComposables.text(price, null, 0L, null, 0L, null, null, 0L, new ZeroGradient(3), 0L, 0, false, 0, 0, priceStyle, composerImpl, 0, 0, 130046);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlanItemLambda(plan, selected, changed, (byte) 1);
        }
    }

    /**
     * Shows a spinner while loading, or otherwise the record button with its active, inactive and
     * disabled icons. The cancel callback, disabled-click callback and enabled state passed in are
     * used only when the group is skipped, where they go to the restart block. A full run
     * substitutes remembered defaults, created once per call site, with enabled starting true.
     */
    public static final void RecordButton(boolean loading, Function0 onRecordStart, Function0 onRecordStop, Function0 onRecordCancel,
            Function0 onDisabledClick, StateHolder6 enabledState, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(23678974);
        // The cancel, disabled-click and state slots are filled with the constant bits 0x30 and
        // 0x1b6000. Only loading, onRecordStart and onRecordStop can make the group run again.
        int dirty = changed | (composerImpl.changed(loading) ? 4 : 2) | 0x30 | (composerImpl.changedInstance(onRecordStart) ? 256 : 128) | (composerImpl.changedInstance(onRecordStop) ? 2048 : 1024)
                | 0x1b6000;
        Function0 resolvedCancel;
        Function0 resolvedDisabledClick;
        StateHolder6 resolvedEnabledState;
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object cancelValue = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyMarker.empty;
            if (cancelValue == empty) {
                cancelValue = new DefaultProviderSupplier((byte) 7);
                composerImpl.updateRememberedValue(cancelValue);
            }
            resolvedCancel = (Function0) cancelValue;
            Object disabledClickValue = composerImpl.rememberedValue();
            if (disabledClickValue == empty) {
                disabledClickValue = new DefaultProviderSupplier((byte) 8);
                composerImpl.updateRememberedValue(disabledClickValue);
            }
            resolvedDisabledClick = (Function0) disabledClickValue;
            Object stateValue = composerImpl.rememberedValue();
            if (stateValue == empty) {
                stateValue = androidx.compose.runtime.l.g(Boolean.TRUE);
                composerImpl.updateRememberedValue(stateValue);
            }
            MutableState enabled = (MutableState) stateValue;
            if (!loading) {
                composerImpl.startReplaceGroup(1046429735);
                long tint = ColorKt.recordTint;
                // dirty >> 6 moves onRecordStart's bits from 0x380 to 0xe and onRecordStop's from
                // 0x1c00 to 0x70, their first two positions in recordButton. For example, a
                // changed onRecordStart (256) becomes 4.
                int shifted = dirty >> 6;
                PainterResolver.recordButton(onRecordStart, onRecordStop, resolvedCancel, resolvedDisabledClick, null, 40.0F, 0.0F, tint,
                        R.drawable.ic_audio_recording_active_2, R.drawable.ic_audio_recording_inactive_2,
                        R.drawable.ic_audio_recording_disable_2, enabled, null, null, false, null, null, null, composerImpl,
                        shifted & 0x70 | (shifted & 0xe | 0x30000) | 0xd80, 48, 258128);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1046118371);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The loading path draws a centered box of size 60 holding a ProgressSection of
                // size 20 with stroke width 3. defaults = 28 marks both colors and enabled as
                // defaulted, and ProgressSection sets those itself on a full run.
                Modifier boxModifier = SizeKt.size(modifierCompanion, 60.0F);
                MeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentConstants.center, false);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
                ComposeUiNode.Companion.getClass();
                Function0 factory = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
                Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
                Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                ProgressSection(SizeKt.size(modifierCompanion, 20.0F), 3.0F, 0L, 0L, false, composerImpl, 54, 28);
                // end(true) closes the box node, and end(false) closes the replace group opened
                // for this branch.
                composerImpl.end(true);
                composerImpl.end(false);
            }
            resolvedEnabledState = enabled;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedCancel = onRecordCancel;
            resolvedDisabledClick = onDisabledClick;
            resolvedEnabledState = enabledState;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RecordLambda(loading, onRecordStart, onRecordStop, resolvedCancel, resolvedDisabledClick, resolvedEnabledState, changed);
        }
    }

    /**
     * Draws a box 80 high with an optional loading overlay and a row that holds an optional label
     * plus either a spinner or the record button. Bit 1 of defaults replaces the label with the
     * practice string, and bit 2 replaces the style with the body style. changed covers the
     * leading parameters; changed1 carries the slots for loading and showOverlayState.
     */
    public static final void PracticeButton(String label, TextStyle labelStyle, StateHolder6 enabledState, StateHolder6 showLabelState, Modifier modifier, Function0 onRecordStart, Function0 onRecordStop,
            Function0 onRecordCancel, Function0 onDisabledClick, boolean loading, StateHolder6 showOverlayState, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1310523155);
        int dirty;
        String resolvedLabel;
        if ((changed & 6) == 0) {
            int labelFlag;
            if ((defaults & 1) == 0) {
                resolvedLabel = label;
                if (composerImpl.changed(label)) {
                    labelFlag = 4;
                } else {
                    labelFlag = 2;
                }
            } else {
                resolvedLabel = label;
                labelFlag = 2;
            }
            dirty = labelFlag | changed;
        } else {
            resolvedLabel = label;
            dirty = changed;
        }
        int unchangedFlag = 16;
        TextStyle resolvedStyle;
        if ((changed & 0x30) == 0) {
            int styleFlag;
            if ((defaults & 2) == 0) {
                resolvedStyle = labelStyle;
                if (composerImpl.changed(labelStyle)) {
                    styleFlag = 32;
                } else {
                    styleFlag = 16;
                }
            } else {
                resolvedStyle = labelStyle;
                styleFlag = 16;
            }
            dirty |= styleFlag;
        } else {
            resolvedStyle = labelStyle;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabledState) ? 256 : 128;
        }
        // The modifier and disabled-click slots get the fixed bits 0x6000 and 0x6000000, so
        // neither argument can make the group run again.
        int dirtyCallbacks = ((changed & 0xc00) == 0 ? dirty | (composerImpl.changed(showLabelState) ? 2048 : 1024) : dirty) | 0x6000;
        if ((changed & 0x30000) == 0) {
            dirtyCallbacks |= composerImpl.changedInstance(onRecordStart) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyCallbacks |= composerImpl.changedInstance(onRecordStop) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyCallbacks |= composerImpl.changedInstance(onRecordCancel) ? 8388608 : 4194304;
        }
        int dirtyAll = dirtyCallbacks | 0x6000000;
        if ((defaults & 0x200) != 0) {
            dirtyAll = dirtyCallbacks | 0x36000000;
        } else if ((0x30000000 & changed) == 0) {
            dirtyAll |= composerImpl.changed(false) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(loading) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty1All = (changed1 & 0x30) == 0 ? dirty1 | (composerImpl.changed(showOverlayState) ? 32 : unchangedFlag) : dirty1;
        Function0 resolvedDisabledClick;
        Modifier resolvedModifier;
        // The group runs if either int has a slot away from its unchanged value, tested with mask
        // 0x12492493 on dirtyAll and 0x13 on dirty1All.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x13) != 18)) {
            composerImpl.startDefaults();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirtyAll &= ~0xe;
                }
                dirtyAll = (defaults & 2) != 0 ? dirtyAll & ~0x70 : dirtyAll;
                resolvedModifier = modifier;
                resolvedDisabledClick = onDisabledClick;
            } else {
                if ((defaults & 1) != 0) {
                    // The default label is upper-cased with Locale.ROOT, so its casing does not
                    // depend on the device locale.
                    resolvedLabel = ViewUtils2.stringResource(composerImpl, R.string.str_practice).toUpperCase(Locale.ROOT);
                    dirtyAll &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    resolvedStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).bodyStyle;
                    dirtyAll &= ~0x70;
                }
                Object disabledClickValue = composerImpl.rememberedValue();
                if (disabledClickValue == ComposerEmptyMarker.empty) {
                    disabledClickValue = new DefaultProviderSupplier((byte) 9);
                    composerImpl.updateRememberedValue(disabledClickValue);
                }
                resolvedDisabledClick = (Function0) disabledClickValue;
                // On this path the modifier argument is replaced by the empty Modifier, and the
                // disabled-click callback becomes a remembered default made once per call site.
                resolvedModifier = modifierCompanion;
            }
            composerImpl.endDefaults();
            Modifier boxModifier = SizeKt.height(modifierCompanion, 80.0F);
            Alignment topStart = AlignmentConstants.topStart;
            MeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            Updater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            Updater.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            Updater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 applyBlock = androidx.compose.ui.node.d.h;
            Updater.apply(composerImpl, applyBlock);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(composerImpl, materialized, setModifier);
            // showOverlayState is read during composition, so a change to it recomposes this
            // function.
            boolean showOverlay = (Boolean) showOverlayState.getValue();
            ClipModifiers boxScope = ClipModifiers.INSTANCE;
            if (showOverlay) {
                composerImpl.startReplaceGroup(1380411375);
                // The overlay is emitted before the row, so the row is drawn on top of it inside
                // the box.
                AsyncResultBase.loadingOverlay(boxScope.align(modifierCompanion, topStart), composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1380497865);
                composerImpl.end(false);
            }
            Modifier rowModifier = boxScope.align(resolvedModifier, AlignmentConstants.center);
            VerticalAlignment centerVertically = AlignmentConstants.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rowPolicy, setMeasurePolicy);
            Updater.set(composerImpl, rowLocalMap, setLocalMap);
            MiscUtils.setKeyHashAndApply(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyBlock);
            Updater.set(composerImpl, rowMaterialized, setModifier);
            if ((Boolean) showLabelState.getValue()) {
                composerImpl.startReplaceGroup(583119955);
                // The label color is the style's color passed to copyColor with 1.0 when
                // enabledState is true and 0.2 when it is false.
                TextStyle style = TextStyle.copy(resolvedStyle,
                        GradientStop.copyColor(resolvedStyle.getColor(), ((Boolean) enabledState.getValue()).booleanValue() ? 1.0F : 0.2F, 0.0F, 0.0F, 0.0F, 14), 0L,
                        null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                TextComposables.text(resolvedLabel, AppHelpers.padding(modifierCompanion, 10.0F, 0.0F, 4.0F, 0.0F, 10), 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1,
                        0, style, composerImpl, dirtyAll & 0xe | 0x30, 24960, 110588);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(583735429);
                composerImpl.end(false);
            }
            if (loading) {
                composerImpl.startReplaceGroup(583815874);
                ProgressSection(SizeKt.size(AppHelpers.paddingAll(modifierCompanion, 5.0F), 20.0F), 3.0F, 0L, 0L, false, composerImpl, 54, 28);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(584078320);
                long tint = ColorKt.recordTint;
                // dirtyAll >> 15 shifts onRecordStart's slot from 0x70000 to 0xe and the next
                // three callback slots into recordButton's 0x70, 0x380 and 0x1c00. For example, a
                // changed onRecordStart (131072) becomes 4.
                int shifted = dirtyAll >> 15;
                PainterResolver.recordButton(onRecordStart, onRecordStop, onRecordCancel, resolvedDisabledClick, null, 40.0F, 0.0F, tint,
                        R.drawable.ic_audio_recording_active_2, R.drawable.ic_audio_recording_inactive_2,
                        R.drawable.ic_audio_recording_disable_2, enabledState, null, null, false, null, null, null, composerImpl,
                        shifted & 0xe | 0x30000 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00, dirtyAll >> 3 & 0x70, 258128);
                composerImpl.end(false);
            }
            // Closes the row node, then the box node.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedDisabledClick = onDisabledClick;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new FieldLambda(resolvedLabel, resolvedStyle, enabledState, showLabelState, resolvedModifier, onRecordStart, onRecordStop, onRecordCancel, resolvedDisabledClick, loading, showOverlayState, changed, changed1, defaults);
        }
    }

    /**
     * Composes one lazy item by passing key and a remembered content lambda to
     * SaveableHolder.provide. The lambda captures index, itemProvider and key, and dirty covers
     * all four arguments.
     */
    public static final void ItemContent(LazyItemProvider itemProvider, Object holder, int index, Object key, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1439843069);
        int dirty = (composerImpl.changed(itemProvider) ? 4 : 2) | changed | (composerImpl.changed(holder) ? 32 : 16) | (composerImpl.changed(index) ? 256 : 128) | (composerImpl.changed(key) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ((SaveableHolder) holder).provide(key, ComposableLambdaKt.rememberComposableLambda(980966366, true, new MessageLambda(index, itemProvider, key), composerImpl, 54), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda4(itemProvider, holder, index, key, changed);
        }
    }

    /**
     * Same column layout and achieved-item counting as DailyLessonsSection, under the streaks
     * title.
     */
    public static final void StreaksSection(List list, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2032654202);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColumnMeasurePolicy measurePolicy = RememberPair.columnMeasurePolicy(ArrangementConstants.top, AlignmentConstants.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            String title = ViewUtils2.stringResource(composerImpl, R.string.str_streaks);
            int achievedCount;
            if (list.isEmpty()) {
                achievedCount = 0;
            } else {
                Iterator iterator = list.iterator();
                achievedCount = 0;
                while (iterator.hasNext()) {
                    if (((AchievementUi) iterator.next()).achieved && ++achievedCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            StatRow(title, achievedCount, 0, composerImpl, 0);
            ModifierHelpers.spacer(composerImpl, SizeKt.height(modifierCompanion, 20.0F));
            ActionRunner.achievementList(list, composerImpl, dirty & 0xe);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LessonCountLambda(list, changed, (byte) 3);
        }
    }

    /**
     * Packs start into the high 32 bits and end into the low 32 bits; (3, 7) gives
     * 0x0000000300000007. Negative arguments go to RangeChecks.fail, and packing goes ahead if
     * that call returns.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            RangeChecks.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long packed = end & 0xffffffffL | (long) start << 32;
        int sentinel = SelectionUtils.sentinel;
        return packed;
    }

    /**
     * Draws the paywall sheet: a box of fractional height with rounded top corners and a surface
     * background, holding a lazy list of plans and a call-to-action footer aligned to the bottom.
     * Nested scrolling depends on expanded and the list state. The slot order of changed differs
     * from the signature: modifier, state, selectedPlan, onContinue, planType, expanded,
     * heightFraction, onEvent, footerVariant.
     */
    public static final void PaywallContent(float heightFraction, int changed, Composer composer, Modifier modifier, SelectedPlanState selectedPlan, PaywallScreenUiState state, PaywallCTAFooterVariants footerVariant,
            PlanUiType planType, Function1 onContinue, Function1 onEvent, boolean expanded) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1718479210);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(selectedPlan) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onContinue) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // planType and footerVariant are compared by ordinal.
            dirty |= composerImpl.changed(planType.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(expanded) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(heightFraction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onEvent) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changed(footerVariant.ordinal()) ? 67108864 : 33554432;
        }
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            boolean yearly;
            if (planType == PlanUiType.Year) {
                yearly = true;
            } else {
                yearly = false;
            }
            Object interactionValue = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyMarker.empty;
            SubchannelPicker interactionSource = (SubchannelPicker) (interactionValue == empty ? BuilderUtils.rememberInteractionSource(composerImpl) : interactionValue);
            androidx.compose.foundation.lazy.b listState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            // eventFlags == 8388608 means onEvent changed. That test gates every remembered lambda
            // below that captures onEvent.
            int eventFlags = dirty & 0x1c00000;
            int eventChanged = eventFlags == 8388608 ? 1 : 0;
            Object scrollEndValue = composerImpl.rememberedValue();
            if (eventChanged != 0 || scrollEndValue == empty) {
                scrollEndValue = new ClickLambda(onEvent, (byte) 22);
                composerImpl.updateRememberedValue(scrollEndValue);
            }
            Function0 onScrollEnd = (Function0) scrollEndValue;
            int shifted = dirty >> 15;
            // shifted & 0xe picks expanded's bits, moved down from 0x70000.
            SwipeGate nestedScroll = CornerTreatments.rememberNestedScroll(expanded, listState, onScrollEnd, composerImpl, shifted & 0xe);
            int expandedFlags = dirty & 0x70000;
            int outsideChanged = (expandedFlags == 131072 ? 1 : 0) | (eventFlags == 8388608 ? 1 : 0);
            Object outsideClickValue = composerImpl.rememberedValue();
            if (outsideChanged != 0 || outsideClickValue == empty) {
                outsideClickValue = new ScrollLambda(onEvent, expanded, (byte) 4);
                composerImpl.updateRememberedValue(outsideClickValue);
            }
            Function0 onOutsideClick = (Function0) outsideClickValue;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier clickableModifier = ClickableModifiers.clickableWithSource(modifierCompanion, interactionSource, null, false, null, null, onOutsideClick, 28);
            // The chain applies the height fraction, then the nested scroll connection, then the
            // background with top corners of 25, then the clickable that calls onOutsideClick.
            Modifier sheetModifier = ActionRunner.background(androidx.compose.ui.input.nestedscroll.c.a(SizeKt.fillMaxHeight(modifier, heightFraction), nestedScroll, null), ColorKt.surfaceColor,
                    CornerRadiusUtils.roundedCornerPartial(25.0F, 25.0F, 0.0F, 0.0F, 12)).then(clickableModifier);
            MeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentConstants.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, sheetModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            Modifier listModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F);
            int dismissChanged = eventFlags == 8388608 ? 1 : 0;
            Object dismissValue = composerImpl.rememberedValue();
            if (dismissChanged != 0 || dismissValue == empty) {
                dismissValue = new ClickLambda(onEvent, (byte) 23);
                composerImpl.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            // A collapsed sheet adds a ModifierLambda built from expanded, onDismiss and a
            // FocusLambda to the list modifier; an expanded sheet leaves the list modifier as it
            // is.
            if (!expanded) {
                Boolean expandedValue = expanded;
                FocusLambda focusLambda = new FocusLambda(onDismiss, (byte) 1);
                ModifierFactory modifierFactory = ModifierFactories.instance;
                listModifier = listModifier.then(new ModifierLambda(expandedValue, onDismiss, focusLambda, 4));
            }
            HorizontalBias centerHorizontally = AlignmentConstants.centerHorizontally;
            PaddingValues contentPadding = AppHelpers.paddingValues(20.0F, 0.0F, 20.0F, 120.0F, 2);
            int continueFlags = dirty & 0x1c00;
            int stateFlags = dirty & 0x70;
            // The plan content lambda is rebuilt when expanded, onEvent, selectedPlan, onContinue,
            // state, planType or the derived yearly flag changed.
            boolean contentChanged = expandedFlags == 131072 | eventFlags == 8388608 | (dirty & 0x380) == 256 | continueFlags == 2048 | stateFlags == 32 | composerImpl.changed(yearly)
                    | (0xe000 & dirty) == 16384;
            Object contentValue = composerImpl.rememberedValue();
            if (contentChanged || contentValue == empty) {
                PlanSelectLambda planSelectLambda = new PlanSelectLambda(onEvent, expanded, selectedPlan, onContinue, state, planType, yearly);
                composerImpl.updateRememberedValue(planSelectLambda);
                contentValue = planSelectLambda;
            }
            // dirty << 6 & 0x1c00000 moves expanded's bits from 0x70000 into the 0x1c00000 slot of
            // lazyColumn's flags.
            Axis.lazyColumn(listModifier, listState, contentPadding, null, centerHorizontally, null, expanded, null, (Function1) contentValue, composerImpl, dirty << 6 & 0x1c00000 | 0x30180, 344);
            Modifier footerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment bottomCenter = AlignmentConstants.bottomCenter;
            Modifier alignedFooter = ClipModifiers.INSTANCE.align(footerModifier, bottomCenter);
            int continueChanged = continueFlags == 2048 ? 1 : 0;
            Object continueValue = composerImpl.rememberedValue();
            if (continueChanged != 0 || continueValue == empty) {
                continueValue = new ClickLambda(onContinue, (byte) 24);
                composerImpl.updateRememberedValue(continueValue);
            }
            // stateFlags keeps state's slot, and shifted & 0x1c00 carries footerVariant's bits
            // down from 0xe000000.
            CornerTreatments.ctaFooter(alignedFooter, state, (Function0) continueValue, footerVariant, 0.0F, 0.0F, composerImpl, stateFlags | shifted & 0x1c00, 48);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PaywallContentLambda2(modifier, state, selectedPlan, onContinue, planType, expanded, heightFraction, onEvent, footerVariant, changed);
        }
    }

    /**
     * Same column layout and achieved-item counting as DailyLessonsSection, under the vocabulary
     * title.
     */
    public static final void VocabularySection(List list, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-903784807);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColumnMeasurePolicy measurePolicy = RememberPair.columnMeasurePolicy(ArrangementConstants.top, AlignmentConstants.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.apply(composerImpl, androidx.compose.ui.node.d.h);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            String title = ViewUtils2.stringResource(composerImpl, R.string.str_vocabulary);
            int achievedCount;
            if (list.isEmpty()) {
                achievedCount = 0;
            } else {
                Iterator iterator = list.iterator();
                achievedCount = 0;
                while (iterator.hasNext()) {
                    if (((AchievementUi) iterator.next()).achieved && ++achievedCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            StatRow(title, achievedCount, 0, composerImpl, 0);
            ModifierHelpers.spacer(composerImpl, SizeKt.height(modifierCompanion, 20.0F));
            ActionRunner.achievementList(list, composerImpl, dirty & 0xe);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LessonCountLambda(list, changed, (byte) 1);
        }
    }

    /**
     * Shows the card for the element of state.plans chosen by CollectionsKt.M. Only selected's
     * bits are forwarded, so PlanCard checks the plan for changes itself.
     */
    public static final void PaywallPlanSection(PaywallScreenUiState state, boolean selected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(279873942);
        int dirty = (composerImpl.changed(state) ? 4 : 2) | changed | (composerImpl.changed(selected) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PlanCard((PlanUiState) CollectionsKt.M(state.plans), selected, composerImpl, dirty & 0x70);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlanCardLambda(state, selected, changed, (byte) 3);
        }
    }

    /**
     * Converts pairs into a Bundle, casting each first component to a String key and choosing the
     * put method from the runtime class of the second. A later pair with the same key overwrites
     * an earlier one.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored through putString, so the key is still present.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                Class componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else {
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        // An array of any other non-Serializable component type goes to
                        // failIllegalValue, and null is returned if that call returns.
                        MessageHelpers.failIllegalValue(34, "Illegal value array type ", componentType.getCanonicalName(), " for key \"", key);
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                // A value of any remaining type that is not SizeF fails the same way.
                if (!(value instanceof SizeF)) {
                    MessageHelpers.failIllegalValue(34, "Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key);
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    /**
     * Reports through WarningLogger.fail when the maximum on the scroll axis is Integer.MAX_VALUE,
     * meaning unbounded. The vertical orientation checks max height; any other orientation checks
     * max width.
     */
    public static final void checkScrollConstraints(long constraints, Orientation orientation) {
        if (orientation == Orientation.Vertical) {
            if (AlignmentConstants2.maxHeight(constraints) == Integer.MAX_VALUE) {
                WarningLogger.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (AlignmentConstants2.maxWidth(constraints) == Integer.MAX_VALUE) {
            WarningLogger.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    /**
     * Clamps both ends of a packed range into [0, max]. When neither end moved, the original long
     * is returned without repacking. Start -2 and end 10 with max 5 become 0 and 5 and are
     * repacked.
     */
    public static final long coerceRange(int max, long range) {
        int sentinel = SelectionUtils.sentinel;
        int start = (int) (range >> 32);
        int coercedEnd = 0;
        int coercedStart = start < 0 ? 0 : start;
        if (coercedStart > max) {
            coercedStart = max;
        }
        // end is the low 32 bits read as a signed int, so a value with bit 31 set counts as
        // negative and clamps to 0.
        int end = (int) (range & 4294967295L);
        if (end >= 0) {
            coercedEnd = end;
        }
        if (coercedEnd > max) {
            coercedEnd = max;
        }
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return packRange(coercedStart, coercedEnd);
    }

    /**
     * Two null arrays count as equal, and exactly one null counts as unequal; otherwise
     * Arrays.equals decides.
     */
    public static boolean floatArraysEqual(float[] first, float[] second) {
        if (first == null || second == null) {
            return first == null && second == null;
        }
        return Arrays.equals(first, second);
    }

    // Fully reduces a field element modulo 2^255 - 19 and encodes it as 32 little-endian bytes.
    public static byte[] toBytes(long[] input) {
        // Works on a copy of the first ten limbs, so the caller's array is not modified.
        long[] limbs = Arrays.copyOf(input, 10);
        int[] shifts = limbShifts;
        // Two borrow passes make the limbs non-negative. For a negative limb, value >> 31 & value
        // keeps the value, and the shift gives the negated number of units to borrow. For example,
        // -5 with shift 26 gives borrow 1, so the limb becomes 2^26 - 5 and the next limb loses 1.
        // A non-negative limb below 2^31 gives 0 and is left alone.
        for (int pass = 0; pass < 2; pass++) {
            int limb = 0;
            while (limb < 9) {
                long value = limbs[limb];
                int shift = shifts[limb & 1];
                int borrow = -(int) ((value >> 31 & value) >> shift);
                limbs[limb] = value + (borrow << shift);
                limb++;
                limbs[limb] -= (long) borrow;
            }
            // Limb 9's borrow weighs 2^255, so it is taken from limb 0 multiplied by 19.
            long top = limbs[9];
            int topBorrow = -(int) ((top >> 31 & top) >> 25);
            limbs[9] = top + (topBorrow << 25);
            limbs[0] -= (long) (topBorrow * 19);
        }
        // A last borrow on limb 0 covers a negative value left there by the limb 9 fold of the
        // second pass.
        long first = limbs[0];
        int firstBorrow = -(int) ((first >> 31 & first) >> 26);
        limbs[0] = first + (firstBorrow << 26);
        limbs[1] -= (long) firstBorrow;
        int[] masks = limbMasks;
        // Two carry passes trim each limb to 26 or 25 bits and add the excess to the next limb.
        for (int pass = 0; pass < 2; pass++) {
            int limb = 0;
            while (limb < 9) {
                long value = limbs[limb];
                int parity = limb & 1;
                int shift = shifts[parity];
                limbs[limb] = value & masks[parity];
                limb++;
                limbs[limb] += (long) (int) (value >> shift);
            }
        }
        // Bits above 25 in limb 9 wrap into limb 0 multiplied by 19. The value is then below 2^255
        // but may still be at or above the prime.
        long top = limbs[9];
        limbs[9] = top & 0x1ffffffL;
        // mask becomes all ones only when the value is at least 2^255 - 19. That requires limb 0
        // to be at least 2^26 - 19 (67108845) and every other limb to equal its full mask, which
        // the loop below checks.
        int mask = ~((int) (limbs[0] += (long) ((int) (top >> 25) * 19)) - 67108845 >> 31);
        for (int limb = 1; limb < 10; limb++) {
            // ~(limb ^ mask) is all ones exactly when the limb equals its mask. The shifted ANDs
            // fold all 32 bits into bit 31, and the arithmetic shift turns that bit into 0 or -1,
            // with no branch on the value.
            int bits = ~((int) limbs[limb] ^ masks[limb & 1]);
            int bits16 = bits & bits << 16;
            int bits8 = bits16 & bits16 << 8;
            int bits4 = bits8 & bits8 << 4;
            int bits2 = bits4 & bits4 << 2;
            mask &= (bits2 & bits2 << 1) >> 31;
        }
        // When mask is set, the prime is subtracted limb by limb: 2^26 - 19 from limb 0, then 2^25
        // - 1 and 2^26 - 1 alternately. The result is the canonical value below the prime.
        limbs[0] -= (long) (0x3ffffed & mask);
        long secondLimb = limbs[1];
        long oddMask = 0x1ffffff & mask;
        limbs[1] = secondLimb - oddMask;
        for (int limb = 2; limb < 10; limb += 2) {
            limbs[limb] -= (long) (0x3ffffff & mask);
            limbs[limb + 1] -= oddMask;
        }
        // Shifts each limb to its bit position within its starting byte, ready for splitting into
        // bytes.
        for (int limb = 0; limb < 10; limb++) {
            limbs[limb] <<= bitShifts[limb];
        }
        byte[] bytes = new byte[32];
        // Neighbouring limbs share a byte, so bytes are ORed rather than assigned. For example,
        // limb 0's top two bits and limb 1's low six bits both land in byte 3.
        for (int limb = 0; limb < 10; limb++) {
            int offset = bitOffsets[limb];
            long current = bytes[offset];
            long value = limbs[limb];
            bytes[offset] = (byte) (int) (current | value & 0xffL);
            int offset1 = offset + 1;
            bytes[offset1] = (byte) (int) (bytes[offset1] | value >> 8 & 0xffL);
            int offset2 = offset + 2;
            bytes[offset2] = (byte) (int) (bytes[offset2] | value >> 16 & 0xffL);
            int offset3 = offset + 3;
            bytes[offset3] = (byte) (int) (bytes[offset3] | value >> 24 & 0xffL);
        }
        return bytes;
    }

    /**
     * Reads each limb as a little-endian 32-bit window starting at bitOffsets[i], shifts off the
     * bits of the previous limb, and masks to 26 or 25 bits. bytes needs at least 32 entries. Bit
     * 255 falls outside limb 9's mask and is dropped. Values between the prime and 2^255 - 1 are
     * kept as they are, not reduced.
     */
    public static long[] fromBytes(byte[] bytes) {
        long[] limbs = new long[10];
        for (int i = 0; i < 10; i++) {
            int offset = bitOffsets[i];
            limbs[i] = (bytes[offset] & 0xff | (long) (bytes[offset + 1] & 0xff) << 8 | (long) (bytes[offset + 2] & 0xff) << 16
                    | (long) (bytes[offset + 3] & 0xff) << 24) >> bitShifts[i] & limbMasks[i & 1];
        }
        return limbs;
    }

    /**
     * Builds the error text for a value that cannot be stored in a Bundle, placing the value's
     * string form first.
     */
    public static final String unsaveableMessage(Object obj) {
        return obj + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Builds channel masks from audio descriptors on API 31 and later; older platforms or a null
     * list give an empty list. Only descriptors whose standard is 1 are read, and their payload
     * must be three bytes; any other length is logged and skipped. The TreeSet's reversed
     * comparator orders masks descending by the extracted key and drops entries whose keys are
     * equal.
     */
    public static ImmutableList audioChannelLayouts(List list) {
        if (Build.VERSION.SDK_INT >= 31 && list != null) {
            TreeSet set = new TreeSet<>(Comparator.comparing(new ChannelKeyExtractor((byte) 0)).reversed());
            for (Object item : list) {
                AudioDescriptor descriptor = CommunicationDeviceUtils.toAudioDescriptor(item);
                if (CommunicationDeviceUtils.getStandard(descriptor) == 1) {
                    byte[] sad = CommunicationDeviceUtils.getDescriptor(descriptor);
                    if (sad.length != 3) {
                        SurfaceModifiers.logWarning("AudioDescriptorUtil", "Invalid SAD length: " + sad.length);
                        continue;
                    }
                    byte first = sad[0];
                    // The low three bits of the first byte hold the channel count minus one, and
                    // bits 3 to 6 hold a format code; only format code 1 is kept. A first byte of
                    // 0x0F gives 8 channels with format code 1.
                    int channelCount = (first & 7) + 1;
                    if ((first >> 3 & 0xf) == 1) {
                        set.add(TimeUtils.channelMask(channelCount));
                    }
                }
            }
            return ImmutableList.copyOf(set);
        }
        return ImmutableList.of();
    }

    /**
     * Abstract hooks that subclasses implement. None of the static helpers above call them.
     */
    public abstract int getSize(View view, ViewGroup.MarginLayoutParams params);

    public abstract int getViewEdge();

    public abstract ViewPropertyAnimator getViewTranslationAnimator(View view, int targetTranslation);
}
