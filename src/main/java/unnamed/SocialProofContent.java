/*
 * Composable content for a social-proof card, called as a three-argument function whose first
 * argument is ignored. When the composer says the body must run, it emits a spacer, a header and a
 * styled title, then a shadowed, rounded card box holding a column. At the top of the column is a
 * clickable media box and below it the caption. Inside the media box a video, an image, an overlay
 * and a progress indicator each appear or not according to the avatar and the ProofMediaFlags.
 * Each of the three layout nodes is opened with the same create-or-reuse sequence and closed by
 * endGroup(true) in reverse order; otherwise the whole group is skipped.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SocialProofContent implements InvokeFunction3 {
   public final AvatarSource avatar;
   public final int maxLines;
   public final Function0 onClick;
   public final byte textStyle;
   public final String text;
   public final String imageUrl;
   public final ProofMediaFlags visibility;

   public SocialProofContent(Function0 onClick, String text, int textStyle, int maxLines, AvatarSource avatar, ProofMediaFlags visibility, String imageUrl) {
      this.onClick = onClick;
      this.text = text;
      this.textStyle = (byte) textStyle;
      this.maxLines = maxLines;
      this.avatar = avatar;
      this.visibility = visibility;
      this.imageUrl = imageUrl;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Only the 0x01 and 0x10 bits are tested: changed 16 gives false, while 0, 1 or 17 give
      // true.
      boolean anyChanged = (changed & 0x11) != 16;
      int skipBit = changed & 1;
      ComposerImpl impl = (ComposerImpl) composer;
      // shouldExecute decides from the skip bit and the change test; when it declines,
      // skipToGroupEnd skips the whole body.
      if (impl.shouldExecute(skipBit, anyChanged)) {
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         ModifierHelpers.spacer(impl, ModifierExtensions.height(modifier, 12.0F));
         Intrinsics2.header(R.string.got_it_cover, 48, 0, impl, TestTags.testTag(modifier, "videoProofView.title.text"));
         String title = StringResources.stringResource(impl, R.string.onboarding_social_proof_title);
         // Headline style copied with a 24 sp size and a 32 sp line height.
         TextStyleSpec titleStyle = TextStyleSpec.copy(((AppTypography) impl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).headline, 0L, TextUnits.sp(24), null, null, null, 0L, null, null, 0, 0, TextUnits.sp(32),
                 null, 16646141);
         TextComposables.text(title, null, 0L, null, 0L, null, null, 0L, new TextAlignValue(5), 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 130046);
         // Card modifier: width from spacedFillWidth, height 450, then a shadow from a copy of the
         // shadow color; the background below uses the surface color with 25 rounded corners.
         Modifier shadowed = SurfaceModifiers.shadow(ModifierExtensions.height(MiscUtils.spacedFillWidth(modifier, 24.0F, impl, modifier, 1.0F), 450.0F), ColorValue2.copy(ColorConstants.SHADOW, 0.35F, 0.0F, 0.0F, 0.0F, 14),
                 -10.0F, -10.0F, -40.0F, 12.0F, 25.0F, 25.0F);
         long surfaceColor = ColorConstants.SURFACE;
         Modifier cardModifier = AppUtils4.background(shadowed, surfaceColor, CornerRadiusUtils.rounded(25.0F));

         // Outer card box
         NodeMeasurePolicy cardPolicy = BoxComposables.measurePolicy(AlignmentHolder.topCenter, false);
         // Node emission order: start a reusable node, create it when inserting or reuse the
         // existing one otherwise, then set measure policy, locals, key hash, init callback and
         // modifier; the column and the media box repeat this order.
         int cardKeyHash = Long.hashCode(impl.compositeKeyHash);
         CompositionLocalMap cardLocals = impl.currentCompositionLocalMap();
         Modifier cardMaterialized = androidx.compose.ui.b.c(impl, cardModifier);
         // createNode and the setters fetched below are reused for the column and media nodes, not
         // looked up again.
         Function0 createNode = androidx.compose.ui.node.d.b;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }
         Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
         ComposeNodeUpdater.set(impl, cardPolicy, setMeasurePolicy);
         Function2 setLocals = androidx.compose.ui.node.d.e;
         ComposeNodeUpdater.set(impl, cardLocals, setLocals);
         Integer cardKeyHashBoxed = cardKeyHash;
         Function2 setKeyHash = androidx.compose.ui.node.d.g;
         ComposeNodeUpdater.setKeyHash(impl, cardKeyHashBoxed, setKeyHash);
         Function1 initNode = androidx.compose.ui.node.d.h_2;
         ComposeNodeUpdater.init(impl, initNode);
         Function2 setModifier = androidx.compose.ui.node.d.d;
         ComposeNodeUpdater.set(impl, cardMaterialized, setModifier);

         // Column with the media and the caption
         Modifier columnModifier = ModifierExtensions.fillMaxSize(modifier, 1.0F);
         ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, AlignmentHolder.centerHorizontally, impl, 0);
         int columnKeyHash = Long.hashCode(impl.compositeKeyHash);
         CompositionLocalMap columnLocals = impl.currentCompositionLocalMap();
         Modifier columnMaterialized = androidx.compose.ui.b.c(impl, columnModifier);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }
         ComposeNodeUpdater.set(impl, columnPolicy, setMeasurePolicy);
         ComposeNodeUpdater.set(impl, columnLocals, setLocals);
         // Receives the key hash together with both the key-hash setter and the init callback,
         // which the card node applied in two separate calls.
         MiscUtils.setCompositeKeyHash(columnKeyHash, impl, setKeyHash, impl, initNode);
         ComposeNodeUpdater.set(impl, columnMaterialized, setModifier);

         // Clickable media box
         Modifier mediaSize = ModifierExtensions.height(ModifierExtensions.fillMaxWidth(modifier, 1.0F), 330.0F);
         Object remembered = impl.rememberedValue();
         // The remembered slot is reused unless it still holds the empty marker, in which case the
         // interaction source comes from InteractionSources.remember; onClick fires on a tap in
         // this full-width, 330-high box.
         Modifier mediaModifier = ClickableModifiers.clickable(mediaSize, (InteractionState) (remembered == EmptyMarker.EMPTY ? InteractionSources.remember(impl) : remembered), null, false, null, null, this.onClick, 28);
         NodeMeasurePolicy mediaPolicy = BoxComposables.measurePolicy(AlignmentHolder.center, false);
         int mediaKeyHash = Long.hashCode(impl.compositeKeyHash);
         CompositionLocalMap mediaLocals = impl.currentCompositionLocalMap();
         Modifier mediaMaterialized = androidx.compose.ui.b.c(impl, mediaModifier);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }
         ComposeNodeUpdater.set(impl, mediaPolicy, setMeasurePolicy);
         ComposeNodeUpdater.set(impl, mediaLocals, setLocals);
         MiscUtils.setCompositeKeyHash(mediaKeyHash, impl, setKeyHash, impl, initNode);
         ComposeNodeUpdater.set(impl, mediaMaterialized, setModifier);
         AvatarSource avatar = this.avatar;
         // Each optional part opens a replace group with its own key in both branches, so the
         // present and absent states use distinct groups.
         if (avatar == null) {
            impl.startReplaceGroup(-1312572877);
            impl.endGroup(false);
         } else {
            impl.startReplaceGroup(-1312572876);
            Intrinsics2.video(avatar.content, null, impl, 0);
            impl.endGroup(false);
         }
         ProofMediaFlags flags = this.visibility;
         if (flags.showImage) {
            impl.startReplaceGroup(-1312255188);
            // Image request: imageUrl as data with a 100 crossfade, drawn to fill the box and
            // clipped with corner values 25, 25, 0 and 0.
            ImageRequestBuilder request = new ImageRequestBuilder((Context) impl.consume(androidx.compose.ui.platform.g.b));
            request.data = this.imageUrl;
            request.transitionFactory = new CrossfadeFactory(100);
            AsyncImages.asyncImage(request.build(), ClipModifiers.clip(ModifierExtensions.fillMaxSize(modifier, 1.0F), CornerRadiusUtils.roundedCorners(25.0F, 25.0F, 0.0F, 0.0F, 12)), impl, 1572912, 4024);
            impl.endGroup(false);
         } else {
            impl.startReplaceGroup(-1311321003);
            impl.endGroup(false);
         }
         if (flags.showOverlay) {
            impl.startReplaceGroup(-1311236342);
            // The overlay content is provided with the layout direction forced to left-to-right.
            LocalProviders.provide(androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr), SocialProofSingletons.overlay, impl, 56);
            impl.endGroup(false);
         } else {
            impl.startReplaceGroup(-1310733739);
            impl.endGroup(false);
         }
         if (flags.showProgress) {
            impl.startReplaceGroup(-1310659587);
            // Circular indicator drawn in surfaceColor with width 6.
            ProgressIndicators.circular(null, surfaceColor, 6.0F, 0L, 0, 0.0F, impl, 384, 57);
            impl.endGroup(false);
         } else {
            impl.startReplaceGroup(-1310390507);
            impl.endGroup(false);
         }
         // Closes the media box; the caption then lands in the column below it, and the next two
         // calls close the column and then the card.
         impl.endGroup(true);
         // textStyle was narrowed to a byte in the constructor, so only its low 8 bits reach
         // caption.
         Intrinsics2.caption(this.text, this.textStyle, this.maxLines, impl, 0);
         impl.endGroup(true);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
