/*
 * Two untyped fields are shared by unrelated uses, chosen by the constructor. These uses are a
 * menu item wrapper cache, a reusable two-int buffer, broadcast receiver registration on a
 * ContextHost's context, and stored text. Subclasses supply the intent filter, size, ranges, index
 * mapping and release. registerReceiver first unregisters any earlier receiver, then registers
 * only if the filter has actions. unregisterReceiver clears the field, so the next registration
 * builds a fresh receiver.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem

abstract class ReceiverMenuBinder {

    // Holds the IntArray buffer, the ContextHost or the menu item cache, depending on the constructor used.
    @JvmField
    var host: Any? = null
    // Holds the Context, the registered broadcast receiver or the text.
    @JvmField
    var receiver: Any? = null

    constructor(context: Context) {
        receiver = context
    }

    constructor() {
        host = IntArray(2)
    }

    constructor(host: ContextHost) {
        this.host = host
    }

    /**
     * Plain items pass through unchanged. An ExtendedMenuItem is wrapped once and cached by the
     * item, so repeated calls return the same wrapper.
     */
    open fun wrapMenuItem(item: MenuItem): MenuItem = if (item !is ExtendedMenuItem) {
        item
    } else {
        // The cache map is created on first use and stored back into host.
        val map = host as CompactArrayMap? ?: CompactArrayMap(0).also { host = it }
        var menuItem = map.get(item) as MenuItem?
        if (menuItem == null) {
            menuItem = MenuItemWrapper(receiver as Context?, item)
            (host as CompactArrayMap).put(item, menuItem)
        }
        menuItem
    }

    /**
     * Returns null for negative or equal bounds. Otherwise it writes into the shared buffer: (2,
     * 5) yields [2, 5] and overwrites the array handed out by any earlier call.
     */
    open fun pairOf(start: Int, end: Int): IntArray? {
        if (start < 0 || end < 0 || start == end) return null else {
            var pair = host as IntArray
            pair[0] = start
            pair[1] = end
            return pair
        }
    }

    open fun registerReceiver() {
        unregisterReceiver()
        val filter = createIntentFilter()
        // With no actions nothing is registered, and receiver stays null after the unregister
        // above.
        if (filter.countActions() == 0) return

        val broadcastReceiver = receiver as BinderBroadcastReceiver? ?: BinderBroadcastReceiver(this, 2).also { receiver = it }
        (host as ContextHost).context.registerReceiver(broadcastReceiver, filter)
    }

    open fun unregisterReceiver() {
        val registered = receiver as BinderBroadcastReceiver?
        if (registered != null) {
            try {
                (host as ContextHost).context.unregisterReceiver(registered)
            } catch (ex: IllegalArgumentException) {
                // the receiver was not registered
            }
            // The field is cleared even when the platform rejected the unregister, so a later
            // registerReceiver creates a new receiver.
            receiver = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract val size: Int

    abstract fun getRange(start: Int): IntArray

    abstract fun mapIndexes(input: Int): IntArray

    abstract fun release()

    /**
     * Returns the text stored in receiver, or throws when no text is set.
     */
    open fun getText(): String {
        val text = receiver as String?
        if (text != null) return text
        throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }
}
