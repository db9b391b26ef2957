/*
 * Implements a four-argument callback whose body is picked by kind. Kind 0 resolves a typeface
 * through the captured entry's font resolver, and kind 1 renders a page number as text. Kind 2
 * binds a query recorder to the captured tracker and returns a new SQLiteCursor, and kind 3 runs a
 * captured composable under change bits. Any other value lays out a pronunciation word, either
 * collapsed or with its syllables. Each case casts target and the arguments to the types that body
 * expects.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Four-argument lambda whose body is selected by {@code kind}; {@code target} is the captured value
 * of that body.
 */
public final class DispatchingLambda implements SuspendFunction4 {

  public final byte kind;
  public final Object target;

  public DispatchingLambda(Object k, byte kind) {
    this.kind = kind;
    this.target = k;
  }

  @Override
  public Object invoke(Object a, Object b, Object c, Object d) {
    byte kind = this.kind;
    boolean down = false;
    Object k = this.target;
    switch (kind) {
      case 0:
        TypefaceEntry entry = (TypefaceEntry) k;
        SharedInstances2 key = (SharedInstances2) a;
        yl3 weight = (yl3) b;
        FontStyleParams style = (FontStyleParams) c;
        FontSynthesisParams synth = (FontSynthesisParams) d;
        LoadResult result =
            ((FontResolverImpl) entry.fontResolver).resolve(key, weight, style.value, synth.value);
        Object wrapped;
        // The new FilterConfig links to the previous resolvedTypefaces value and becomes the new
        // head, so repeated non-success results form a chain with the newest first. The typeface
        // returned is the one held by that new node, not one read from result.
        if (!(result instanceof LoadSuccess)) {
          // A result that may still change is chained onto the entry's resolved typefaces.
          wrapped =
              (entry.resolvedTypefaces = new FilterConfig(result, entry.resolvedTypefaces)).typeface;
          // getClass on a null reference throws NullPointerException, so a null typeface fails
          // here instead of being returned; the same holds for face below.
          wrapped.getClass();
          return (Typeface) wrapped;
        }
        Object face = ((LoadSuccess) result).value;
        face.getClass();
        return (Typeface) face;

      case 1:
        rl9 style1 = (rl9) k;
        // Argument a is not read. The page number in b is rendered as text with style1, and every
        // other text option is left as zero, null or false.
        int page = ((Number) b).intValue();
        ou1 comp = (ou1) c;
        ((Number) d).intValue();
        ik9.b(
            String.valueOf(page), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            style1, comp, 0, 0, 131070);
        return Unit.INSTANCE;

      case 2:
        QueryTracker tracker = (QueryTracker) k;
        SQLiteQuery query = (SQLiteQuery) d;
        // requireNonNull fails on a null query before the tracker is rebound or any cursor is
        // built. Argument a is not read in this case.
        tracker.bindTo(new QueryRecorder(Objects.requireNonNull(query)));
        return new SQLiteCursor((SQLiteCursorDriver) b, (String) c, query);

      case 3:
        androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) k;
        ((Number) b).intValue();
        ou1 scope = (ou1) c;
        int bits = ((Number) d).intValue();
        // When bits 1 and 2 are both clear, f(a) fills them in: 4 if it returns true, otherwise 2.
        // Example: bits 0 with f true becomes 4, and 4 & 0x83 is 0, so down is true. Bits 130 keep
        // their value because 130 & 6 is 2, and 130 & 0x83 is 130, so down stays false.
        if ((bits & 6) == 0) {
          bits |= ((pq3) scope).f(a) ? 4 : 2;
        }
        if ((bits & 0x83) != 130) {
          down = true;
        }
        if (((pq3) scope).Q(bits & 1, down)) {
          // Masking with 0xe passes on only bits 1 to 3, dropping bit 0 and every higher bit.
          content.invoke(a, (pq3) scope, Integer.valueOf(bits & 0xe));
        } else {
          ((pq3) scope).T();
        }
        return Unit.INSTANCE;

      default:
        PronunciationFeedbackUi.WordUi owner = (PronunciationFeedbackUi.WordUi) k;
        boolean expanded = ((Boolean) b).booleanValue();
        ou1 scope2 = (ou1) c;
        ((Number) d).intValue();
        ks0 alignment = AlignmentHolder.wordColumnAlignment;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        VerticalArrangement spacing = ArrangementConstants.wordColumnArrangement;
        // Both branches build the same full-width shimmer column with the shared alignment and
        // spacing. They differ only in the number passed to Z and in the children they emit.
        if (!expanded) {
          pq3 composer = (pq3) scope2;
          composer.Z(868035434);
          o76 columnModifier =
              AppHelpers.withShimmer(ModifierExtensions.fillMaxWidth(companion, 1.0F));
          HorizontalBias policy = ColumnPolicies.columnPolicy(spacing, alignment, composer, 0);
          int hashCode = Long.hashCode(composer.T);
          z67 localMap = composer.l();
          o76 materialized = androidx.compose.ui.b.c(composer, columnModifier);
          Function0 factory = androidx.compose.ui.node.d.b;
          composer.d0();
          if (composer.S) {
            composer.k(factory);
          } else {
            composer.m0();
          }
          // The node receives its policy, local map, key hash and materialised modifier in the
          // same order used by the other column and box layouts here.
          ComposeNodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f);
          ComposeNodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
          ComposeNodeUpdater.setKeyHash(composer, hashCode, androidx.compose.ui.node.d.g);
          ComposeNodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2);
          ComposeNodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
          CollapsedWordView.Content(0, 1, composer, null);
          ModifierHelpers.spacer(composer, ModifierExtensions.height(companion, 20.0F));
          composer.p(true);
          composer.p(false);
        } else {
          pq3 composer = (pq3) scope2;
          composer.Z(868347201);
          o76 columnModifier =
              AppHelpers.withShimmer(ModifierExtensions.fillMaxWidth(companion, 1.0F));
          HorizontalBias policy = ColumnPolicies.columnPolicy(spacing, alignment, composer, 0);
          int hashCode = Long.hashCode(composer.T);
          z67 localMap = composer.l();
          o76 materialized = androidx.compose.ui.b.c(composer, columnModifier);
          Function0 factory = androidx.compose.ui.node.d.b;
          composer.d0();
          if (composer.S) {
            composer.k(factory);
          } else {
            composer.m0();
          }
          ComposeNodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f);
          ComposeNodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
          ComposeNodeUpdater.setKeyHash(composer, hashCode, androidx.compose.ui.node.d.g);
          ComposeNodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2);
          ComposeNodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
          PronunciationFeedbackComposables.expandedHeader(
              6, 0, composer, ModifierExtensions.fillMaxWidth(companion, 1.0F));
          composer.Z(250938210);
          // Each syllable is followed by a 20-unit spacer, the last one included. An empty
          // syllables list leaves only the header.
          for (PronunciationFeedbackUi.WordUi.SyllableUi i : owner.syllables) {
            PronunciationFeedbackComposables.syllableItem(i, null, 0.0f, composer, 384, 2);
            ModifierHelpers.spacer(composer, ModifierExtensions.height(companion, 20.0f));
          }
          ButtonHelpers.endGroups(composer, false, true, false);
        }
        return Unit.INSTANCE;
    }
  }
}
