/*
 * Lets navigation arguments of a Serializable class be written to and read from a Bundle under a
 * key. Each instance wraps one Class. The constructor that builds it decides whether null is
 * allowed. put casts the value to that Class before storing it, and get reads the raw entry back.
 * Two instances are equal when they wrap the same Class, and string default values are refused.
 */
package unnamed

import android.os.Bundle

import java.io.Serializable

/**
 * NavType for [Serializable][java.io.Serializable].
 *
 * @param type type this NavType supports.
 * @throws IllegalArgumentException if [type] doesn't implement [Serializable][java.io.Serializable]
 * or, for the nullable variant, is an enum.
 */
public open class SerializableType<T : Serializable> : NavType<T> {
    private val type: Class<T>

    public constructor(type: Class<T>) : super(isNullableAllowed = true) {
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
        require(!type.isEnum) { "$type is an Enum. You should use EnumType instead." }
        this.type = type
    }

    // Non-nullable variant; enum types are accepted here.
    public constructor(type: Class<T>, @Suppress("UNUSED_PARAMETER") marker: Int) : super(isNullableAllowed = false) {
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
        this.type = type
    }

    final override fun get(bundle: Bundle, key: String): T? {
        // This cast is unchecked, so an entry of the wrong type fails later, where the value is
        // used, not here.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        return bundle[key] as T?
    }

    override fun parseValue(value: String): T {
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    final override fun put(bundle: Bundle, key: String, value: T) {
        // type.cast throws ClassCastException when value is not an instance of the wrapped class.
        bundle.putSerializable(key, type.cast(value))
    }

    override val name: String
        get() = type.name

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableType<*>) return false
        return type == other.type
    }

    final override fun hashCode(): Int {
        return type.hashCode()
    }
}
