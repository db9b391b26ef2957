/*
 * Deferred lookup over a Card, run through invoke() as a Kotlin Function0: the kind byte chosen at
 * construction picks one static helper and passes it the card.
 */
package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class CardFunction implements Function0 {
    public final byte kind;
    public final Card card;

    public CardFunction(Card card, byte kind) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 call BaseCardView helpers, 5 to 10 call Card helpers and 11 calls a
        // ContentCardAdapter helper. Every other value, including 12 or a negative byte, falls to
        // the last ContentCardAdapter helper.
        switch(this.kind) {
            case 0: {
                return BaseCardView.a(this.card);
            }
            case 1: {
                return BaseCardView.d(this.card);
            }
            case 2: {
                return BaseCardView.e(this.card);
            }
            case 3: {
                return BaseCardView.b(this.card);
            }
            case 4: {
                return BaseCardView.c(this.card);
            }
            case 5: {
                return Card.k(this.card);
            }
            case 6: {
                return Card.i(this.card);
            }
            case 7: {
                return Card.a(this.card);
            }
            case 8: {
                return Card.g(this.card);
            }
            case 9: {
                return Card.d(this.card);
            }
            case 10: {
                return Card.f(this.card);
            }
            case 11: {
                return ContentCardAdapter.c(this.card);
            }
            default: {
                return ContentCardAdapter.h(this.card);
            }
        }
    }
}
