/*
 * Packs many small one-argument functions into one object. A byte selector, fixed at construction,
 * picks which branch invoke runs. Each branch first casts the argument to the type it expects, so
 * a wrong type throws ClassCastException. It then returns a derived value or Unit. Branches range
 * from type-check-only stubs and integer halving to building serializer descriptors, filtering
 * text-processing activities and restoring saved state, and any selector outside 0..28 takes the
 * last branch.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Suppress("UNCHECKED_CAST")
class MultiCaseFunction(
    private val selector: Byte,
) : (Any?) -> Any? {
    /**
     * Builds the instance for selector 4, which turns a FontWeightVariation into text.
     */
    constructor(source: FontVariationSource) : this(4)

    override fun invoke(p1: Any?): Any? {
        when (selector.toInt()) {
            // Selectors 0 to 3, 5 and 6 only check the argument's type by casting it and return
            // Unit.
            0 -> {
                p1 as String
                return Unit
            }
            1 -> {
                p1 as List<*>
                return Unit
            }
            2 -> {
                p1 as String
                return Unit
            }
            3 -> {
                p1 as Int
                return Unit
            }
            4 -> {
                p1 as FontWeightVariation
                // The axis name is quoted and the weight follows after one space, so axis wght
                // gives text that starts with 'wght' and a space.
                return "'${p1.axisName}' ${p1.weight}"
            }
            5 -> {
                p1 as View
                return Unit
            }
            6 -> {
                p1 as View
                return Unit
            }
            7 -> {
                p1 as Int
                // Negation comes before division, and integer division truncates toward zero, so 7
                // gives -3 here and in selector 10, while selectors 8 and 9 give 3.
                return -p1 / 2
            }
            8 -> {
                p1 as Int
                return p1 / 2
            }
            9 -> {
                p1 as Int
                return p1 / 2
            }
            10 -> {
                p1 as Int
                return -p1 / 2
            }
            11 -> {
                p1 as Context
                return emptyList<Any>()
            }
            12 -> {
                p1 as DescriptorBuilder
                // Adds four optional nullable String elements. Their call order sets element
                // indices 0 to 3, so reordering these calls changes the descriptor.
                p1.element(
                    "baseline",
                    String.serializer().nullable.descriptor,
                    emptyList(),
                    isOptional = true,
                )
                p1.element(
                    "webCheckoutWithPrice",
                    String.serializer().nullable.descriptor,
                    emptyList(),
                    isOptional = true,
                )
                p1.element(
                    "webCheckoutWithSavingPercentage",
                    String.serializer().nullable.descriptor,
                    emptyList(),
                    isOptional = true,
                )
                p1.element(
                    "continue",
                    String.serializer().nullable.descriptor,
                    emptyList(),
                    isOptional = true,
                )
                return Unit
            }
            13 -> {
                p1 as Context
                // Lists activities that accept plain text through ACTION_PROCESS_TEXT. It keeps
                // any from the caller's own package and drops unexported ones. An exported one
                // from another package is kept unless it names a permission the caller has not
                // been granted.
                return p1.packageManager
                    .queryIntentActivities(
                        Intent()
                            .setAction(Intent.ACTION_PROCESS_TEXT)
                            .setType("text/plain"),
                        0,
                    ).filter {
                        if (p1.packageName == it.activityInfo.packageName) {
                            true
                        } else if (!it.activityInfo.exported) {
                            false
                        } else {
                            val permission = it.activityInfo.permission
                            !(
                                permission != null &&
                                    p1.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                            )
                        }
                    }
            }
            14 -> {
                p1 as SpanStyleSpecHolder
                // Sets the total duration to 6000. The values 90, 180, 270 and 360 each get two
                // calls with different second arguments, and only the first call, at 300, gets an
                // easing.
                p1.durationMillis = 6000
                p1.at(90f, 300).easing = Easings.keyframeEasing
                p1.at(90f, 1500)
                p1.at(180f, 1800)
                p1.at(180f, 3000)
                p1.at(270f, 3300)
                p1.at(270f, 4500)
                p1.at(360f, 4800)
                p1.at(360f, 6000)
                return Unit
            }
            15 -> {
                p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.j(p1, SemanticsDefaults.rangeInfo)
                return Unit
            }
            16 -> {
                p1 as androidx.compose.ui.node.i
                val drawContext = p1.a.b
                val size = drawContext.size()
                // The canvas is saved before clipping, and DrawHelpers.restore runs in finally, so
                // the clip is undone even if the inner call throws.
                drawContext.canvas().save()
                try {
                    val mutableSpec = drawContext.transform as MutableStateHolder
                    // The bounds reach Float.MAX_VALUE on every side except the top, which is
                    // fixed at 0.
                    mutableSpec.clipRect(
                        -Float.MAX_VALUE,
                        0f,
                        Float.MAX_VALUE,
                        Float.MAX_VALUE,
                        1,
                    )
                    p1.a()
                } finally {
                    DrawHelpers.restore(drawContext, size)
                }
                return Unit
            }
            17 -> {
                p1 as Float
                return AnimatableHolder(
                    androidx.compose.animation.core.a(p1, VectorConverters.floatConverter, null, 12),
                )
            }
            18 -> {
                p1 as SelectedVoice
                return p1.label
            }
            19 -> {
                p1 as EnglishType
                return p1.label
            }
            20 -> {
                p1 as ObservableState
                var restored: Any? = null
                // A non-null value is restored through valueSaver first. A null value passes null
                // on, together with the state's policy.
                if (p1 is SnapshotStateValue) {
                    if (p1.value != null) {
                        restored = StateSavers.valueSaver.restore(p1.value!!)
                    }
                    restored = androidx.compose.runtime.l.f(restored, p1.policy())
                } else {
                    RequirementChecks.fail("Failed requirement.")
                }
                return restored
            }
            21 -> {
                p1 as OptionsBuilder
                p1.enabled = true
                return Unit
            }
            22 -> {
                p1 as MapSnapshotSource
                // A missing entry yields null, and a non-String entry throws ClassCastException at
                // the cast.
                return p1.lookup(SnapshotKeys.primary) as String?
            }
            23 -> {
                p1 as MapSnapshotSource
                return p1.lookup(SnapshotKeys.secondary) as String?
            }
            24 -> {
                return false
            }
            25 -> {
                p1 as Map<Any?, Any?>
                return MapHolder(p1)
            }
            26 -> {
                // Returns the argument unchanged.
                return p1
            }
            27 -> {
                p1 as List<Any?>
                // Expects at least four entries, or get throws IndexOutOfBoundsException. At each
                // index, false or null gives a null style and anything else is restored through
                // styleSaver, so [false, a, null, b] restores styles only at positions 1 and 3.
                return LinkStyleSet(
                    p1.get(0)
                        .takeUnless { it == false || it == null }
                        ?.let { TextSavers.styleSaver.restore(it) as TextStyleValue },
                    p1.get(1)
                        .takeUnless { it == false || it == null }
                        ?.let { TextSavers.styleSaver.restore(it) as TextStyleValue },
                    p1.get(2)
                        .takeUnless { it == false || it == null }
                        ?.let { TextSavers.styleSaver.restore(it) as TextStyleValue },
                    p1.get(3)
                        .takeUnless { it == false || it == null }
                        ?.let { TextSavers.styleSaver.restore(it) as TextStyleValue },
                )
            }
            28 -> {
                p1 as List<Any?>
                // Index 0 holds the text and index 1 the spans, which StyledText takes in the
                // reverse order. False or null spans become null.
                return StyledText(
                    p1.get(1)
                        .takeUnless { it == false || it == null }
                        ?.let { TextSavers.spanListSaver.restore(it) as List<*> },
                    p1.get(0) as String,
                )
            }
            else -> {
                // Every selector not matched above, including negative ones, wraps an Int.
                p1 as Int
                return IntValue(p1)
            }
        }
    }
}
