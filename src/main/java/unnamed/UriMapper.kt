/*
 * Converts a value into another form chosen by the kind byte given at construction. It turns byte
 * arrays into ByteBuffers, file URIs into Files, resource ids into android.resource URIs, and
 * named resource URIs into id-based ones. Any unlisted kind parses a string as a URI. Each branch
 * casts value to the type its kind expects, so a mismatched value throws ClassCastException. Most
 * inputs that cannot be converted give null.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

class UriMapper(
    val kind: Byte
) {
        /**
         * Dispatches only on kind. options is used just for its context in kinds 3 and 4.
         */
        fun map(
            value: Any?,
            options: MapperOptions
        ): Any? = when (kind) {
            0.toByte() -> {
                ByteBuffer.wrap(value as ByteArray)
            }
            1.toByte() -> {
                val input = value as Uri
                when {
                    // Inputs that ConstantsHolder3 excludes are never turned into Files.
                    ConstantsHolder3.isExcluded(input) -> {
                        null
                    }
                    input.scheme == null || input.scheme == "file" -> {
                        val path = input.path ?: ""
                        if (path.isNotEmpty() && path[0] == '/' && input.pathSegments.firstOrNull() != null) {
                            if (input.scheme == "file") {
                                input.path?.let { File(it) }
                            } else {
                                File(input.toString())
                            }
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            2.toByte() -> {
                (value as HttpUrl).i
            }
            3.toByte() -> {
                val resId = (value as Number).toInt()
                val context = options.context
                // getResourceEntryName throws for an unknown id. That case is treated as missing,
                // and the result is null.
                val exists = try {
                    context.resources.getResourceEntryName(resId) != null
                } catch (e: Resources.NotFoundException) {
                    false
                }
                if (exists) {
                    Uri.parse("android.resource://${context.packageName}/$resId")
                } else {
                    null
                }
            }
            4.toByte() -> {
                val input = value as Uri

                when {
                    input.scheme != "android.resource" -> null
                    input.authority.isNullOrBlank() -> null
                    input.pathSegments.size != 2 -> null
                    else -> {
                        val packageName = input.authority.orEmpty()
                        // An unknown package makes this call throw rather than return null.
                        val pkgRes = options.context.packageManager.getResourcesForApplication(packageName)
                        val id = pkgRes.getIdentifier(
                            input.pathSegments[1],
                            input.pathSegments[0],
                            packageName
                        )

                        // getIdentifier returns 0 when no resource matches. That case is reported
                        // and gives null.
                        if (id != 0) {
                            Uri.parse("android.resource://$packageName/$id")
                        } else {
                            SettingFormatter.reportInvalid(input, "Invalid android.resource URI: ")
                            null
                        }
                    }
                }
            }
            else -> {
                // Every other kind treats the value as a String.
                Uri.parse(value as String)
            }
        }
}
