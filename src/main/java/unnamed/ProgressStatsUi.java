/*
 * Builds the Jetpack Compose parts of a progress and profile screen: a header with avatar, streak
 * text, settings button and a lesson and level row; a row of three tappable stat cards; rounded
 * card containers that wrap section content; and two columns of clickable labels with an optional
 * "see all" link. Each composable packs a change state per parameter into a mask, skips its body
 * when every input reports unchanged, emits layout nodes, and registers a restart lambda that
 * carries its own arguments. Parent functions forward slices of their mask to the children they
 * call, so every shift must stay aligned with the callee's parameter order. Colors and text styles
 * come from composition locals rather than from arguments. Two helpers that draw nothing close the
 * file: one maps a single-bit flag to its bit index, the other turns zzahy records into Firebase
 * MultiFactorInfo objects.
 */
package unnamed;

import android.text.TextUtils;

import androidx.compose.ui.node.d;

import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.internal.firebase_auth_api.zzaiz;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.main.userprofile.ProgressStatCardType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract and holding only static members, so it is used as a namespace and never
 * instantiated directly.
 */
public abstract class ProgressStatsUi
{
    /**
     * Draws an icon followed by a row that pushes the title and the description to opposite ends.
     * Parameter change states sit in 3-bit slots of iF: icon in 2/4, title in 16/32, desc in
     * 128/256 and modifier in 1024/2048. Bit 3 of i2 means the caller left modifier at its
     * default.
     */
    public static final void IconTitleRow( final int icon, final String title, final String desc, final Modifier modifier, Composer composer, final int i, final int i2 )
    {
        // Calling getClass on a null title or desc throws a NullPointerException before the
        // restart group is opened.
        title.getClass();
        desc.getClass();
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( -1850958173 );
        int iF = i | ( w.changed( icon ) ? 4 : 2 ) | ( w.changed( title ) ? 32 : 16 ) | ( w.changed( desc ) ? 256 : 128 );
        Modifier modifier2 = modifier;
        // A defaulted modifier gets both bits 1024 and 2048 (3072), so it counts as unchanged in
        // the skip test below. Otherwise the passed modifier is compared with the one from the
        // previous call.
        if( ( i2 & 8 ) != 0 )
        {
            iF |= 3072;
        }
        else
        {
            iF |= w.changed( modifier ) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1: the "unchanged" bit of each of the four slots plus the force
        // bit 0. The body is skipped only when the masked value equals exactly 1170, meaning every
        // slot reports unchanged and nothing forces a run. A new title, for example, sets 32
        // instead of 16, and the body runs.
        if( w.shouldExecute( iF & 1, ( iF & 1171 ) != 1170 ) )
        {
            // The default is resolved only inside the executing branch. When the body is skipped,
            // modifier2 keeps the caller's value, and that value is what the restart lambda
            // captures.
            if( ( i2 & 8 ) != 0 )
            {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            // The outer row fills the width and centers its children vertically. The icon sits at
            // the start and the inner row holds the two texts.
            Modifier modifierE = SizeKt.fillMaxWidth( modifier2, 1.0F );
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy( ArrangementConstants.Start, AlignmentConstants.CenterVertically, w, 48 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierE );
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            // On the first composition the node is created. On later passes the existing node is
            // reused, and the following Updater calls write the measure policy, composition
            // locals, key hash and modifier onto it. Each startNode must be matched by an
            // endGroup(true) in reverse nesting order.
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            // The icon is fixed at size 20 and cropped. iF & 14 passes the icon parameter's own
            // change slot (bits 2/4) to PainterResolver.resolve.
            IconKt.Icon( PainterResolver.resolve( icon, w, iF & 14 ), SizeKt.size( ModifierCompanion.INSTANCE, 20.0F ), null, ContentScales.CROP, 0.0F, null, w, 25016, 104 );
            Modifier modifierE2 = SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F );
            // SpaceBetween puts the title at the start and the description at the end of the inner
            // row.
            RowMeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy( ArrangementConstants.SpaceBetween, AlignmentConstants.CenterVertically, w, 54 );
            int iHashCode2 = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap2 = w.currentCompositionLocalMap();
            Modifier modifierC2 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierE2 );
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy2, d.f );
            Updater.set( w, currentCompositionLocalMap2, d.e );
            // For this nested node the key hash and init step go through
            // MiscUtils.bindTwoComposables, with the same d.g and d.h_2 arguments that the outer
            // node hands to Updater.
            MiscUtils.bindTwoComposables( iHashCode2, w, d.g, w, d.h_2 );
            Updater.set( w, modifierC2, d.d );
            // iF >> 3 & 14 moves title's slot (16/32) down to 2/4, the first slot of Subtitle. The
            // title's modifier gets padding and has a StateElement(1.0F, true) appended.
            ArticleUiKt.Subtitle( iF >> 3 & 14, w, AppHelpers.symmetricPadding( 10.0F, ModifierCompanion.INSTANCE, 0.0F, 2 ).then( new StateElement( 1.0F, true ) ), title );
            // iF >> 6 & 14 likewise moves desc's slot (128/256) down to 2/4 for Hint. The Hint
            // modifier wraps the text width and appends a SolidBackgroundElement.
            ArticleUiKt.Hint( iF >> 6 & 14, 0, w, SizeKt.wrapContentWidth( ModifierCompanion.INSTANCE, null, 3 ).then( new SolidBackgroundElement() ), desc );
            // The two endGroup(true) calls close the inner row first and then the outer row, the
            // reverse of the order in which they were started.
            w.endGroup( true );
            w.endGroup( true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this call needs one. Storing
        // IconTitleRowRecompose with the same arguments and masks lets the runtime rerun just this
        // function when state it read changes.
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new IconTitleRowRecompose( icon, title, desc, modifier2, i, i2 );
        }
    }

    /**
     * Wraps the content built from state inside the card container. The state's change slot is the
     * low bits: 2 means unchanged and 4 means changed. Mask 3 compared against 2 skips the body
     * only when state is unchanged and bit 0 is clear.
     */
    public static final void ProgressSectionContainer( final ProgressSectionState state, Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( -1535144967 );
        int iF = ( w.changed( state ) ? 4 : 2 ) | i;
        if( w.shouldExecute( iF & 1, ( iF & 3 ) != 2 ) )
        {
            // rememberComposableLambda keeps one lambda instance per key across recompositions.
            // The 48 passed to InsetContainer sets both bits of its second slot (16 and 32). Its
            // mask-19 test therefore treats the content as unchanged.
            InsetContainer( null, ComposableLambdaKt.rememberComposableLambda(296292870, true, new ScreenLambda2( state, ( byte )22 ), w, 54), w, 48 );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new DispatchLambda2( state, i, ( byte )27 );
        }
    }

