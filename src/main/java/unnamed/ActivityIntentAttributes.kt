/*
 * Holds the launch target of an activity destination, which is an Intent plus a MIME type.
 * applyAttributes fills both from XML attributes, and equality compares them by their filter
 * fields. Each attribute step reuses the current intent or creates one, so the intent is never
 * null after applyAttributes. Equality and hashing both go through the Intent filter methods,
 * which keeps them consistent and ignores extras.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet

public class ActivityIntentAttributes(navigator: Navigator) : NavDestination(navigator) {
    public var intent: Intent? = null
    public var mimeType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The base destination must agree first, so a matching intent alone does not make two
        // instances equal.
        if (!super.equals(other)) return false
        if (other !is ActivityIntentAttributes) return false

        val g = intent
        if (g == null) {
            if (other.intent != null) return false
        } else if (!(g.filterEquals(other.intent))) {
            return false
        }

        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // filterHashCode pairs with the filterEquals check above, so intents that are equal by
        // filter also hash alike.
        result = 31 * result + if (intent != null) intent!!.filterHashCode() else 0
        result = 31 * result + if (mimeType != null) mimeType!!.hashCode() else 0
        return result
    }

    override fun applyAttributes(
        context: Context,
        attrs: AttributeSet,
    ) {
        super.applyAttributes(context, attrs)
        // By use, the attribute indices 0 to 4 hold the class name, action, data, MIME type and
        // package. The typed array is recycled only after the last read.
        context.resources.obtainAttributes(attrs, ActivityNavigatorStyleable.attrs).apply {
            val targetPackageName = replaceApplicationId(context, getString(4))
            (intent ?: Intent()).apply {
                // setPackage runs even when the attribute is absent, so a null package clears any
                // package set earlier.
                setPackage(targetPackageName)
                intent = this
            }

            getString(0)?.let { className ->
                val packageName =
                    if (className[0] == '.') {
                        context.packageName + className
                    } else {
                        className
                    }
                (intent ?: Intent()).apply {
                    component = ComponentName(context, packageName)
                    intent = this
                }
            }
            val action = getString(1)
            (intent ?: Intent()).apply {
                // The action is always overwritten, and becomes null when the attribute is
                // missing. The class and data steps change the intent only when their attribute is
                // present.
                this.action = action
                intent = this
            }
            replaceApplicationId(context, getString(2))?.let { dataUri ->
                (intent ?: Intent()).apply {
                    data = Uri.parse(dataUri)
                    intent = this
                }
            }
            // mimeType is replaced on every call, and becomes null when the attribute is absent.
            mimeType = replaceApplicationId(context, getString(3))
            recycle()
        }
    }

    override fun toString(): String {
        val activityClassName = intent?.component
        val sb = StringBuilder(super.toString())
        // The component's class name takes priority. The action is printed only when there is no
        // component, and nothing is added when both are missing.
        if (activityClassName != null) {
            sb.append(" class=")
            sb.append(activityClassName.className)
        } else {
            val action = intent?.action
            if (action != null) {
                sb.append(" action=")
                sb.append(action)
            }
        }
        return sb.toString()
    }

    public companion object {
        @JvmStatic
        public fun replaceApplicationId(context: Context, value: String?): String? =
            value?.replace("\${applicationId}", context.packageName)
    }
}
