/*
 * Base for mutable lists built on java.util.AbstractList; subclasses must supply size and
 * removeAt.
 */
package unnamed

import java.util.AbstractList

public abstract class MutableListBase : AbstractList<Any?>, MutableList<Any?> {
	public constructor() : super()
	public constructor(ignored: Int) : super()

	public abstract override val size: Int

	public abstract override fun removeAt(index: Int): Any?
}
