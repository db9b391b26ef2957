/*
 * Value consumer with two modes chosen by constructor. The one-argument form hands the stored list
 * to a PairReceiver. The two-argument form only casts its input to ItemsTarget.
 */
package unnamed;

import java.util.List;

public final class ListConsumer implements ValueConsumer {

    public final List items;
    public final byte switch_field;

    @Override
    public final void invoke(Object obj) {
        switch (switch_field) {
            case 0:
                ItemsTarget target = (ItemsTarget) obj;
                // Does nothing beyond throwing NullPointerException when obj is null.
                target.getClass();
                return;
            default:
                PairReceiver receiver = (PairReceiver) obj;
                List allVals = this.items;
                receiver.receive(allVals);
                return;
        }
    }

    public ListConsumer(List items) {
        this.switch_field = 1;
        this.items = items;
    }

    public ListConsumer(ItemsOwner owner, List items) {
        this.switch_field = 0;
        this.items = items;
    }
}
