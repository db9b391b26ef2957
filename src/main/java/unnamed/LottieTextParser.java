/*
 * Reads a Lottie text document JSON object into a TextDocumentData. Each key is matched against
 * FIELD_NAMES, and its index in that list selects which field the value fills. Keys not in the
 * list change no field. Both point values are two-number arrays multiplied by the scale argument.
 * After the loop, every collected value is copied onto a new TextDocumentData.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData$Justification;

public final class LottieTextParser implements ValueParser {
    public static final LottieTextParser INSTANCE = new LottieTextParser();
    /**
     * The order here matters, because parse's switch uses each key's index. For example, "lh" is
     * index 5 and fills lineHeight, and "sz" is index 12 and fills the box size.
     */
    public static final JsonNameOptions FIELD_NAMES =
            JsonNameOptions.createJsonStrings(
                    "t",
                    "f",
                    "s",
                    "j",
                    "tr",
                    "lh",
                    "ls",
                    "fc",
                    "sc",
                    "sw",
                    "of",
                    "ps",
                    "sz");

    @Override
    public final Object parse(com.airbnb.lottie.parser.moshi.a jsonReader, float scale) {
        jsonReader.b();

        // A key that is absent keeps its default: text, font family and both points are null,
        // sizes and colors are 0, justification is CENTER and outlineFill is true.
        String text = null;
        String fontFamily = null;
        PointF position = null;
        PointF size = null;

        float fontSize = 0;
        float lineHeight = 0;
        float letterSpacing = 0;
        float strokeWidth = 0;

        DocumentData$Justification justification =
                DocumentData$Justification.CENTER;
        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        boolean outlineFill = true;

        while (jsonReader.o()) {
            switch (jsonReader.V(FIELD_NAMES)) {
                case 0:
                    text = jsonReader.t();
                    break;
                case 1:
                    fontFamily = jsonReader.t();
                    break;
                case 2:
                    fontSize = (float) jsonReader.q();
                    break;
                case 3:
                    int justificationValue = jsonReader.r();
                    // Only 0 to 2 index the three Justification constants, so 1 picks values()[1].
                    // Any other number, such as 5 or -1, falls back to CENTER rather than indexing
                    // out of range.
                    if (justificationValue > 2 || justificationValue < 0) {
                        justification = DocumentData$Justification.CENTER;
                    } else {
                        justification = DocumentData$Justification.values()[
                                justificationValue];
                    }
                    break;
                case 4:
                    tracking = jsonReader.r();
                    break;
                case 5:
                    lineHeight = (float) jsonReader.q();
                    break;
                case 6:
                    letterSpacing = (float) jsonReader.q();
                    break;
                case 7:
                    fillColor = JsonColors.parseColor(jsonReader);
                    break;
                case 8:
                    strokeColor = JsonColors.parseColor(jsonReader);
                    break;
                case 9:
                    strokeWidth = (float) jsonReader.q();
                    break;
                case 10:
                    outlineFill = jsonReader.p();
                    break;
                case 11:
                    jsonReader.a();
                    // Both coordinates are multiplied by scale; for example, [10, 20] at scale 2
                    // gives (20, 40).
                    position = new PointF(
                            (float) jsonReader.q() * scale,
                            (float) jsonReader.q() * scale);
                    jsonReader.f();
                    break;
                case 12:
                    jsonReader.a();
                    // The box size is scaled the same way as the position.
                    size = new PointF(
                            (float) jsonReader.q() * scale,
                            (float) jsonReader.q() * scale);
                    jsonReader.f();
                    break;
                // Keys not found in FIELD_NAMES reach this branch and leave every field unchanged.
                default:
                    jsonReader.a0();
                    jsonReader.f0();
                    break;
            }
        }

        jsonReader.g();

        // position and boxSize remain null when their keys were missing from the input.
        TextDocumentData document = new TextDocumentData();
        document.text = text;
        document.fontFamily = fontFamily;
        document.fontSize = fontSize;
        document.justification = justification;
        document.tracking = tracking;
        document.lineHeight = lineHeight;
        document.letterSpacing = letterSpacing;
        document.fillColor = fillColor;
        document.strokeColor = strokeColor;
        document.strokeWidth = strokeWidth;
        document.outlineFill = outlineFill;
        document.position = position;
        document.boxSize = size;

        return document;
    }
}