    /**
     * Puts a labelled list section inside the card container. Each slot is computed only when the
     * caller left it at zero. A caller that already knows a parameter's state, as ProgressSummary
     * does for entries and both lambdas, passes it in, and the comparison here is skipped.
     */
    public static final void ListSection( final String str, final ArrayList entries, final Function1 function12, final Function0 function0, Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 1753072743 );
        int iF = i;
        if( ( i & 6 ) == 0 )
        {
            iF |= w.changed( str ) ? 4 : 2;
        }
        if( ( i & 48 ) == 0 )
        {
            iF |= w.changedInstance( entries ) ? 32 : 16;
        }
        if( ( i & 384 ) == 0 )
        {
            iF |= w.changedInstance( function12 ) ? 256 : 128;
        }
        if( ( i & 3072 ) == 0 )
        {
            iF |= w.changedInstance( function0 ) ? 2048 : 1024;
        }
        if( w.shouldExecute( iF & 1, ( iF & 1171 ) != 1170 ) )
        {
            // The content lambda captures entries, both callbacks and the label str. It is drawn
            // inside InsetContainer's padded card.
            InsetContainer( null, ComposableLambdaKt.rememberComposableLambda(2049670132, true, new GrammarFeedbackContent( entries, function12, function0, str, ( byte )7 ), w, 54), w, 48 );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new SectionRecompose( str, entries, function12, function0, i, ( byte )17 );
        }
    }

    /**
     * Draws a thin divider whose color comes from the divider field of the CustomColorScheme
     * composition local. With no parameters of its own, only the incoming i decides whether the
     * body is skipped.
     */
    public static final void DividerLine( Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( -1633024968 );
        if( w.shouldExecute( i & 1, ( i & 3 ) != 2 ) )
        {
            // Reading the color through consume subscribes this call to the CustomColorSchemeLocal
            // provider, so the divider recomposes when that scheme is replaced.
            ComposeUiHelper.divider( AppHelpers.symmetricPadding( 0.0F, ModifierCompanion.INSTANCE, 20.0F, 1 ), 1.0F, ( ( CustomColorScheme )w.consume( CustomColorSchemeLocal.key ) ).divider, w, 48, 0 );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new BackgroundLambda( i, ( byte )5 );
        }
    }

    /**
     * Shows the content for the number i inside the card container. i's state is compared only
     * when the caller's i2 leaves bits 2 and 4 clear. ProgressSummary fills those bits from its
     * own mask.
     */
    public static final void IconPlaceholder( final int i, Composer composer, final int i2 )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( -1360055398 );
        int iF = i2;
        if( ( i2 & 6 ) == 0 )
        {
            iF |= w.changed( i ) ? 4 : 2;
        }
        if( w.shouldExecute( iF & 1, ( iF & 3 ) != 2 ) )
        {
            InsetContainer( null, ComposableLambdaKt.rememberComposableLambda(-2129791699, true, new ProgressContentLambda( i, ( byte )2 ), w, 54), w, 48 );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new ScreenLambda( i, i2, ( byte )6 );
        }
    }

    /**
     * Draws a single label. iF & 14 | 48 forwards str's slot and also sets bits 16 and 32 of the
     * mask handed to Label, so that second slot is never compared.
     */
    public static final void SectionLabel( final String str, Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( -924665773 );
        int iF = i | ( w.changed( str ) ? 4 : 2 );
        if( w.shouldExecute( iF & 1, ( iF & 3 ) != 2 ) )
        {
            ArticleUiKt.Label( iF & 14 | 48, w, AppHelpers.edgePadding( ModifierCompanion.INSTANCE, 1.0F, 0.0F, 0.0F, 0.0F, 14 ), str );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new UpdateErrorLogger( str, i, ( byte )5 );
        }
    }

    /**
     * Draws one tappable stat card: a rounded, colored box holding a circular icon badge above a
     * title and a subtitle. Its eight parameters occupy slots 2/4 through 4194304/8388608.
     * ProgressStatsRow fills the onClick slot from its own mask and sets both type bits, so only
     * the other six parameters are compared here.
     */
    public static final void ProgressStatCard( final Modifier modifier, final long cardBg, final int icon, final String title, final String subtitle, final long textColor, final Function1 onClick, final ProgressStatCardType type, Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 1428689576 );
        int iF = i;
        if( ( i & 6 ) == 0 )
        {
            iF |= w.changed( modifier ) ? 4 : 2;
        }
        if( ( i & 48 ) == 0 )
        {
            iF |= w.changed( cardBg ) ? 32 : 16;
        }
        if( ( i & 384 ) == 0 )
        {
            iF |= w.changed( icon ) ? 256 : 128;
        }
        if( ( i & 3072 ) == 0 )
        {
            iF |= w.changed( title ) ? 2048 : 1024;
        }
        if( ( i & 24576 ) == 0 )
        {
            iF |= w.changed( subtitle ) ? 16384 : 8192;
        }
        if( ( i & 196608 ) == 0 )
        {
            iF |= w.changed( textColor ) ? 131072 : 65536;
        }
        if( ( i & 1572864 ) == 0 )
        {
            iF |= w.changedInstance( onClick ) ? 1048576 : 524288;
        }
        if( ( i & 12582912 ) == 0 )
        {
            iF |= w.changed( type.ordinal() ) ? 8388608 : 4194304;
        }
        // 4793491 is the "unchanged" bit of all eight slots plus bit 0
        // (2+16+128+1024+8192+65536+524288+4194304+1). Only an exact 4793490 skips the body.
        if( w.shouldExecute( iF & 1, ( iF & 4793491 ) != 4793490 ) )
        {
            // The modifier order matters. The background with corner radius 30 goes on the
            // caller's modifier first. The card then fills the width at height 150, gets axis
            // padding, and is made clickable last. Reordering these calls changes both what is
            // drawn and where taps land.
            Modifier modifierC0 = AppHelpers.axisPadding( SizeKt.height( SizeKt.fillMaxWidth( ColorMath.background( modifier, cardBg, CornerRadiusUtils.uniform( 30.0F ) ), 1.0F ), 150.0F ), 5.0F, 15.0F );
            // The two rememberedValue reads use consecutive slots: the first holds the interaction
            // source and the second the click lambda. Their order must stay fixed, because slots
            // are matched by position between passes.
            Object objRememberedValue = w.rememberedValue();
            Composer_Empty_Marker composerC = ComposerEmptyMarker.empty;
            // While the slot still holds the empty marker, the interaction source comes from
            // CaptureStringBuild.captureInto(w). After that, the remembered object is reused.
            SubchannelPicker interactionSource = ( SubchannelPicker )( objRememberedValue == composerC ? CaptureStringBuild.captureInto( w ) : objRememberedValue );
            // The click lambda is rebuilt only when onClick reported changed (1048576 in its slot)
            // or type did (8388608). From ProgressStatsRow both type bits are set (12582912),
            // which never equals 8388608, so only onClick can trigger a rebuild there.
            boolean z = ( iF & 3670016 ) == 1048576 | ( iF & 29360128 ) == 8388608;
            Object objRememberedValue2 = w.rememberedValue();
            if( z || objRememberedValue2 == composerC )
            {
                objRememberedValue2 = new ProgressStatCardClick( onClick, type, ( byte )10 );
                w.updateRememberedValue( objRememberedValue2 );
            }
            // The remembered ProgressStatCardClick captures both onClick and type, so one shared
            // callback can tell which card was tapped.
            Modifier modifierClickable = ClickableModifiers.clickable( modifierC0, interactionSource, null, false, null, null, ( Function0 )objRememberedValue2, 28 );
            HorizontalAlignment centerHorizontally = AlignmentConstants.CenterHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = VerticalSpaceImpl.columnMeasurePolicy( ArrangementConstants.Top, centerHorizontally, w, 48 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierClickable );
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, columnMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            // The same circle shape clips the badge and shapes its background, so the translucent
            // fill and the clipped area line up.
            RoundedShape circle = CornerRadiusUtils.circle;
            // translucent circular backdrop behind the card icon
            Modifier modifierT = ColorMath.background( SizeKt.size( AppHelpers.uniformPadding( ClipModifiers.clip( ModifierCompanion.INSTANCE, circle ), 11.0F ), 48.0F ), ColorUtils.copy( ColorUtils.WHITE, 0.2F, 0.0F, 0.0F, 0.0F, 14 ), circle );
            // Center alignment keeps the 26-unit icon in the middle of the 48-unit badge.
            BoxMeasurePolicy boxMeasurePolicyC = BoxMeasurePolicyFactory.boxMeasurePolicy( AlignmentConstants.Center, false );
            int iHashCode2 = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap2 = w.currentCompositionLocalMap();
            Modifier modifierC2 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierT );
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, boxMeasurePolicyC, d.f );
            Updater.set( w, currentCompositionLocalMap2, d.e );
            MiscUtils.bindTwoComposables( iHashCode2, w, d.g, w, d.h_2 );
            Updater.set( w, modifierC2, d.d );
            // iF >> 6 & 14 moves icon's slot (128/256) down to 2/4 for PainterResolver.resolve.
            // FILL_WIDTH scales the drawable to the icon's width.
            IconKt.Icon( PainterResolver.resolve( icon, w, iF >> 6 & 14 ), SizeKt.size( ModifierCompanion.INSTANCE, 26.0F ), null, ContentScales.FILL_WIDTH, 0.0F, null, w, 25016, 104 );
            // This closes only the badge box; the card's outer column stays open for the text
            // block.
            w.endGroup( true );
            // A second column with centered arrangement stacks the title, a spacer and the
            // subtitle under the badge.
            ColumnMeasurePolicy columnMeasurePolicy2 = VerticalSpaceImpl.columnMeasurePolicy( ArrangementConstants.Center, centerHorizontally, w, 54 );
            int iHashCode3 = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap3 = w.currentCompositionLocalMap();
            Modifier modifierC3 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, ModifierCompanion.INSTANCE );
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, columnMeasurePolicy2, d.f );
            Updater.set( w, currentCompositionLocalMap3, d.e );
            MiscUtils.bindTwoComposables( iHashCode3, w, d.g, w, d.h_2 );
            Updater.set( w, modifierC3, d.d );
            Key key = CustomTypographyLocal.key;
            // The 16777214 mask has every bit set except bit 0. copy therefore keeps the whole
            // typography style and replaces only its color with textColor.
            TextStyle titleStyle = TextStyle.copy( ( ( CustomTypography )w.consume( key ) ).interBigPrimaryBoldText, textColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214 );
            // iF >> 9 & 14 moves title's slot (1024/2048) down to 2/4, the text slot of Text.
            TextKt.Text( title, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory( 3 ), 0L, 0, false, 0, 0, titleStyle, w, iF >> 9 & 14, 0, 130046 );
            ModifierHelpers.Spacer( w, SizeKt.height( ModifierCompanion.INSTANCE, 5.0F ) );
            // The subtitle uses the small secondary style with the same color override. Its Text
            // call later moves subtitle's slot (8192/16384) down to 2/4 with iF >> 12 & 14.
            TextStyle subtitleStyle = TextStyle.copy( ( ( CustomTypography )w.consume( key ) ).interSmallSecondaryNormalText, textColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214 );
            // The subtitle passes the value from ViewUtils2.intToTextUnit(15) in the position
            // where the title passes 0L.
            long jIntToTextUnit = ViewUtils2.intToTextUnit( 15 );
            TextKt.Text( subtitle, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory( 3 ), jIntToTextUnit, 0, false, 0, 0, subtitleStyle, w, iF >> 12 & 14, 48, 127998 );
            w.endGroup( true );
            // Closes the text column and then the card's outer column.
            w.endGroup( true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            // The restart lambda stores all eight arguments plus i, so a rerun rebuilds exactly
            // this card.
            recomposeScopeEndRestartGroup.updateScope = new ProgressStatCardRecompose( modifier, cardBg, icon, title, subtitle, textColor, onClick, type, i );
        }
    }

    /**
     * Draws a full-width rounded card (corner radius 8, AppColors.cardBackground) with padding 20
     * and places content in a top-start box inside it. i | 6 sets both bits of the modifier slot.
     * Only content's slot (16/32) and bit 0 therefore decide skipping, via mask 19 compared
     * against 18.
     */
    public static final void InsetContainer( Modifier modifier, final ComposableLambda content, Composer composer, final int i )
    {
        Modifier modifier2 = modifier;
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 1828770226 );
        int iF = i | 6;
        if( w.shouldExecute( iF & 1, ( iF & 19 ) != 18 ) )
        {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The background comes before the padding, so the colored card covers the padded area
            // and content sits 20 inside its edge. The layout is built from ModifierCompanion, not
            // from the modifier argument; the callers in this class pass null for it.
            Modifier modifierP = AppHelpers.uniformPadding( ColorMath.background( SizeKt.wrapContentHeight( SizeKt.fillMaxWidth( companion, 1.0F ), 3 ), AppColors.cardBackground, CornerRadiusUtils.uniform( 8.0F ) ), 20.0F );
            BoxMeasurePolicy boxMeasurePolicyC = BoxMeasurePolicyFactory.boxMeasurePolicy( AlignmentConstants.TopStart, false );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierP );
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, boxMeasurePolicyC, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            // content receives BoxScopeInstance.INSTANCE as its receiver and 54 as its change
            // mask.
            content.invoke( BoxScopeInstance.INSTANCE, w, Integer.valueOf( 54 ) );
            w.endGroup( true );
            // After a run, modifier2 is set to ModifierCompanion, and that is the value the
            // restart lambda captures.
            modifier2 = companion;
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new InsetContainerRecompose( ( byte )1, i, modifier2, content );
        }
    }

    /**
     * Draws the profile header: a 56-unit circular avatar built from levelEmoji, then a column
     * with the streak text and a settings button on one row and a trophy, lesson count and level
     * label on the next. Slots are streak 2/4, totalStars 16/32, level 128/256, levelEmoji
     * 1024/2048 and function0 8192/16384. Mask 9363 is their five unchanged bits plus bit 0.
     */
    public static final void ProgressHeader( final String streak, final int totalStars, final String level, final String levelEmoji, final Function0 function0, Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 896097492 );
        int iF = i | ( w.changed( streak ) ? 4 : 2 ) | ( w.changed( totalStars ) ? 32 : 16 ) | ( w.changed( level ) ? 256 : 128 ) | ( w.changed( levelEmoji ) ? 2048 : 1024 ) | ( w.changedInstance( function0 ) ? 16384 : 8192 );
        if( w.shouldExecute( iF & 1, ( iF & 9363 ) != 9362 ) )
        {
            Modifier modifierQ = AppHelpers.symmetricPadding( 0.0F, SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F ), 24.0F, 1 );
            VerticalAlignment centerVertically = AlignmentConstants.CenterVertically;
            HorizontalArrangement start = ArrangementConstants.Start;
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy( start, centerVertically, w, 48 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierQ );
            ComposeUiNode.Companion.getClass();
            Function0 function0_ = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0_ );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            // iF >> 9 & 14 moves levelEmoji's slot (1024/2048) down to 2/4 for avatarImage. The
            // remaining bits of 1572912 are fixed constants.
            ComposeHelpers.avatarImage( levelEmoji, SizeKt.size( ClipModifiers.clip( ModifierCompanion.INSTANCE, CornerRadiusUtils.circle ), 56.0F ), w, iF >> 9 & 14 | 1572912, 4024 );
            Modifier modifierF = AppHelpers.edgePadding( ModifierCompanion.INSTANCE, 12.0F, 0.0F, 0.0F, 0.0F, 14 );
            ColumnMeasurePolicy verticalMeasurePolicy = VerticalSpaceImpl.columnMeasurePolicy( ArrangementConstants.Top, AlignmentConstants.Start, w, 0 );
            int iHashCode2 = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap2 = w.currentCompositionLocalMap();
            Modifier modifierC2 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierF );
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0_ );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, verticalMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap2, d.e );
            MiscUtils.bindTwoComposables( iHashCode2, w, d.g, w, d.h_2 );
            Updater.set( w, modifierC2, d.d );
            Modifier modifierE = SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F );
            RowMeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy( ArrangementConstants.SpaceBetween, centerVertically, w, 54 );
            int iHashCode3 = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap3 = w.currentCompositionLocalMap();
            Modifier modifierC3 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierE );
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0_ );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy2, d.f );
            Updater.set( w, currentCompositionLocalMap3, d.e );
            MiscUtils.bindTwoComposables( iHashCode3, w, d.g, w, d.h_2 );
            Updater.set( w, modifierC3, d.d );
            // The streak Caption receives streak's own slot through iF & 14 and a
            // StateElement(1.0F, true) modifier.
            ArticleUiKt.Caption( streak, new StateElement( 1.0F, true ), 0, 0, w, iF & 14 );
            // (iF & 57344) == 16384 is true only when function0 reported changed. The
            // ProgressHeaderClick wrapper is rebuilt for a new callback and reused otherwise.
            boolean zChanged = ( iF & 57344 ) == 16384;
            Object objRememberedValue = w.rememberedValue();
            if( zChanged || objRememberedValue == ComposerEmptyMarker.empty )
            {
                objRememberedValue = new ProgressHeaderClick( function0, ( byte )9 );
                w.updateRememberedValue( objRememberedValue );
            }
            // The settings icon button runs the remembered wrapper when tapped and receives
            // AppColors.iconTint.
            AppHelpers.iconButton( R.drawable.ic_settings_black_24dp, null, ( Function0 )objRememberedValue, null, AppColors.iconTint, null, 0.0F, false, false, w, 0, 490 );
            w.endGroup( true );
            Modifier modifierE2 = SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F );
            RowMeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy( start, centerVertically, w, 48 );
            int iHashCode4 = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap4 = w.currentCompositionLocalMap();
            Modifier modifierC4 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierE2 );
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0_ );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy3, d.f );
            Updater.set( w, currentCompositionLocalMap4, d.e );
            MiscUtils.bindTwoComposables( iHashCode4, w, d.g, w, d.h_2 );
            Updater.set( w, modifierC4, d.d );
            IconKt.Icon( PainterResolver.resolve( R.drawable.ic_gridicons_trophy, w, 0 ), AppHelpers.edgePadding( ModifierCompanion.INSTANCE, 0.0F, 0.0F, 5.0F, 0.0F, 11 ), null, null, 0.0F, null, w, 440, 120 );
            // pluralStringResource picks the plural form of str_num_lesson by totalStars and also
            // formats totalStars into the text. Values such as 1 and 5 can therefore select
            // different forms.
            String strPluralString = StringResources_androidKt.pluralStringResource(R.plurals.str_num_lesson, totalStars, new Object[]{ Integer.valueOf( totalStars ) }, w, 0);
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the upper-casing independent of the device language. A lower-case
            // i is then not mapped by locale-specific rules such as the Turkish ones.
            String upperCase = strPluralString.toUpperCase( locale );
            // This getClass call, like the one after each case conversion in this file, only
            // asserts that the result is non-null.
            upperCase.getClass();
            ArticleUiKt.Title( 48, w, AppHelpers.symmetricPadding( 0.0F, ModifierCompanion.INSTANCE, 5.0F, 1 ), upperCase );
            // The level icon resource comes from MutexFactory.iconFor(level) and is drawn at size
            // 12.
            IconKt.Icon( PainterResolver.resolve( MutexFactory.iconFor( level ), w, 0 ), SizeKt.size( AppHelpers.edgePadding( ModifierCompanion.INSTANCE, 16.0F, 0.0F, 5.0F, 0.0F, 10 ), 12.0F ), null, null, 0.0F, null, w, 56, 120 );
            // The level text comes from RegexPatterns.localizedLabel and is upper-cased with the
            // same root locale.
            String upperCase2 = RegexPatterns.localizedLabel( level, w ).toUpperCase( locale );
            upperCase2.getClass();
            ArticleUiKt.Title( 48, w, AppHelpers.symmetricPadding( 0.0F, ModifierCompanion.INSTANCE, 5.0F, 1 ), upperCase2 );
            // At this point the lesson row, the text column and the outer row are all still open,
            // and no other endGroup follows. This call with three true flags is where those three
            // node groups are balanced.
            StringBuilderHelper.endRowGroup( w, true, true, true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            // SectionRecompose is also used by ListSection with a different argument list. The
            // constructor called here carries the header's five arguments plus i.
            recomposeScopeEndRestartGroup.updateScope = new SectionRecompose( streak, totalStars, level, levelEmoji, function0, i );
        }
    }

    /**
     * Draws the whole screen: a full-size box on AppColors.screenBackground, padded for the system
     * bars, holding a padded LazyColumn. The column's items come from a SheetActionLambda built
     * from uiState, the five callbacks and the flag z.
     */
    public static final void LazyItemsList( final UserProfileUiState uiState, final Function0 function0, final Function0 function02, final Function1 function1, final Function0 function03, final Function1 function13, final boolean z, Composer composer, final int i )
    {
        // Throws on a null uiState before the restart group starts.
        uiState.getClass();
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 375997723 );
        // Slots are uiState 2/4, function0 16/32, function02 128/256, function1 1024/2048,
        // function03 8192/16384, function13 65536/131072 and z 524288/1048576. Mask 599187 is
        // their unchanged bits plus bit 0.
        int iF = i | ( w.changedInstance( uiState ) ? 4 : 2 ) | ( w.changedInstance( function0 ) ? 32 : 16 ) | ( w.changedInstance( function02 ) ? 256 : 128 ) | ( w.changedInstance( function1 ) ? 2048 : 1024 ) | ( w.changedInstance( function03 ) ? 16384 : 8192 ) | ( w.changedInstance( function13 ) ? 131072 : 65536 ) | ( w.changed( z ) ? 1048576 : 524288 );
        boolean z1 = false;
        if( w.shouldExecute( iF & 1, ( iF & 599187 ) != 599186 ) )
        {
            Modifier modifierP = ComposeHelpers.systemBarsPadding( ColorMath.background( SizeKt.fillMaxSize( ModifierCompanion.INSTANCE, 1.0F ), AppColors.screenBackground, ShapeConstants.RECTANGLE ) );
            BoxMeasurePolicy boxMeasurePolicyC = BoxMeasurePolicyFactory.boxMeasurePolicy( AlignmentConstants.TopStart, false );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierP );
            ComposeUiNode.Companion.getClass();
            Function0 function0_ = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0_ );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, boxMeasurePolicyC, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            Modifier modifierH = AppHelpers.symmetricPadding( 20.0F, SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F ), 0.0F, 2 );
            // The list state is remembered, so the scroll position persists across recompositions
            // of this function.
            androidx.compose.foundation.lazy.LazyListState lazyListStateRememberLazyListState = LazyListDefaults.rememberLazyListState( 0, 0, 3, w );
            // The items lambda is rebuilt when any input reports a change: uiState through a fresh
            // instance check, and each callback and z through its "changed" bit. The last term
            // tests (iF & 112) == 32 for function0. The ternary with z1, which stays false, leaves
            // that test's result unchanged.
            boolean z11 = w.changedInstance( uiState ) | ( iF & 896 ) == 256 | ( iF & 458752 ) == 131072 | ( iF & 3670016 ) == 1048576 | ( iF & 7168 ) == 2048 | ( iF & 57344 ) == 16384 | ( ( iF & 112 ) == 32 ? true : z1 );
            Object objRememberedValue = w.rememberedValue();
            if( z11 || objRememberedValue == ComposerEmptyMarker.empty )
            {
                SheetActionLambda content = new SheetActionLambda( uiState, function02, function13, z, function1, function03, function0 );
                w.updateRememberedValue( content );
                objRememberedValue = content;
            }
            Axis.LazyColumn( modifierH, lazyListStateRememberLazyListState, null, null, null, null, false, null, ( Function1 )objRememberedValue, w, 6, 508 );
            w.endGroup( true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new LazyItemsListRecompose( uiState, function0, function02, function1, function03, function13, z, i );
        }
    }

    /**
     * Lays out three equal-weight cards (streak, gems, stars) in one row, all sharing onClick.
     * Each card's ProgressStatCardType lets that callback tell them apart, and z chooses the
     * streak icon.
     */
    public static final void ProgressStatsRow( final int streak, final int gems, final int stars, final Function1 onClick, final boolean z, Composer composer, final int i )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 637557036 );
        int iF = i | ( w.changed( streak ) ? 4 : 2 ) | ( w.changed( gems ) ? 32 : 16 ) | ( w.changed( stars ) ? 256 : 128 ) | ( w.changedInstance( onClick ) ? 2048 : 1024 ) | ( w.changed( z ) ? 16384 : 8192 );
        if( w.shouldExecute( iF & 1, ( iF & 9363 ) != 9362 ) )
        {
            Modifier modifierE = SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F );
            // Top alignment lines the three fixed-height cards up along their top edges.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy( ArrangementConstants.Start, AlignmentConstants.Top, w, 0 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierE );
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            // Weight 1 on each of the three cards splits the row width evenly. Each card also gets
            // a padding of 6 from its own padding call.
            Modifier modifierAweightNonIncreasing = AppHelpers.edgePadding( RowWeights.weight( ModifierCompanion.INSTANCE, 1.0F ), 0.0F, 0.0F, 6.0F, 0.0F, 11 );
            Key key = CustomColorSchemeLocal.key;
            long j = ( ( CustomColorScheme )w.consume( key ) ).streakBackground;
            // z true selects ic_streak_40; z false selects ic_lightning_26.
            int iStreakTintedIcon = z ? R.drawable.ic_streak_40 : R.drawable.ic_lightning_26;
            String string = String.valueOf( streak );
            String strStringResource = StringResources_androidKt.stringResource(R.string.str_streak, w, 0);
            Locale locale = Locale.ROOT;
            // The label is lower-cased with Locale.ROOT and then its first character is
            // upper-cased, so both "STREAK" and "streak" become "Streak". The length check keeps
            // an empty resource away from charAt(0), which would throw.
            String lowerCase = strStringResource.toLowerCase( locale );
            lowerCase.getClass();
            if( lowerCase.length() > 0 )
            {
                String string2 = String.valueOf( lowerCase.charAt( 0 ) );
                string2.getClass();
                String upperCase = string2.toUpperCase( locale );
                upperCase.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append( upperCase );
                sb.append( lowerCase.substring( 1 ) );
                lowerCase = sb.toString();
            }
            long j2 = ( ( CustomColorScheme )w.consume( key ) ).streakTextColor;
            ProgressStatCardType streak2 = ProgressStatCardType.Streak;
            // iF << 9 & 3670016 moves onClick's slot (1024/2048) up to 524288/1048576, the onClick
            // slot of ProgressStatCard. 12582912 sets both type bits, so type is never compared.
            // The other card arguments carry no state bits and are compared inside each card.
            int i6 = iF << 9 & 3670016 | 12582912;
            ProgressStatCard( modifierAweightNonIncreasing, j, iStreakTintedIcon, string, lowerCase, j2, onClick, streak2, w, i6 );
            Modifier modifierHweightNonIncreasing = AppHelpers.symmetricPadding( 6.0F, RowWeights.weight( ModifierCompanion.INSTANCE, 1.0F ), 0.0F, 2 );
            long j3 = ( ( CustomColorScheme )w.consume( key ) ).gemsBackground;
            String string3 = String.valueOf( gems );
            String lowerCase2 = StringResources_androidKt.stringResource(R.string.str_gems, w, 0).toLowerCase( locale );
            lowerCase2.getClass();
            if( lowerCase2.length() > 0 )
            {
                String string4 = String.valueOf( lowerCase2.charAt( 0 ) );
                string4.getClass();
                String upperCase2 = string4.toUpperCase( locale );
                upperCase2.getClass();
                StringBuilder sb2 = new StringBuilder();
                sb2.append( upperCase2 );
                sb2.append( lowerCase2.substring( 1 ) );
                lowerCase2 = sb2.toString();
            }
            // The gems card repeats the streak pattern with the gems colors and ic_gem. The same
            // i6 applies because onClick and type sit in the same slots for every card.
            ProgressStatCard( modifierHweightNonIncreasing, j3, R.drawable.ic_gem, string3, lowerCase2, ( ( CustomColorScheme )w.consume( key ) ).gemsTextColor, onClick, ProgressStatCardType.Gems, w, i6 );
            Modifier modifierFweightNonIncreasing = AppHelpers.edgePadding( RowWeights.weight( ModifierCompanion.INSTANCE, 1.0F ), 6.0F, 0.0F, 0.0F, 0.0F, 14 );
            long j4 = ( ( CustomColorScheme )w.consume( key ) ).totalStarsBackground;
            String string5 = String.valueOf( stars );
            String lowerCase3 = StringResources_androidKt.stringResource(R.string.str_total_stars, w, 0).toLowerCase( locale );
            lowerCase3.getClass();
            if( lowerCase3.length() > 0 )
            {
                String string6 = String.valueOf( lowerCase3.charAt( 0 ) );
                string6.getClass();
                String upperCase3 = string6.toUpperCase( locale );
                upperCase3.getClass();
                StringBuilder sb3 = new StringBuilder();
                sb3.append( upperCase3 );
                sb3.append( lowerCase3.substring( 1 ) );
                lowerCase3 = sb3.toString();
            }
            // The stars card fills with totalStarsBackground but colors its text with
            // starsTextColor.
            ProgressStatCard( modifierFweightNonIncreasing, j4, R.drawable.ic_star, string5, lowerCase3, ( ( CustomColorScheme )w.consume( key ) ).starsTextColor, onClick, ProgressStatCardType.Stars, w, i6 );
            w.endGroup( true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new ProgressStatsRowRecompose( streak, gems, stars, onClick, z, i );
        }
    }

    /**
     * Shows list inside the card container through BadgeListContent, which receives both i and
     * list. Each slot is computed only when the caller left it at zero, and mask 19 compared
     * against 18 tests both.
     */
    public static final void BadgeList( final List list, final int i, Composer composer, final int i2 )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 450235712 );
        int iF = i2;
        if( ( i2 & 6 ) == 0 )
        {
            iF |= w.changedInstance( list ) ? 4 : 2;
        }
        if( ( i2 & 48 ) == 0 )
        {
            iF |= w.changed( i ) ? 32 : 16;
        }
        if( w.shouldExecute( iF & 1, ( iF & 19 ) != 18 ) )
        {
            InsetContainer( null, ComposableLambdaKt.rememberComposableLambda(-319500589, true, new BadgeListContent( i, list, ( byte )2 ), w, 54), w, 48 );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new BadgeListRecompose( i, i2, list );
        }
    }

    /**
     * Stacks the following, separated by spacers of 16: the badge list; then either a counted list
     * section or one of two empty states; then the i2 content or a third empty state. Slots are i
     * 2/4, list 16/32, i2 128/256, i3 1024/2048, entries 8192/16384, i4 65536/131072, function12
     * 524288/1048576 and function0 4194304/8388608.
     */
    public static final void ProgressSummary( final int i, final List list, final int i2, final int i3, final ArrayList entries, final int i4, final Function1 function12, final Function0 function0, Composer composer, final int i5 )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 2016115388 );
        int iF = i5 | ( w.changed( i ) ? 4 : 2 ) | ( w.changedInstance( list ) ? 32 : 16 ) | ( w.changed( i2 ) ? 256 : 128 ) | ( w.changed( i3 ) ? 2048 : 1024 ) | ( w.changedInstance( entries ) ? 16384 : 8192 ) | ( w.changed( i4 ) ? 131072 : 65536 ) | ( w.changedInstance( function12 ) ? 1048576 : 524288 ) | ( w.changedInstance( function0 ) ? 8388608 : 4194304 );
        if( w.shouldExecute( iF & 1, ( iF & 4793491 ) != 4793490 ) )
        {
            Modifier modifierE = SizeKt.fillMaxWidth( ModifierCompanion.INSTANCE, 1.0F );
            ColumnMeasurePolicy verticalMeasurePolicy = VerticalSpaceImpl.columnMeasurePolicy( ArrangementConstants.Top, AlignmentConstants.CenterHorizontally, w, 48 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierE );
            ComposeUiNode.Companion.getClass();
            Function0 function0_ = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0_ );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, verticalMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            ModifierHelpers.Spacer( w, SizeKt.height( ModifierCompanion.INSTANCE, 16.0F ) );
            // iF >> 3 & 14 moves list's slot down to 2/4, and iF << 3 & 112 moves i's slot up to
            // 16/32. This matches BadgeList's parameter order (list, i).
            BadgeList( list, i, w, iF >> 3 & 14 | iF << 3 & 112 );
            ModifierHelpers.Spacer( w, SizeKt.height( ModifierCompanion.INSTANCE, 16.0F ) );
            // The branch order matters: i4 == 0 wins over i3 == 0, so with i4 = 0 and i3 = 7 only
            // EmptyStates.zeroBadges is drawn. ListSection appears only when both are non-zero,
            // labelled with i3 as text, e.g. "7". Each branch has its own replace-group key, so
            // the runtime can tell the branches apart when the choice flips.
            if( i4 == 0 )
            {
                w.startReplaceGroup( -529088318 );
                EmptyStates.zeroBadges( w, 0 );
                w.endGroup( false );
            }
            else if( i3 == 0 )
            {
                w.startReplaceGroup( -529011097 );
                EmptyStates.noCount( w, 0 );
                w.endGroup( false );
            }
            else
            {
                w.startReplaceGroup( -528958180 );
                String string = String.valueOf( i3 );
                int iI = iF >> 12;
                // iF >> 9 & 112 moves entries' slot (8192/16384) to 16/32. iI = iF >> 12 moves
                // function12 (524288/1048576) to 128/256 and function0 (4194304/8388608) to
                // 1024/2048. The label string gets no bits and is compared inside ListSection.
                ListSection( string, entries, function12, function0, w, iF >> 9 & 112 | iI & 896 | iI & 7168 );
                w.endGroup( false );
            }
            ModifierHelpers.Spacer( w, SizeKt.height( ModifierCompanion.INSTANCE, 16.0F ) );
            // The third empty state needs both i2 and i4 to be zero. With i2 = 0 and i4 = 3, for
            // example, IconPlaceholder(0) is still drawn.
            if( i2 == 0 && i4 == 0 )
            {
                w.startReplaceGroup( -528614855 );
                EmptyStates.noBadgeList( w, 0 );
                w.endGroup( false );
            }
            else
            {
                w.startReplaceGroup( -528553568 );
                // iF >> 6 & 14 moves i2's slot (128/256) down to 2/4 for IconPlaceholder.
                IconPlaceholder( i2, w, iF >> 6 & 14 );
                w.endGroup( false );
            }
            w.endGroup( true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new ProgressSummaryRecompose( i, list, i2, i3, entries, i4, function12, function0, i5 );
        }
    }

    /**
     * Draws one string as clickable styled text; a tap calls function1 through a LabelRowClick
     * that holds str. Slots are str 2/4, textStyle 16/32, i 128/256, i2 1024/2048 and function1
     * 8192/16384, each computed only when the caller left it at zero.
     */
    public static final void LabelRow( final String str, final TextStyle textStyle, final int i, final int i2, final Function1 function1, Composer composer, final int i3 )
    {
        ComposerImpl w = ( ComposerImpl )composer;
        w.startRestartGroup( 839169793 );
        int iF = i3;
        if( ( i3 & 6 ) == 0 )
        {
            iF |= w.changed( str ) ? 4 : 2;
        }
        if( ( i3 & 48 ) == 0 )
        {
            iF |= w.changed( textStyle ) ? 32 : 16;
        }
        if( ( i3 & 384 ) == 0 )
        {
            iF |= w.changed( i ) ? 256 : 128;
        }
        if( ( i3 & 3072 ) == 0 )
        {
            iF |= w.changed( i2 ) ? 2048 : 1024;
        }
        if( ( i3 & 24576 ) == 0 )
        {
            iF |= w.changedInstance( function1 ) ? 16384 : 8192;
        }
        if( w.shouldExecute( iF & 1, ( iF & 9363 ) != 9362 ) )
        {
            // As in ProgressStatCard, the interaction source and the click wrapper occupy two
            // consecutive remembered slots and must keep this order.
            Object objRememberedValue = w.rememberedValue();
            Composer_Empty_Marker composerC = ComposerEmptyMarker.empty;
            SubchannelPicker interactionSource = ( SubchannelPicker )( objRememberedValue == composerC ? CaptureStringBuild.captureInto( w ) : objRememberedValue );
            // The wrapper is rebuilt when str (4 in bits 2/4) or function1 (16384) reports a
            // change, since it captures both.
            boolean z = ( iF & 14 ) == 4 | ( iF & 57344 ) == 16384;
            Object objRememberedValue2 = w.rememberedValue();
            if( z || objRememberedValue2 == composerC )
            {
                objRememberedValue2 = new LabelRowClick( function1, str, ( byte )7 );
                w.updateRememberedValue( objRememberedValue2 );
            }
            Function0 onClick = ( Function0 )objRememberedValue2;
            // The clickable modifier sits on the row node, so the whole row reacts to taps, not
            // only the text.
            Modifier modifierClickable = ClickableModifiers.clickable( ModifierCompanion.INSTANCE, interactionSource, null, false, null, null, onClick, 28 );
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy( ArrangementConstants.Start, AlignmentConstants.Top, w, 0 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierClickable );
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            w.startNode();
            if( w.inserting )
            {
                w.createNode( function0 );
            }
            else
            {
                w.useNode();
            }
            Updater.set( w, rowMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC, d.d );
            // iF & 8190 keeps the slots of str, textStyle, i and i2 (bits 1 to 12) and drops bit
            // 0. This matches StyledText's first four parameters.
            ArticleUiKt.StyledText( str, textStyle, i, i2, w, iF & 8190, 0 );
            w.endGroup( true );
        }
        else
        {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if( recomposeScopeEndRestartGroup != null )
        {
            recomposeScopeEndRestartGroup.updateScope = new LabelRowRecompose( str, textStyle, i, i2, function1, i3 );
        }
    }

    /**
     * Splits arrayList into two TitledGroup columns side by side. The second column can end in a
     * see_all link that calls function0. Bit 3 of i3 means textStyle was left at its default, and
     * the 24576 added to the mask always marks i as unchanged.
     */
    public static final void PagedSection(final ArrayList arrayList, final Function1 function1, final Function0 function0, final TextStyle textStyle, int i, Composer composer, final int i2,
                                          final int i3) {
        // function1 and function0 must be non-null; the getClass calls throw before the restart
        // group begins.
        function1.getClass();
        function0.getClass();
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(1896849390);
        int iF = i2 | (w.changedInstance(arrayList) ? 4 : 2) | (w.changedInstance(function1) ? 32 : 16) | (w.changedInstance(function0) ? 256 : 128);
        TextStyle textStyle2 = textStyle;
        // A defaulted textStyle contributes 1024 without any comparison. A passed textStyle is
        // compared and contributes 2048 or 1024.
        int i4 = (i3 & 8) == 0 ? (w.changed(textStyle) ? 2048 : 1024) : 1024;
        int i5 = iF | i4 | 24576;
        if (w.shouldExecute(i5 & 1, (i5 & 9363) != 9362)) {
            w.startDefaults();
            // Defaults are applied when bit 0 of i2 is clear or getSkipping() is true. Otherwise
            // skipToGroupEnd runs inside the defaults group and the passed values stand.
            if ((i2 & 1) == 0 || w.getSkipping()) {
                if ((i3 & 8) != 0) {
                    textStyle2 = ((CustomTypography) w.consume(CustomTypographyLocal.key)).bodyText;
                    // -7169 is the bitwise complement of 7168, so this clears textStyle's slot.
                    // The value now comes from the local typography rather than from the caller.
                    i5 &= -7169;
                }
                // On this path i is set to 2 whatever was passed. That value goes to both columns
                // and to the restart lambda.
                i = 2;
            }
            else {
                w.skipToGroupEnd();
                if ((i3 & 8) != 0) {
                    i5 &= -7169;
                }
            }
            w.endDefaults();
            // first row shows up to three items, the second row the next two
            List firstRow = CollectionsKt.take(arrayList, 3);
            List secondRow = CollectionsKt.take(CollectionsKt.I(3, arrayList), 2);
            // An empty arrayList produces only an empty replace group and no row.
            if (!arrayList.isEmpty()) {
                w.startReplaceGroup(155886023);
                Modifier modifierE = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                VerticalAlignment top = AlignmentConstants.Top;
                // The row places its children with a SpacedAlignedArrangement of 16 and aligns
                // them to the top.
                RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedAlignedArrangement(16.0F, true, new ErrorReporter((byte) 25)), top, w, 54);
                int iHashCode = Long.hashCode(w.compoundKeyHash);
                CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
                Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier(w, modifierE);
                ComposeUiNode.Companion.getClass();
                Function0 function0_ = d.b;
                w.startNode();
                if (w.inserting) {
                    w.createNode(function0_);
                } else {
                    w.useNode();
                }
                Updater.set(w, rowMeasurePolicy, d.f);
                Updater.set(w, currentCompositionLocalMap, d.e);
                Updater.setCompositeKeyHash(w, Integer.valueOf(iHashCode), d.g);
                Updater.init(w, d.h_2);
                Updater.set(w, modifierC, d.d);
                Modifier modifierWeight = RowWeights.weight(ModifierCompanion.INSTANCE, 1.0F);
                // Shifts bind tighter than &, so this is 4193280 & (i5 << 6). The slots of
                // function1, function0, textStyle and i (bits 4 to 15 of i5) land in TitledGroup's
                // slots 3 to 6 (bits 10 to 21). arrayList's slot falls below bit 10 and is masked
                // out.
                int i6 = 4193280 & i5 << 6;
                // The trailing 132 (128 + 4) tells TitledGroup that str and i2 are left at their
                // defaults, so the first column never shows a link.
                TitledGroup(modifierWeight, firstRow, null, function1, function0, textStyle2, i, 0, w, i6, 132);

                if (!secondRow.isEmpty()) {
                    w.startReplaceGroup(-496036497);
                    String seeAll = StringResources_androidKt.stringResource(R.string.see_all, w, 0);
                    // The link text is passed only when the list holds at least six items. With
                    // five or fewer, null reaches TitledGroup and no link is drawn.
                    String string = arrayList.size() < 6 ? null : seeAll;
                    // The default mask 128 leaves only i2 defaulted, so the string chosen above is
                    // used as given.
                    TitledGroup(RowWeights.weight(ModifierCompanion.INSTANCE, 1.0F), secondRow, string, function1, function0, textStyle2, i, 0, w, i6, 128);
                    w.endGroup(false);
                } else {
                    // The empty replace group keeps the slot layout consistent whether or not a
                    // second column exists.
                    w.startReplaceGroup(-495617067);
                    w.endGroup(false);
                }
                w.endGroup(true);
                w.endGroup(false);
            } else {
                w.startReplaceGroup(156857780);
                w.endGroup(false);
            }
        } else {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope = new PagedSectionRecompose(arrayList, function1, function0, textStyle2, i, i2, i3);
        }
    }

    /**
     * Draws a column spaced by 5 that holds one LabelRow per string in list, followed by an
     * optional clickable str that calls function0. Bit 2 of i4 means str defaults to null. i6 adds
     * 12582912, so the i2 slot always counts as unchanged.
     */
    public static final void TitledGroup( final Modifier modifier, final List list, String str, final Function1 function1, final Function0 function0, final TextStyle textStyle, int i, int i2, Composer composer, int i3, final int i4 ) {
        String str2;
        ComposerImpl w = ( ComposerImpl ) composer;
        w.startRestartGroup( -496750629 );
        int iF = i3;
        if ((i3 & 6) == 0) {
            iF |= w.changed( modifier ) ? 4 : 2;
        }
        if ((i3 & 48) == 0) {
            iF |= w.changedInstance( list ) ? 32 : 16;
        }
        // When str is defaulted, its slot gets both bits (384) and is not compared.
        int i5 = i4 & 4;
        if (i5 != 0) {
            str2 = str;
            iF |= 384;
        } else {
            str2 = str;
            if ((i3 & 384) == 0) {
                iF |= w.changed( str2 ) ? 256 : 128;
            }
        }
        if ((i3 & 3072) == 0) {
            iF |= w.changedInstance( function1 ) ? 2048 : 1024;
        }
        if ((i3 & 24576) == 0) {
            iF |= w.changedInstance( function0 ) ? 16384 : 8192;
        }
        if ((i3 & 196608) == 0) {
            iF |= w.changed( textStyle ) ? 131072 : 65536;
        }
        if ((i3 & 1572864) == 0) {
            iF |= w.changed( i ) ? 1048576 : 524288;
        }
        int i6 = iF | 12582912;
        if (w.shouldExecute( i6 & 1, (i6 & 4793491) != 4793490 )) {
            w.startDefaults();
            // Defaults apply when bit 0 of i3 is clear or getSkipping() is true.
            if ((i3 & 1) == 0 || w.getSkipping()) {
                if (i5 != 0) {
                    // str becomes null only when its default bit was set. i2, by contrast, becomes
                    // 1 on this path whatever was passed.
                    str2 = null;
                }
                i2 = 1;
            } else {
                w.skipToGroupEnd();
            }
            w.endDefaults();

            // wrapContentHeight lets the column be as tall as its rows, while the caller's
            // weighted modifier still governs its width.
            Modifier modifierR = SizeKt.wrapContentHeight( modifier, 3 );
            HorizontalAlignment start = AlignmentConstants.Start;
            ColumnMeasurePolicy columnMeasurePolicy = VerticalSpaceImpl.columnMeasurePolicy( new SpacedAlignedArrangement( 5.0F, true, new ErrorReporter( (byte) 25 ) ), start, w, 54 );
            int iHashCode = Long.hashCode( w.compoundKeyHash );
            CompositionLocalMap currentCompositionLocalMap = w.currentCompositionLocalMap();
            Modifier modifierC2 = androidx.compose.ui.ComposedModifierKt.materializeModifier( w, modifierR );
            ComposeUiNode.Companion.getClass();
            Function0 function0_ = d.b;
            w.startNode();
            if (w.inserting) {
                w.createNode( function0_ );
            } else {
                w.useNode();
            }
            Updater.set( w, columnMeasurePolicy, d.f );
            Updater.set( w, currentCompositionLocalMap, d.e );
            Updater.setCompositeKeyHash( w, Integer.valueOf( iHashCode ), d.g );
            Updater.init( w, d.h_2 );
            Updater.set( w, modifierC2, d.d );
            w.startReplaceGroup( 637064588 );
            // Each element is cast to String, so a non-String element throws ClassCastException.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // i6 << 3 & 57344 moves function1's slot (1024/2048) to 8192/16384. i6 >> 12 &
                // 8176 moves textStyle, i and i2 (bits 16 to 24) to LabelRow's slots 1 to 3. The
                // string itself is compared inside LabelRow.
                LabelRow( (String) it.next(), textStyle, i, i2, function1, w, i6 << 3 & 57344 | i6 >> 12 & 8176 );
            }
            w.endGroup( false );
            // Separate replace-group keys distinguish the link case from the no-link case.
            if (str2 == null) {
                w.startReplaceGroup( -1725564582 );
                w.endGroup( false );
            } else {
                w.startReplaceGroup( -1725564581 );
                Object objRememberedValue = w.rememberedValue();
                SubchannelPicker interactionSource = (SubchannelPicker) (objRememberedValue == ComposerEmptyMarker.empty ? CaptureStringBuild.captureInto( w ) : objRememberedValue);
                // The link uses the same textStyle and its own remembered interaction source. i6
                // << 6 & 29360128 moves textStyle's slot (65536/131072) up to 4194304/8388608 in
                // Text's second mask.
                TextKt.Text( str2, ClickableModifiers.clickable( ModifierCompanion.INSTANCE, interactionSource, null, false, null, null, function0, 28 ), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, w, 0, i6 << 6 & 29360128, 131068 );
                w.endGroup( false );
            }
            w.endGroup(true);
        } else {
            w.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = w.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // str2 is captured rather than str, so a defaulted link stays null on reruns.
            recomposeScopeEndRestartGroup.updateScope = new TitledGroupRecompose( modifier, list, str2, function1, function0, textStyle, i, i2, i3, i4 );
        }
    }

    // Maps a single-bit type flag to its bit index
    public static int flagToIndex( int i )
    {
        // Only the ten powers of two from 1 to 512 are accepted; for example, 64 returns 6 and 512
        // returns 9. Anything else, including 0 or a combination such as 3, goes to
        // ArgumentChecks.requireValidType with a message that HashUtils.concat builds from i and
        // the range text.
        if( i == 1 )
        {
            return 0;
        }
        if( i == 2 )
        {
            return 1;
        }
        if( i == 4 )
        {
            return 2;
        }
        if( i == 8 )
        {
            return 3;
        }
        if( i == 16 )
        {
            return 4;
        }
        if( i == 32 )
        {
            return 5;
        }
        if( i == 64 )
        {
            return 6;
        }
        if( i == 128 )
        {
            return 7;
        }
        if( i == 256 )
        {
            return 8;
        }
        if( i == 512 )
        {
            return 9;
        }
        // If requireValidType returns instead of throwing, 0 is returned, which is the same index
        // as for flag 1.
        ArgumentChecks.requireValidType( HashUtils.concat( i, "type needs to be >= FIRST and <= LAST, type=" ) );
        return 0;
    }

    /**
     * Converts one enrollment record into a MultiFactorInfo. Returns null for a null record or for
     * one that matches neither kind.
     */
    public static MultiFactorInfo toMultiFactorInfo( zzahy enrollment )
    {
        if( enrollment != null )
        {
            // A non-empty zze() takes priority, so a record with both zze() and zzb() set becomes
            // a PhoneMultiFactorInfo.
            if( !TextUtils.isEmpty( enrollment.zze() ) )
            {
                String uid = enrollment.zzd();
                String displayName = enrollment.zzc();
                long enrollmentTimestamp = enrollment.zza();
                String phoneNumber = enrollment.zze();
                ViewUtils2.requireNonEmpty( phoneNumber );
                // PhoneMultiFactorInfo takes the timestamp first (timestamp, uid, name, number),
                // while TotpMultiFactorInfo takes it third (uid, name, timestamp, info). uid and
                // display name are both strings, so swapping them would still compile.
                return new PhoneMultiFactorInfo( enrollmentTimestamp, uid, displayName, phoneNumber );
            }
            // Reached only when zze() is null or empty.
            if( enrollment.zzb() != null )
            {
                String uid2 = enrollment.zzd();
                String displayName2 = enrollment.zzc();
                long enrollmentTimestamp2 = enrollment.zza();
                zzaiz totpInfo = enrollment.zzb();
                ViewUtils2.checkNotNullWithMessage( totpInfo, "totpInfo cannot be null." );
                // checkNotNullWithMessage repeats the null test above on the value read again from
                // zzb().
                return new TotpMultiFactorInfo( uid2, displayName2, enrollmentTimestamp2, totpInfo );
            }
        }
        // A record with an empty zze() and a null zzb() falls through to null, just like a null
        // record.
        return null;
    }

    /**
     * Converts a list of records, dropping any that toMultiFactorInfo maps to null. The result is
     * always a new, non-null ArrayList.
     */
    public static ArrayList toMultiFactorInfoList( List list )
    {
        if( list != null && !list.isEmpty() )
        {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while( it.hasNext() )
            {
                // Each element is cast to zzahy, so a list holding other types throws
                // ClassCastException. A null element yields null and is dropped.
                MultiFactorInfo multiFactorInfo = toMultiFactorInfo( ( zzahy ) it.next() );
                if( multiFactorInfo != null )
                {
                    arrayList.add( multiFactorInfo );
                }
            }
            return arrayList;
        }
        // Null input and empty input both get a fresh empty list rather than null.
        return new ArrayList();
    }
}
