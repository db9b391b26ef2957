/*
 * Modifier element that sets o to 1.0 on both create and update. Every instance equals every
 * other, since equals compares only constants.
 */
package unnamed

class ZIndexElement : ModifierNodeElement2<androidx.compose.ui.c>() {
	
	override fun create() = androidx.compose.ui.c().apply { o = 1.0f }

	override fun update(node: androidx.compose.ui.c) {
		node.o = 1.0f
	}

	override fun equals(other: Any?) = this === other || other is ZIndexElement && 1.0f.compareTo(1.0f) == 0
	override fun hashCode() = 1.0f.hashCode()
	override fun toString() = "ZIndexElement(zIndex=${1.0f})"
}
