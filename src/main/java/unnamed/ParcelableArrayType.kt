/*
 * Lets navigation arguments hold arrays of a Parcelable type, which are stored in a Bundle with
 * putParcelableArray.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

class ParcelableArrayType<T> constructor(
    componentClass: Class<T>,
) : NavType<Array<T>>(isNullableAllowed = true) where T : Parcelable {

    private val arrayClass: Class<Array<T>>

    init {
        // A component class that does not implement Parcelable is rejected with
        // IllegalArgumentException.
        require(Parcelable::class.java.isAssignableFrom(componentClass)) {
            "$componentClass does not implement Parcelable."
        }

        // Unsafe cast: Class<Array<T>> doesn't exist in Java or Kotlin
        arrayClass = try {
            // Builds the JVM array class name, so component class a.b.C gives [La.b.C;, which name
            // later returns.
            Class.forName("[L${componentClass.name};") as Class<Array<T>>
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override val name: String
        get() = arrayClass.name

    override fun put(bundle: Bundle, key: String, value: Array<T>?) {
        // Throws ClassCastException if a non-null value is not of that array class; null passes.
        arrayClass.cast(value)
        bundle.putParcelableArray(key, value)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            else -> {
                javaClass == other.javaClass &&
                        arrayClass == (other as ParcelableArrayType<*>).arrayClass
            }
        }
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }
}
