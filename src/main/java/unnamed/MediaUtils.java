/*
 * Groups unrelated static helpers: a Compose row of five clickable stars, an integer bit-length
 * count, Vorbis comment-header parsing, and checking and naming of four location priority codes.
 * readVorbisComment relies on checkVorbisHeader for its optional header check. The two priority
 * methods accept the same four values: 100, 102, 104 and 105.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.media3.common.ParserException;

import com.rentavo.app.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class MediaUtils {
    /**
     * Draws the stars in a full-width row and hands each star's index to its click handler; the
     * start calls below are paired with end calls before endRestartGroup closes the restart group.
     */
    public static final void StarRating(Modifier2 modifier, int rating, Painter emptyStar, Painter filledStar, long tint, Function1 onRatingChange, Composer composer, int changed) {
        ComposerImpl composerImpl;
        Modifier2 clickableModifier;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-488449555);
        int dirty = (composerImpl2.changed(modifier) ? 4 : 2) | changed | (composerImpl2.changed(rating) ? 256 : 128) | 74752 | (composerImpl2.changedInstance(onRatingChange) ? 1048576 : 524288);
        // When shouldExecute returns false, the else branch skips the whole group and no stars are
        // emitted again.
        if (composerImpl2.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            composerImpl2.startDefaults();
            // Unless the caller marked the defaults as supplied and they are still valid, the
            // passed painters and tint are overwritten with the resource painters and the star
            // tint.
            if ((changed & 1) == 0 || composerImpl2.getDefaultsInvalid()) {
                emptyStar = PainterResources.painterResource(R.drawable.ic_star_raiting, composerImpl2, 0);
                filledStar = PainterResources.painterResource(R.drawable.ic_star_fill_rating, composerImpl2, 0);
                tint = ColorConstants.starTint;
                dirty &= -523265;
            } else {
                composerImpl2.skipToGroupEnd();
                dirty &= -523265;
            }
            composerImpl2.endDefaults();
            Modifier2 fillModifier = ModifierExtensions.fillMaxWidth(modifier, 1.0f);
            RowLayoutPolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.horizontal, AlignmentHolder.vertical, composerImpl2, 6);
            int compositeKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
            CompositionLocalsMap localMap = composerImpl2.getCurrentCompositionLocalMap();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl2, fillModifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(function0);
            } else {
                composerImpl2.useNode();
            }
            ComposeNodeUpdater.set(composerImpl2, rowPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl2, localMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl2, compositeKeyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyDeferred(composerImpl2, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl2, materialized, androidx.compose.ui.node.d.d);
            composerImpl2.startReplaceGroup(-225736589);
            // One clickable star per step; stars up to the current rating use the filled painter.
            for (int index = 1; index < 6; index++) {
                // Indexes run from 1 to 5, so rating 3 fills stars 1 to 3 and leaves 4 and 5
                // empty; a rating of 0 or less shows all five empty, and 5 or more shows all five
                // filled.
                Painter starPainter = index <= rating ? filledStar : emptyStar;
                Modifier2 companion = ModifierCompanion.INSTANCE;
                Modifier2 starModifier = ModifierExtensions.size(companion, 30.0f);
                Object remembered = composerImpl2.rememberedValue();
                AppSessionTracker empty = ComposerEmpty.EMPTY;
                if (remembered == empty) {
                    remembered = StringBuildUtilsKt.captureInto(composerImpl2);
                }
                SubchannelPicker subchannelPicker = (SubchannelPicker) remembered;
                // The handler is rebuilt when this star's index changes or when onRatingChange is
                // a different instance; otherwise the remembered handler is reused.
                boolean invalid = composerImpl2.changed(index) | ((dirty & 3670016) == 1048576);
                Object onClick = composerImpl2.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new IntConsumerThunk(onRatingChange, index, (byte) 2);
                    composerImpl2.updateRememberedValue(onClick);
                }
                clickableModifier = ClickableModifiers.clickable(starModifier, subchannelPicker, null, false, null, null, (Function0) onClick, 28);
                IconComposables.icon(starPainter, null, clickableModifier, tint, composerImpl2, 56, 0);
            }
            composerImpl = composerImpl2;
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl = composerImpl2;
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block receives the arguments as they stand after the defaults step, so a
            // recomposition from this scope reuses the resolved painters and tint.
            scope.block = new StarRatingRecompose(modifier, rating, emptyStar, filledStar, tint, onRatingChange, changed);
        }
    }

    /**
     * Counts shifts until x reaches zero: 5 (binary 101) gives 3 and 8 gives 4, while 0 or any
     * negative value gives 0 because the loop needs x > 0.
     */
    public static int bitLength(int x) {
        int length = 0;
        while (x > 0) {
            length++;
            x >>>= 1;
        }
        return length;
    }

    public static VorbisComments readVorbisComment(ByteRegion byteRegion, boolean hasHeader, boolean hasFramingBit) throws ParserException {
        if (hasHeader) {
            // Header type 3 is checked with quiet set to false, so a bad header throws instead of
            // returning false.
            checkVorbisHeader(3, byteRegion, false);
        }
        // The vendor string is read only to move past it, and its value is dropped.
        byteRegion.readString((int) byteRegion.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        // The count and each length are unsigned 32-bit little-endian values, cast to int before
        // use.
        long count = byteRegion.readLittleEndianUnsignedInt();
        String[] comments = new String[(int) count];
        for (int i = 0; i < count; i++) {
            comments[i] = byteRegion.readString((int) byteRegion.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        }
        // With hasFramingBit set, the lowest bit of the next byte must be 1, or parsing fails.
        if (hasFramingBit && (byteRegion.readUnsignedByte() & 1) == 0) {
            throw ParserException.a("framing bit expected to be set", null);
        }
        return new VorbisComments(comments);
    }

    public static boolean checkVorbisHeader(int headerType, ByteRegion byteRegion, boolean quiet) throws ParserException {
        // Seven bytes cover the type byte plus the six characters checked below.
        if (byteRegion.bytesLeft() < 7) {
            if (quiet) {
                return false;
            }
            throw ParserException.a("too short header: " + byteRegion.bytesLeft(), null);
        } else if (byteRegion.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            throw ParserException.a("expected header type ".concat(Integer.toHexString(headerType)), null);
        } else if (byteRegion.readUnsignedByte() == 118 && byteRegion.readUnsignedByte() == 111 && byteRegion.readUnsignedByte() == 114 && byteRegion.readUnsignedByte() == 98 && byteRegion.readUnsignedByte() == 105 && byteRegion.readUnsignedByte() == 115) {
            return true;
        } else {
            if (quiet) {
                return false;
            }
            throw ParserException.a("expected characters 'vorbis'", null);
        }
    }

    public static void checkPriority(int priority) {
        boolean valid = true;
        if (!(priority == 100 || priority == 102 || priority == 104 || priority == 105)) {
            valid = false;
        }
        ViewUtils2.checkArgument(valid, "priority %d must be a Priority.PRIORITY_* constant", priority);
    }

    public static String priorityName(int priority) {
        if (priority == 100) {
            return "HIGH_ACCURACY";
        }
        if (priority == 102) {
            return "BALANCED_POWER_ACCURACY";
        }
        if (priority == 104) {
            return "LOW_POWER";
        }
        if (priority == 105) {
            return "PASSIVE";
        }
        // Any other code is reported through Dispatcher2 and yields null, so callers must handle a
        // null name.
        Dispatcher2.reportUnknown();
        return null;
    }
}
