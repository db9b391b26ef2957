/*
 * Compose UI functions: text variants in styles from a shared typography, a word-count card with a
 * drawn progress canvas, and a sized row of word items, plus a drawing inset helper and two
 * XmlResourceParser helpers. Each composable follows the compiled pattern. It opens a restart
 * group and folds the parameter change checks into a $dirty bitmask. It emits content only when
 * shouldExecute reports changed inputs and otherwise skips to the group end. Last, it stores a
 * lambda on the restart scope that calls it again with the same arguments. WordCountCard and
 * TagRow read typography and window data from composition locals, and WordCountCard builds its row
 * and box layout nodes directly through the composer.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import com.rentavo.app.R;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.foundation.CanvasKt;

public abstract class ArticleUiKt {
   /**
    * Shows a row holding a fixed-size canvas, drawn by a remembered MarkedTextDrawer, followed by
    * wordCount.label in titleStyle. A remembered pressed flag, updated by a pointer handler on the
    * row, is shared with the drawer.
    */
   public static final void WordCountCard(WordCountProgress wordCount, float width, float height, Composer composer, int $changed) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(1357056986);
      // Each parameter gets a two-bit slot in $dirty, holding 4 if the composer saw a change and 2
      // if not: wordCount uses bits 1 to 2, width bits 4 to 5 and height bits 7 to 8.
      int $dirty = $changed | ($composer.changed(wordCount) ? 4 : 2) | ($composer.changedFloat(width) ? 32 : 16) | ($composer.changedFloat(height) ? 256 : 128);
      // 0x493 covers bit 0 plus the high bit of each slot. The body is skipped only when the
      // masked value equals 1170, that is, every slot holds the unchanged marker and bit 0 is
      // clear.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
         // The pressed flag is created once, as false, and kept across recompositions in the
         // composer's remembered slot. The empty marker means nothing has been stored yet.
         Object pressedValue = $composer.rememberedValue();
         ComposerEmpty empty = ComposerEmptyMarker.empty;
         if (pressedValue == empty) {
            pressedValue = androidx.compose.runtime.l.g(Boolean.FALSE);
            $composer.updateRememberedValue(pressedValue);
         }

         MutableState pressed = (MutableState)pressedValue;
         Object pointerHandler = $composer.rememberedValue();
         if (pointerHandler == empty) {
            // The handler is remembered too, so it keeps referring to the same pressed state
            // instead of being rebuilt on each pass.
            pointerHandler = new PointerPressHandler(pressed, (byte)3);
            $composer.updateRememberedValue(pointerHandler);
         }

         Modifier pointerModifier = androidx.compose.ui.input.pointer.d.b((Function1)pointerHandler);
         VerticalAlignment rowAlignment = AlignmentConstants.rowAlignment;
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.rowArrangement, rowAlignment, $composer, 54);
         int keyHash = Long.hashCode($composer.compositeKeyHash);
         CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
         Modifier rowModifier = androidx.compose.ui.b.c($composer, pointerModifier);
         Function0 constructorBlock = androidx.compose.ui.node.d.b;
         // The node is created on first composition (inserting) or reused afterwards. Its measure
         // policy, locals, key hash and modifier must all be applied after this call and before
         // any child is emitted.
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructorBlock);
         } else {
            $composer.useNode();
         }

         Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
         ComposeNodeUpdater.set($composer, rowPolicy, setMeasurePolicy);
         Function2 setLocals = androidx.compose.ui.node.d.e;
         ComposeNodeUpdater.set($composer, localMap, setLocals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = androidx.compose.ui.node.d.g;
         ComposeNodeUpdater.setIfChanged($composer, keyHashValue, setKeyHash);
         Function1 reconcileBlock = androidx.compose.ui.node.d.h_2;
         ComposeNodeUpdater.reconcile($composer, reconcileBlock);
         Function2 setModifier = androidx.compose.ui.node.d.d;
         ComposeNodeUpdater.set($composer, rowModifier, setModifier);
         // Scales height by the progress value, so progress 0.5 with height 120 gives 60. The
         // result goes to the drawer and is also used as a change key for it.
         float progressWidth = wordCount.progress * height;
         List fillColors;
         // A positive count fills with the gradient pair. Zero or a negative count uses the
         // inactive color for both stops, so the list always has two colors.
         if (wordCount.count > 0) {
            ColorValue2[] colors = new ColorValue2[2];
            long start = ColorKt.gradientStart;
            colors[0] = new ColorValue2(start);
            long end = ColorKt.gradientEnd;
            colors[1] = new ColorValue2(end);
            fillColors = ListUtils.listOf(colors);
         } else {
            ColorValue2[] colors = new ColorValue2[2];
            long inactive = ColorKt.inactiveColor;
            colors[0] = new ColorValue2(inactive);
            colors[1] = new ColorValue2(inactive);
            fillColors = ListUtils.listOf(colors);
         }

         // The track repeats one color, giving it the same two-stop shape as the fill list.
         ColorValue2[] trackColors = new ColorValue2[2];
         long track = ColorKt.trackColor;
         trackColors[0] = new ColorValue2(track);
         trackColors[1] = new ColorValue2(track);
         List progressBarColors = ListUtils.listOf(trackColors);
         ProvidableLocal typographyLocal = TypographyLocals.localTypography;
         TextStyle countStyle = TextStyle.copy(((CustomTypography)$composer.consume(typographyLocal)).smallStyle, 0L, 0L, FontWeight.wordCountWeight, null, null, 0L, null, null, 0, 0, 0L, null, 16777211);
         TextStyle accentStyle = TextStyle.copy(((CustomTypography)$composer.consume(typographyLocal)).accentStyle, ColorValue2.labelColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
         TextStyle smallCaptionStyle = TextStyle.copy(((CustomTypography)$composer.consume(typographyLocal)).smallStyle, 0L, TextUnits.sp(10), null, null, null, 0L, null, null, 0, 0, TextUnits.sp(14), null, 16646141);
         // The remembered text measurer is handed to the drawer together with the three styles and
         // the localized label.
         TextLayoutProcessor measurer = TextMeasurers.rememberTextMeasurer($composer);
         String totalWordsLabel = StringResources.stringResource($composer, R.string.str_total_words);
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         // An inner box sized exactly width by height holds the canvas. It repeats the node setup
         // sequence used for the row.
         Modifier boxModifier = ModifierExtensions.size(modifierCompanion, width, height);
         MeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentConstants.boxAlignment, false);
         int boxKeyHash = Long.hashCode($composer.compositeKeyHash);
         CompositionLocalMap boxLocals = $composer.currentCompositionLocalMap();
         Modifier boxNodeModifier = androidx.compose.ui.b.c($composer, boxModifier);
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructorBlock);
         } else {
            $composer.useNode();
         }

         ComposeNodeUpdater.set($composer, boxPolicy, setMeasurePolicy);
         ComposeNodeUpdater.set($composer, boxLocals, setLocals);
         NodeUpdates.setHashAndReconcile(boxKeyHash, $composer, setKeyHash, $composer, reconcileBlock);
         ComposeNodeUpdater.set($composer, boxNodeModifier, setModifier);
         Modifier canvasModifier = ClipModifiers.INSTANCE.fill();
         // The height slot equals 256 only when it holds the changed value 4. Likewise, ($dirty &
         // 0xe) == 4 tests the wordCount slot on the next line.
         boolean heightChanged = ($dirty & 0x380) == 256;
         // Any change among these inputs rebuilds the drawer. Otherwise the remembered
         // MarkedTextDrawer is reused as the canvas block.
         boolean invalid = $composer.changedFloat(progressWidth) | heightChanged | ($dirty & 0xe) == 4 | $composer.changedInstance(fillColors) | $composer.changed(progressBarColors)
            | $composer.changed(measurer) | $composer.changed(accentStyle) | $composer.changed(countStyle) | $composer.changed(smallCaptionStyle) | $composer.changed(totalWordsLabel);
         Object drawBlock = $composer.rememberedValue();
         if (invalid || drawBlock == empty) {
            MarkedTextDrawer drawer = new MarkedTextDrawer(fillColors, wordCount, height, progressBarColors, measurer, accentStyle, countStyle, smallCaptionStyle, totalWordsLabel, progressWidth, pressed);
            $composer.updateRememberedValue(drawer);
            drawBlock = drawer;
         }

         // The canvas fills the box, and end(true) then closes the box node opened above.
         CanvasKt.Canvas(canvasModifier, (Function1)drawBlock, $composer, 0);
         $composer.end(true);
         String label = wordCount.label;
         TextStyle titleStyle = ((CustomTypography)$composer.consume(typographyLocal)).titleStyle;
         // The label is the row's second child, after the box, and sits 7 units down from its top.
         Text.render(
            label, AppHelpers.padding(modifierCompanion, 0.0F, 7.0F, 0.0F, 0.0F, 13), 0L, null, 0L, null, null, 0L, null, 0L,
            0, false, 0, 0, titleStyle, $composer, 0, 0, 131068
         );
         // Closes the row node.
         $composer.end(true);
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // On recomposition the scope calls back with the original three arguments and $changed.
         scope.block = new TwoFloatLambda(wordCount, width, height, $changed);
      }
   }

   /**
    * Shows text in captionStyle, passing a fixed overflow value of 2 and a limit of 1 line to
    * Text.render. 0xd80 marks the maxLines and overflow slots as static, so they never force
    * recomposition.
    */
   public static final void Caption(String text, Modifier modifier, int maxLines, int overflow, Composer composer, int $changed) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(777568334);
      int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16) | 0xd80;
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
         TextStyle captionStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).captionStyle;
         Text.render(text, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, $composer, $dirty & 0x7e, 24960, 110588);
         overflow = 2;
         maxLines = 1;
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new CaptionLambda(text, modifier, maxLines, overflow, $changed);
      }
   }

   /**
    * Shows text in labelStyle. Only text is checked for change here; the modifier slot keeps
    * whatever state the caller put in $changed.
    */
   public static final void Label(int $changed, Composer composer, Modifier modifier, String text) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(462006603);
      int $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
         TextStyle labelStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).labelStyle;
         Text.render(text, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, $dirty & 0x7e, 0, 131068);
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new FeedbackTextLambda(text, modifier, $changed, (byte)10);
      }
   }

   /**
    * Shows text in hintStyle. Bit 2 of $default means the caller omitted modifier, and
    * ModifierCompanion.INSTANCE is then the value handed to the restart lambda.
    */
   public static final void Hint(int $changed, int $default, Composer composer, Modifier modifier, String text) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(916815040);
      int $dirty;
      // Bits 1 to 2 of $changed equal to zero mean the caller's state is uncertain, so the
      // composer is asked. Otherwise the caller's state is kept as is.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(text) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      Modifier resolvedModifier;
      if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
         resolvedModifier = ($default & 2) != 0 ? ModifierCompanion.INSTANCE : modifier;
         TextStyle hintStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).hintStyle;
         Text.render(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, $composer, $dirty & 0xe, 0, 131070);
      } else {
         $composer.skipToGroupEnd();
         // When the body is skipped, the passed modifier is kept for the restart lambda.
         resolvedModifier = modifier;
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new HintLambda((byte)2, $changed, $default, text, resolvedModifier);
      }
   }

   /**
    * Shows text in subtitleStyle, asking the composer about text and modifier only when the caller
    * left their slots unknown.
    */
   public static final void Subtitle(int $changed, Composer composer, Modifier modifier, String text) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(-1997117846);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
         TextStyle subtitleStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).subtitleStyle;
         Text.render(text, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, $composer, $dirty & 0x7e, 0, 131068);
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenLambda3(text, modifier, $changed, (byte)1);
      }
   }

   /**
    * Shows text with an optional style, overflow and maxLines. Bits 2, 4 and 8 of $default mark
    * each of these as omitted, and omitted values resolve to the typography's defaultTextStyle,
    * overflow 2 and Integer.MAX_VALUE lines.
    */
   public static final void StyledText(String text, TextStyle style, int overflow, int maxLines, Composer composer, int $changed, int $default) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(1172608710);
      // This overflow value applies whenever bit 4 of $default is set.
      int defaultOverflow = 2;
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      TextStyle resolvedStyle;
      if (($changed & 0x30) == 0) {
         int styleBits;
         if (($default & 2) == 0) {
            resolvedStyle = style;
            if ($composer.changed(style)) {
               styleBits = 32;
            } else {
               styleBits = 16;
            }
         } else {
            // An omitted style always counts as unchanged (16), since its real value is chosen
            // inside the defaults block.
            resolvedStyle = style;
            styleBits = 16;
         }

         $dirty |= styleBits;
      } else {
         resolvedStyle = style;
      }

      int overflowDefault = $default & 4;
      if (overflowDefault != 0) {
         // 0x180 sets both overflow bits, marking the slot static when overflow is omitted. 0xc00
         // does the same for maxLines below.
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= $composer.changedInt(overflow) ? 256 : 128;
      }

      int maxLinesDefault = $default & 8;
      if (maxLinesDefault != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         $dirty |= $composer.changedInt(maxLines) ? 2048 : 1024;
      }

      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
         // startDefaults and endDefaults bracket the default computation, so the composer can skip
         // it when the defaults are still valid.
         $composer.startDefaults();
         // Bit 0 of $changed, with defaults still valid, means the earlier resolved values hold.
         // The defaults block is skipped, and only the style slot bits are cleared.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 2) != 0) {
               $dirty &= ~0x70;
            }
         } else {
            if (($default & 2) != 0) {
               resolvedStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).defaultTextStyle;
               $dirty &= ~0x70;
            }

            // For example, omitting overflow but giving maxLines 3 resolves to overflow 2 and 3
            // lines. Giving overflow 1 but omitting maxLines resolves to overflow 1 and
            // Integer.MAX_VALUE lines.
            if (overflowDefault == 0) {
               defaultOverflow = overflow;
            }

            if (maxLinesDefault != 0) {
               overflow = defaultOverflow;
               maxLines = Integer.MAX_VALUE;
            } else {
               overflow = defaultOverflow;
            }
         }

         $composer.endDefaults();
         Text.render(
            text, null, 0L, null, 0L, null, null, 0L, null, 0L, overflow, false, maxLines, 0,
            resolvedStyle, $composer, $dirty & 0xe, $dirty & 0x380 | $dirty << 3 & 0xe000 | $dirty << 18 & 0x1c00000, 110590
         );
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the resolved style, overflow and maxLines, which may differ
         // from what the caller passed.
         scope.block = new StyledTextLambda(text, resolvedStyle, overflow, maxLines, $changed, $default);
      }
   }

   /**
    * Shows text in bodyStyle, always checking both text and modifier for change.
    */
   public static final void Body(int $changed, Composer composer, Modifier modifier, String text) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(297085167);
      int $dirty = ($composer.changed(text) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
         TextStyle bodyStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).bodyStyle;
         Text.render(text, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, $dirty & 0x7e, 0, 131068);
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new FeedbackTextLambda(text, modifier, $changed, (byte)8);
      }
   }

   /**
    * Shows the literal " / 1200" in counterStyle with counterWeight. The 6 passed to Text.render
    * marks the literal's slot as static.
    */
   public static final void MaxWordsLabel(Composer composer, int $changed) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(-822296399);
      if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         Text.render(" / 1200", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            TextStyle.copy(((CustomTypography)$composer.consume(TypographyLocals.localTypography)).counterStyle, 0L, 0L, FontWeight.counterWeight, null, null, 0L, null, null, 0, 0, 0L, null, 16777211),
            $composer, 6, 0, 131070);
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new BackgroundLambda($changed, (byte)4);
      }
   }

   /**
    * Shows title in titleStyle. Only title is checked for change; the modifier slot comes from
    * $changed.
    */
   public static final void Title(int $changed, Composer composer, Modifier modifier, String title) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(1674567848);
      int $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
         TextStyle titleStyle = ((CustomTypography)$composer.consume(TypographyLocals.localTypography)).titleStyle;
         Text.render(title, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, $dirty & 0x7e, 0, 131068);
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new FeedbackTextLambda(title, modifier, $changed, (byte)9);
      }
   }

   /**
    * Lays out the word items at an item width picked from the window width, inside a box whose
    * height is set from that width.
    */
   public static final void TagRow(int $changed, Composer composer, Modifier modifier, List words) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(2583857);
      int $dirty = ($composer.changedInstance(words) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
         // High 32 bits of the packed window size, the width, pick the item width bucket.
         int w = (int)(((WindowInfoImpl)$composer.consume(androidx.compose.ui.platform.o.u)).containerSize() >> 32);
         // Pixel size of 22sp at the current density and font scale, used in the height below.
         float webWidth = ((Density2)$composer.consume(androidx.compose.ui.platform.o.h)).toPx(TextUnits.sp(22));
         float itemWidth;
         // Widths of 990 and above get 154, widths of 600 and below get 127.27273, and anything
         // between gets 140. A 700-wide window uses 140.
         if (w >= 990) {
            itemWidth = 154.0F;
         } else if (w <= 600) {
            itemWidth = 127.27273F;
         } else {
            itemWidth = 140.0F;
         }

         // Height is the 22sp pixel value plus 7 plus itemWidth. At density 2, font scale 1 and a
         // 700-wide window this is 44 + 7 + 140 = 191.
         ContentLayout.layout(
            ModifierExtensions.height(modifier, webWidth + 7.0F + itemWidth),
            null,
            ComposableLambdas.rememberComposableLambda(1378496775, new WordsListLambda(itemWidth, words), $composer),
            $composer,
            3072,
            6
         );
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new PhoneTableLambda(words, modifier, $changed, (byte)2);
      }
   }

   /**
    * Computes a vertical span that ends at bottom, where bottom is bubbleTailSize, taken as pixels
    * without conversion, minus scale in pixels, clamped at 0.
    */
   public static final Offset2 calculateInsets(DrawScope drawScope, float cornerRadius, float bubbleTailSize, float scale, float maxInset) {
      float bottom = bubbleTailSize - drawScope.toPx(scale);
      if (bottom < 0.0F) {
         bottom = 0.0F;
      }

      float remaining = drawScope.toPx(cornerRadius) - bottom;
      // cornerPx - (cornerPx - bottom) reduces to bottom, so available equals bottom, and it is
      // never negative after the clamp above.
      float available = drawScope.toPx(cornerRadius) - remaining;
      if (available < 0.0F) {
         available = 0.0F;
      }

      // Takes the larger of maxInset and the space left under the corner.
      float maxInsetPx = drawScope.toPx(maxInset);
      // Keeps maxInsetPx unless it exceeds available, which yields the smaller of the two. With a
      // tail of 20px, scale of 8px and maxInset of 5px: bottom is 12, inset is 5, and the result
      // is (0, 7, 0, 12). With maxInset of 30px the inset becomes 12 and the result is (0, 0, 0,
      // 12).
      float inset = !(maxInsetPx > available) ? maxInsetPx : available;
      return new Offset2(0.0F, bottom - inset, 0.0F, bottom);
   }

   /**
    * Returns the value of the first attribute whose name equals name exactly (case-sensitive,
    * namespace not checked), or null when no attribute matches.
    */
   public static final String findAttribute(String name, XmlResourceParser parser) {
      for (int i = 0; i < parser.getAttributeCount(); i++) {
         if (parser.getAttributeName(i).equals(name)) {
            return parser.getAttributeValue(i);
         }
      }

      return null;
   }

   /**
    * Expects the parser to sit on a START_TAG. Each START_TAG (2) raises depth and each END_TAG
    * (3) lowers it, so the method returns right after the matching end tag. Starting on <a> in
    * <a><b/></a>, depth goes 2, 1, 0. Text and other events are ignored.
    */
   public static final void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
      int depth = 1;

      while (depth != 0) {
         switch (parser.next()) {
            case 2:
               depth++;
               break;
            case 3:
               depth--;
         }
      }
   }
}
