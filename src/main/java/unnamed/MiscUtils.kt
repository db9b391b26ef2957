/*
 * Gathers unrelated top-level helpers that share no state. Some are short composer sequences that
 * pair a height spacer with a group start or end, a keyed set, or a width modifier. Others are
 * StringBuilder shortcuts, hash-combining steps, a fixed service provider iterator, a
 * coroutine-result check, a five-int validation and a close that dispatches on type. Each helper
 * runs its steps in the order written, and that order matters wherever a group is opened or closed
 * around a spacer.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import androidx.fragment.app.Fragment
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import java.util.UUID
import java.util.ServiceConfigurationError
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Adds the spacer while the current group is still open and only then closes it, so the spacer
 * belongs to that group.
 */
fun spacerThenEnd(modifier: LayoutModifier, size: Float, composer: UiComposer, flag: Boolean) {
    Spacers.spacer(composer, SizeModifiers.height(modifier, size))
    composer.endGroup(flag)
}

/**
 * StringBuilder.append writes a null argument as the text "null", so missing parts appear in the
 * output rather than vanishing; the same holds for every nullable parameter in the builders below.
 */
fun appendParts(builder: StringBuilder, first: TextPart?, separator: String?, second: TextPart?, suffix: String?) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

/**
 * One step of a rolling hash: add the value's hash to the running total, then multiply. For
 * example, value 5, previous 10 and multiplier 31 give (5 + 10) * 31 = 465. Int overflow wraps
 * silently.
 */
fun hashInt(value: Int, previous: Int, multiplier: Int): Int = (value.hashCode() + previous) * multiplier

/**
 * Long.hashCode folds the high 32 bits into the low 32 bits with xor, so 1L hashes to 1 and the
 * result then combines exactly like hashInt.
 */
fun hashLong(value: Long, previous: Int, multiplier: Int): Int = (value.hashCode() + previous) * multiplier

fun hashValue(value: HashableValue, previous: Int, multiplier: Int): Int = (value.hashCode() + previous) * multiplier

fun spacerThenWidth(
    modifier: LayoutModifier,
    size: Float,
    composer: UiComposer,
    widthModifier: LayoutModifier,
    width: Float
): SizedModifier {
    Spacers.spacer(composer, SizeModifiers.height(modifier, size))
    return SizeModifiers.width(widthModifier, width)
}

fun randomUuidString(): String = UUID.randomUUID().toString()

fun wrapValue(value: Any?, prefix: String, suffix: String?): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun formatTwoInts(prefix: String, first: Int, middle: String?, second: Int, suffix: String?): String =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

fun wrapFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
    StringBuilder(prefix).append(fragment).append(suffix).toString()

fun joinStrings(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun appendTwoAndBuild(first: String?, second: String?, builder: StringBuilder): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, value: String?, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

/**
 * copyOf(count) pads with nulls when count exceeds args.size and truncates when it is smaller. For
 * example, args [1, 2] with count 3 formats with 1, 2, null. A negative count throws. The return
 * value is the builder's whole contents, including anything appended earlier.
 */
fun appendFormatted(args: Array<Any?>, count: Int, format: String, builder: StringBuilder): String {
    builder.append(String.format(format, *args.copyOf(count)))
    return builder.toString()
}

fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderWithTwoInts(prefix: String, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

fun builderOf(prefix: String, text: String?): StringBuilder = StringBuilder(prefix).append(text)

fun builderWithStrings(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

// Fixed provider list; any failure while creating it is reported as a ServiceConfigurationError.
fun serviceProviders(): Iterator<ServiceProvider> {
    try {
        return listOf<ServiceProvider>(
            FirstServiceProvider(),
            SecondServiceProvider(),
            ThirdServiceProvider(),
            FourthServiceProvider()
        ).iterator()
    } catch (e: Throwable) {
        // e.message may be null; the original throwable is kept as the cause.
        throw ServiceConfigurationError(e.message, e)
    }
}

// Rethrows the failure held by a coroutine result before handing out a fresh reference holder.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    if (result is Result.Failure) {
        throw result.exception
    }
    // The holder's element starts as null; the caller fills it in.
    return Ref.ObjectRef()
}

fun startGroupThenSpacer(
    size: Float,
    key: Int,
    composer: UiComposer,
    spacerComposer: UiComposer,
    modifier: LayoutModifier
) {
    // The group opens before the spacer is added, so the spacer lands inside it.
    composer.startGroup(key)
    Spacers.spacer(spacerComposer, SizeModifiers.height(modifier, size))
}

/**
 * Values are checked in argument order; an exception from validate skips the remaining ones.
 */
fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    IntValidator.validate(first)
    IntValidator.validate(second)
    IntValidator.validate(third)
    IntValidator.validate(fourth)
    IntValidator.validate(fifth)
}

fun setKeyedThenUpdate(
    key: Int,
    composer: UiComposer,
    block: Function2<*, *, *>,
    updateComposer: UiComposer,
    update: Function1<*, *>
) {
    // The keyed set always happens before the update block is applied.
    NodeUpdates.setKeyed(composer, key, block)
    NodeUpdates.update(updateComposer, update)
}

fun endThenSpacer(
    composer: UiComposer,
    flag: Boolean,
    modifier: LayoutModifier,
    size: Float,
    spacerComposer: UiComposer
) {
    // This is the mirror of spacerThenEnd: the group closes first, so the spacer is added after it
    // and outside it.
    composer.endGroup(flag)
    Spacers.spacer(spacerComposer, SizeModifiers.height(modifier, size))
}

// Releases the resource with whichever close operation its type supports.
@Throws(Exception::class)
fun closeResource(resource: CompiledModel) {
    // Branches are tested in order, so a resource that is AutoCloseable is closed that way even if
    // it also matches a later branch.
    if (resource is AutoCloseable) {
        resource.close()
    } else if (resource is ExecutorService) {
        // The shared common pool is never shut down, and an executor that has already terminated
        // is left alone.
        if (resource !== ForkJoinPool.commonPool() && !resource.isTerminated) {
            resource.shutdown()
            var terminated = false
            var interrupted = false
            // Waits a day at a time until termination. The first interrupt escalates to
            // shutdownNow, and later interrupts are swallowed while waiting continues.
            while (!terminated) {
                try {
                    terminated =
                        resource.awaitTermination(1, TimeUnit.DAYS)
                } catch (_: InterruptedException) {
                    if (!interrupted) {
                        resource.shutdownNow()
                        interrupted = true
                    }
                }
            }

            // Restores the interrupt flag cleared by the caught exception, so callers can still
            // see it.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    } else if (resource is TypedArray) {
        resource.recycle()
    } else if (resource is MediaMetadataRetriever) {
        resource.release()
    } else {
        Failures.failUnsupported()
    }
}
