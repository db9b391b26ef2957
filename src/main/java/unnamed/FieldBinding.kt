/*
 * Reads and writes one field through a PropertyAccessor, named after the accessor unless a name is
 * given.
 */
package unnamed

class FieldBinding(private val map: PropertyAccessor, val fieldName: String) {

    constructor(mm: PropertyAccessor) : this(mm, mm.name)

    fun getRequired(o: Any?): Any? {
        val v = map[o]
        if (v == null) {
            reportErrorByKey("Field ${fieldName} is not set")
            return null
        }
        return v
    }

    /**
     * Null means v was stored or already equal; otherwise the existing value is returned and kept.
     */
    fun putIfAbsent(o: Any?, v: Any?): Any? {
        val old = map[o]
        if (old == null) {
            map[o] = v
            return null
        } else if (old == v) return null
        return old
    }
}
