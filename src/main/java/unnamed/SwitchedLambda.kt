/*
 * Runs one of many unrelated two-argument callbacks, chosen by a byte kind fixed at construction:
 * composable content lambdas, log callbacks, coroutine context folds, state-saver snapshots, value
 * selectors and an equality check. Each branch casts v0 and v1 to the types its callers must
 * supply, and a mismatched type throws ClassCastException at the cast. Composable branches take a
 * composer and a changed-flags Int, and either emit content or skip their group. The file-level
 * suppression lets the code reference otherwise invisible declarations, such as the internal
 * CombinedContext used by kind 15.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.rentavo.app.R
import com.rentavo.presentation.features.streak.StreakUiKt
import com.rentavo.presentation.ui.screens.home.stories.eta.EtaComposables
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds no state besides kind, so two instances with the same kind behave identically; any kind
 * outside 0 to 28, including negative bytes, falls through to the dismissing-rating log branch.
 */
class SwitchedLambda(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * The Int argument is dropped, so only kind reaches the primary constructor.
     */
    constructor(i: Int, kind: Byte) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v0: Any?, v1: Any?): Any? = when (kind) {
        0.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            // shouldExecute gets the low bit of changed and whether the low two bits differ from
            // 2; changed 2 gives (0, false) and changed 3 gives (1, true). When it returns false
            // the group is skipped, and when it returns true this branch still emits nothing.
            if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) impl.skipToGroupEnd()
            Unit
        }
        1.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) impl.skipToGroupEnd()
            Unit
        }
        2.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            // Uses the same check as kind 0, but a true result emits the plan title text styled
            // with itemTitleStyle from the current typography local.
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                Text(ViewUtilsKt.stringResource(impl, R.string.settings_plan), null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, (impl.consume(TypographyLocals.localTypography) as CustomTypography).itemTitleStyle, impl, 0, 24960, 110590)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        3.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) impl.skipToGroupEnd()
            Unit
        }
        4.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Emits the share icon with a padding modifier; a skipped group draws nothing.
                Image(PainterResolver.painterResource(R.drawable.ic_share, impl, 0), AppHelpers.padding(ModifierCompanion, 0f, 0f, 8f, 0f, 11), null, null, 0f, null, impl, 440, 120)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        5.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                Image(PainterResolver.painterResource(R.drawable.ic_play_circle, impl, 0), null, null, SharedDefaults.defaultAlphaA, 0f, null, impl, 24632, 108)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        6.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Emits a full-width box (fraction 1.0) with a background color and shape taken
                // from shared helpers.
                Box(TintedIconButtonKt.background(SizeModifiers.fillWidth(ModifierCompanion, 1.0f), ColorValue2.color, ComposeHelpers.shape), impl, 6)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        7.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Renders a single streak day with the fixed arguments 1 and true.
                StreakUiKt.StreakDay(1, true, impl, 54)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        8.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Uses the same text call as kind 2, with the support title string instead.
                Text(ViewUtilsKt.stringResource(impl, R.string.support_title), null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, (impl.consume(TypographyLocals.localTypography) as CustomTypography).itemTitleStyle, impl, 0, 24960, 110590)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        9.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) impl.skipToGroupEnd()
            Unit
        }
        10.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) impl.skipToGroupEnd()
            Unit
        }
        11.toByte() -> {
            val composer = v0 as UiComposer; val changed = v1 as Int
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) impl.skipToGroupEnd()
            Unit
        }
        12.toByte() -> {
            // v0 must be an Int and v1 a possibly null throwable, and both are folded into the
            // logged message.
            val ai = v0 as Int; val th = v1 as Throwable?
            Logger.logger.log(StringBuildUtilsKt.concatWithError(ai, "[", ", ", "] Fetching article categories ...", th))
            Unit
        }
        13.toByte() -> {
            val ai = v0 as Int; val th = v1 as Throwable?
            Logger.logger.log(StringBuildUtilsKt.concatWithError(ai, "[", ", ", "] Fetching scenario categories ...", th))
            Unit
        }
        14.toByte() -> {
            // The incoming flags Int is cast but not used; LockIcon receives updateChangedFlags(1)
            // instead.
            val composer = v0 as UiComposer; (v1 as Int)
            ContentLibraryUiKt.LockIcon(composer, RecomposeFlags.updateChangedFlags(1)); Unit
        }
        15.toByte() -> {
            // Merges element into acc so that element replaces any entry with the same key and a
            // continuation interceptor, if present, stays last.
            val acc = v0 as CoroutineContext; val element = v1 as CoroutineContext.Element
            var result: CoroutineContext = element
            val removed = acc.minusKey(element.key)
            // If element's key was the only entry in acc, the result is element alone.
            if (removed == EmptyCoroutineContext) result else {
                val interceptorKey = ContinuationInterceptor.Key
                val interceptor = removed[interceptorKey] as ContinuationInterceptor?
                if (interceptor == null) {
                    result = CombinedContext(removed, element)
                } else {
                    // For acc = [job, dispatcher] and element = name, left is [job] and the result
                    // is ((job, name), dispatcher), so the interceptor is kept at the end.
                    val left = removed.minusKey(interceptorKey)
                    if (left == EmptyCoroutineContext) result = CombinedContext(element, interceptor)
                    else result = CombinedContext(CombinedContext(left, element), interceptor)
                }
                result
            }
        }
        16.toByte() -> {
            // Ignores element and returns the accumulator, so a fold with this kind yields its
            // initial Boolean unchanged.
            val acc = v0 as Boolean; val element = v1 as CoroutineContext.Element
            acc
        }
        // Kinds 17 and 18 are identical and use the standard context plus, where element overrides
        // any entry sharing its key.
        17.toByte() -> (v0 as CoroutineContext).plus(v1 as CoroutineContext.Element)
        18.toByte() -> (v0 as CoroutineContext).plus(v1 as CoroutineContext.Element)
        19.toByte() -> {
            val composer = v0 as UiComposer; (v1 as Int)
            // As with kind 14, the flags argument is replaced by updateChangedFlags(1).
            WellDoneHeader(composer, RecomposeFlags.updateChangedFlags(1)); Unit
        }
        20.toByte() -> {
            // When th is null a new CancellationException is used, so ack always completes with a
            // non-null cause.
            val msg = v0 as DataStoreUpdate<*>; val th = v1 as Throwable?
            msg.ack.completeExceptionally(th ?: CancellationException("DataStore scope was cancelled before updateData could complete")); Unit
        }
        21.toByte() -> {
            v0 as StateSaverScope
            // The snapshot list holds strings, tone, root label, root accent and extended count in
            // that order; reordering it changes what each index holds.
            val wd = v1 as ChatViewModel2
            val strings = wd.currentValue()
            val tone = ((wd.state as StateHolder).value as ToneState).tone
            val root = wd.range
            val rootLabel = root.a
            val rootAccent = root.b
            val extendedCount = wd.extendedCount()
            ArrayUtils.toList(arrayOf<Any?>(strings, tone, rootLabel, rootAccent, extendedCount))
        }
        22.toByte() -> {
            v0 as StateSaverScope
            val stateLike = v1 as PagerPosition
            val initial = stateLike.scrollPosition.currentPage()
            // The offset fraction is clamped to [-0.5, 0.5], so 0.7 becomes 0.5 and -0.9 becomes
            // -0.5, while 0.2 is kept.
            val center = MathUtils.coerceIn(stateLike.offsetFraction(), -0.5f, 0.5f)
            val total = stateLike.pageCount()
            ArrayUtils.toList(arrayOf<Any?>(initial, center, total))
        }
        23.toByte() -> {
            // The index is ignored, and the result depends only on the holder's current value.
            val index = v0 as Int; val valueHolder = v1 as ValueHolder
            valueHolder.value
        }
        24.toByte() -> {
            val composer = v0 as UiComposer; (v1 as Int)
            // The flags argument is replaced by updateChangedFlags(1), as in kinds 14 and 19.
            EtaComposables.EtaLocaleContent(composer, RecomposeFlags.updateChangedFlags(1)); Unit
        }
        25.toByte() -> {
            // As in kind 23, the index is discarded.
            val index = v0 as Int; val holder = v1 as ValueHolder2<*>
            holder.value
        }
        26.toByte() -> {
            // Uses structural equality through equals, so null matches only null.
            v0 == v1
        }
        27.toByte() -> {
            val ai = v0 as Int; val th = v1 as Throwable?
            Logger.logger.log(StringBuildUtilsKt.concatWithError(ai, "[", ", ", "] sharing lesson...", th))
            Unit
        }
        28.toByte() -> {
            val ai = v0 as Int; val th = v1 as Throwable?
            Logger.logger.log(StringBuildUtilsKt.concatWithError(ai, "[", ", ", "] getting user home...", th))
            Unit
        }
        else -> {
            // Catches every kind not matched above, so an out-of-range kind also logs the
            // dismissing-rating message and requires an Int v0.
            val ai = v0 as Int; val th = v1 as Throwable?
            Logger.logger.log(StringBuildUtilsKt.concatWithError(ai, "[", ", ", "] dismissing internal rating...", th))
            Unit
        }
    }
}
