/*
 * Adapts a class that implements Parcelable or Serializable into a NavArgType, so that values of
 * it can be put into and read from a Bundle. Nulls are allowed. The class is checked once, at
 * construction.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * [NavArgType] for passing [Parcelable] & [Serializable] arguments
 */
internal class ParcelableNavType<D>(
    private val type: Class<D>
) : NavArgType<D?>(isNullableAllowed = true) {

    /**
     * Throws IllegalArgumentException for a type that implements neither interface. Because of
     * this, every non-null value that reaches put passes one of its two branches.
     */
    init {
        require(
            Parcelable::class.java.isAssignableFrom(type) ||
                    Serializable::class.java.isAssignableFrom(type)
        ) { "$type does not implement Parcelable or Serializable." }
    }

    /**
     * Returns the raw bundle entry through an unchecked cast, so a stored value of another type
     * surfaces only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String): D? {
        @Suppress("DEPRECATION")
        return bundle.get(key) as D?
    }

    /**
     * Parsing from a string is unsupported, so arguments of this type cannot take default values
     * from text.
     */
    override fun parseValue(value: String): D {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    override fun put(bundle: Bundle, key: String, value: D?) {
        // type.cast throws ClassCastException when a non-null value is not an instance of type.
        val casted = type.cast(value)

        // Null is stored through putParcelable, and a type that implements both interfaces takes
        // the Parcelable branch.
        if (casted is Parcelable || casted == null) {
            bundle.putParcelable(key, casted as Parcelable?)
        } else if (casted is Serializable) {
            bundle.putSerializable(key, casted)
        }
    }

    override val name: String
        get() = type.name

    /**
     * Equality and the hash depend only on the wrapped class, so two instances built for the same
     * class compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelableNavType<*>) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
