/*
 * Applies two lists of scope items to the ConstraintScope passed in as the function argument, with
 * the scope's applying flag raised for the whole pass. The variant byte only decides whether
 * elements are cast to ScopeItem or ScopeEntry; both branches otherwise run the same steps in the
 * same order. After the pass the state's value is read, and the function returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildItemsApplier implements Function1 {
    public final byte variant;
    public final MutableState state;
    public final ArrayList items;
    public final List extraItems;
    public final boolean enabled;
    public ChildItemsApplier(MutableState mutableState,ArrayList arrayList,List list,boolean bl,byte b) {
        this.variant=b;
        this.state=mutableState;
        this.items=arrayList;
        this.extraItems=list;
        this.enabled=bl;
    }
    @Override
    public final Object invoke(Object obj) {
        byte b=variant;
        boolean z=enabled;
        List list=extraItems;
        ArrayList arrayList=items;
        StateHolder6 stateHolder6=state;
        ConstraintScope constraintScope=(ConstraintScope)obj;
        switch(b) {
            case 0:
                // applying stays true for every applyTo call in both lists and is cleared only
                // after the second list has finished.
                constraintScope.applying=true;
                // items is applied first, then extraItems, each in index order and each with the
                // same enabled value; an empty list just skips its loop.
                int size=arrayList.size();
                for(int i=0;i<size;i=i+1) {
                    ((ScopeItem)arrayList.get(i)).applyTo(constraintScope, z);
                }
                int size2=list.size();
                for(int j=0;j<size2;j=j+1) {
                    ((ScopeItem)list.get(j)).applyTo(constraintScope, z);
                }
                constraintScope.applying = false;
                // The value returned by getValue is discarded; only the read itself happens.
                stateHolder6.getValue();
                return Unit.INSTANCE;
            default:
                // Same sequence as case 0 with elements cast to ScopeEntry; an element of another
                // type makes the cast throw ClassCastException.
                constraintScope.applying=true;
                int size3=arrayList.size();
                for(int k=0;k<size3;k=k+1) {
                    ((ScopeEntry)arrayList.get(k)).applyTo(constraintScope, z);
                }
                int size4=list.size();
                for(int l=0;l<size4;l=l+1) {
                    ((ScopeEntry)list.get(l)).applyTo(constraintScope, z);
                }
                constraintScope.applying = false;
                stateHolder6.getValue();
                return Unit.INSTANCE;
        }
    }
}
