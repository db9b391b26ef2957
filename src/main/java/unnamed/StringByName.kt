package unnamed

import android.content.Context

/** The app's string resource named [name] (e.g. a remote config title's key), or "" when none has it. */
fun Context.stringByName(name: String): String {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id == 0) "" else getString(id)
}
