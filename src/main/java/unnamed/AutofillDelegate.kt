/*
 * Pushes semantics changes of layout nodes to the Android autofill framework. For each entry in
 * autofillNodes, notifyAutofillChanges reads the old and new value of three semantics properties,
 * a TextValue, a ToggleableState and an AutofillContent. It reports a value appearing or going
 * away through the wrapper's notifyVisibility, and reports a changed value through
 * AutofillManager.notifyValueChanged. It also keeps a per-node collection of virtual ids in step
 * with whether a given key is present in the config. createSemanticsNode builds a fresh node
 * around layoutNode and semanticsOwner with an empty config.
 */
package unnamed

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.ui.state.ToggleableState

internal class AutofillDelegate(
    val layoutNode: androidx.compose.ui.node.h,
    val semanticsOwner: OuterSemanticsNode,
    view: KeyMap
) {

    val view: ReadableKeyMap = view

    val autofillNodes = MutableValueList<androidx.compose.ui.autofill.a>(2)

    /**
     * After the LayoutNodes are updated, this method will notify the autofill framework if
     * anything changed in the semantics that is related to autofill.
     */
    fun notifyAutofillChanges(newNode: androidx.compose.ui.node.h, oldNode: SemanticsConfig?) {
        val nodeList: androidx.collection.c = autofillNodes
        val elements = nodeList.a
        val size = nodeList.b
        for (i in 0 until size) {
            val autofillNode = elements[i] as androidx.compose.ui.autofill.a
            val managerWrapper = autofillNode.a_2
            val autofillManager = managerWrapper.manager as AutofillManager
            val hostView = autofillNode.c
            // The new config and virtual id come from newNode and are the same for every entry.
            // When oldNode is null, every old value reads as null.
            val newConfig = newNode.w()
            val virtualId = newNode.b

            val oldTextValue: TextValue? = if (oldNode != null) {
                androidx.compose.ui.semantics.b.a(oldNode, androidx.compose.ui.semantics.d.F)
            } else {
                null
            }
            val oldText = oldTextValue?.text
            val newTextValue: TextValue? = if (newConfig != null) {
                androidx.compose.ui.semantics.b.a(newConfig, androidx.compose.ui.semantics.d.F)
            } else {
                null
            }
            var newText = newTextValue?.text
            // A value going from null to non-null reports the node as visible, and the reverse
            // reports it as not visible. The new text is sent only when both values are present
            // and the value read with d.s equals AutofillDataTypes.text.
            if (oldText !== newText) {
                if (oldText == null) {
                    managerWrapper.notifyVisibility(hostView, virtualId, true)
                } else if (newText == null) {
                    managerWrapper.notifyVisibility(hostView, virtualId, false)
                } else if (androidx.compose.ui.semantics.b.a(newConfig!!, androidx.compose.ui.semantics.d.s) ==
                    AutofillDataTypes.text
                ) {
                    // Cap the text at 5000 chars without splitting a surrogate pair
                    if (newText.length >= 5000) {
                        // Example: take a 6000-char text whose chars 4999 and 5000 form a
                        // surrogate pair. Then 4999 chars are kept so the pair is not split;
                        // otherwise 5000 chars are kept.
                        newText = if (Character.isHighSurrogate(newText[4999]) &&
                            Character.isLowSurrogate(newText[5000])
                        ) {
                            takePrefix(4999, newText)
                        } else {
                            takePrefix(5000, newText)
                        }
                    }
                    autofillManager.notifyValueChanged(hostView, virtualId, AutofillValue.forText(newText))
                }
            }

            val oldState: ToggleableState? = if (oldNode != null) {
                androidx.compose.ui.semantics.b.a(oldNode, androidx.compose.ui.semantics.d.K)
            } else {
                null
            }
            val newState: ToggleableState? = if (newConfig != null) {
                androidx.compose.ui.semantics.b.a(newConfig, androidx.compose.ui.semantics.d.K)
            } else {
                null
            }
            // The same visibility rules apply as for text. An update is sent only when the value
            // read with d.s equals AutofillDataTypes.toggle.
            if (oldState != newState) {
                if (oldState == null) {
                    managerWrapper.notifyVisibility(hostView, virtualId, true)
                } else if (newState == null) {
                    managerWrapper.notifyVisibility(hostView, virtualId, false)
                } else if (androidx.compose.ui.semantics.b.a(newConfig!!, androidx.compose.ui.semantics.d.s) ==
                    AutofillDataTypes.toggle
                ) {
                    // ToggleableState ordinal 0 is On and 1 is Off. Indeterminate maps to null, so
                    // no value is sent for it.
                    val checked: Boolean? = when (newState.ordinal) {
                        0 -> true
                        1 -> false
                        else -> null
                    }
                    if (checked != null) {
                        autofillManager.notifyValueChanged(hostView, virtualId, AutofillValue.forToggle(checked))
                    }
                }
            }

            val oldContent: AutofillContent? = if (oldNode != null) {
                androidx.compose.ui.semantics.b.a(oldNode, androidx.compose.ui.semantics.d.t)
            } else {
                null
            }
            val newContent: AutofillContent? = if (newConfig != null) {
                androidx.compose.ui.semantics.b.a(newConfig, androidx.compose.ui.semantics.d.t)
            } else {
                null
            }
            // Content changes need no data-type check: the AutofillValue held by the new content
            // is passed on as is.
            if (oldContent != newContent) {
                if (oldContent == null) {
                    managerWrapper.notifyVisibility(hostView, virtualId, true)
                } else if (newContent == null) {
                    managerWrapper.notifyVisibility(hostView, virtualId, false)
                } else {
                    autofillManager.notifyValueChanged(hostView, virtualId, newContent.value)
                }
            }

            val wasTracked = oldNode != null && oldNode.props.containsKey(androidx.compose.ui.semantics.d.r)
            val isTracked = newConfig != null && newConfig.props.containsKey(androidx.compose.ui.semantics.d.r)
            // The collection changes only when the presence of the d.r key changes. It gains the
            // virtual id when the key appears and loses it when the key goes.
            if (wasTracked != isTracked) {
                val trackedIds = autofillNode.h
                if (isTracked) {
                    trackedIds.add(virtualId)
                } else {
                    trackedIds.remove(virtualId)
                }
            }
        }
    }

    /**
     * Creates an unmerged semantics node for [layoutNode] with an empty configuration.
     */
    fun createSemanticsNode(): androidx.compose.ui.semantics.c {
        val config = SemanticsConfig()
        return androidx.compose.ui.semantics.c(semanticsOwner, false, layoutNode, config)
    }
}
