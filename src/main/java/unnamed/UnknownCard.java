/*
 * Card whose type is always CardType.UNKNOWN. Equality and hash depend on that type alone, so any
 * two UnknownCard instances are equal.
 */
package unnamed;

import com.rentavo.domain.gateway.CardType;

public final class UnknownCard extends Card2 {

    public final CardType type = CardType.UNKNOWN;

    public UnknownCard() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Different instances are still equal, since both types are UNKNOWN.
            return (obj instanceof UnknownCard) && type == ((UnknownCard) obj).type;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return "UnknownCard(type=" + type + ")";
    }
}
