/*
 * An indexed takeaway card entry with a card type, title and description, compared on all four
 * fields.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

class GrammarRuleEntity(
	override val index: Int,
	val type: TakeawayCardType,
	val title: String,
	val description: String,
) : Indexed {
	override fun equals(other: Any?): Boolean {
		this === other && return true
		return other is GrammarRuleEntity && this.index == other.index && this.title == other.title &&
			this.type == other.type && this.description == other.description
	}

	/**
	 * The hash folds fields in the order index, title, type, description, which differs from the
	 * constructor order but covers the same fields as equals.
	 */
	override fun hashCode(): Int = 31 * (31 * (31 * this.index.hashCode() + this.title.hashCode()) + this.type.hashCode()) + this.description.hashCode()

	override fun toString(): String = "GrammarRuleEntity(index=${this.index}, title=${this.title}, type=${this.type}, description=${this.description})"
}
