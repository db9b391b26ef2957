/*
 * A renderer step that looks up the recompose scope found in slot 0 of the layout context. If that
 * scope has a record in the resolver state, the step pushes the state's current store onto a stack
 * and makes the record's value current. INSTANCE passes 0, 1 and 1 to the base constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class ReferenceResolver extends BaseRenderer {
    public static final ReferenceResolver INSTANCE = new ReferenceResolver(0, 1, 1);

    @Override
    public final void process(LayoutContext ctx, ViewHost vh, SlotWriter sb, ResolverState state1, ListDataSource wv) {
        RecomposeScope scope = (RecomposeScope) ctx.getObject(0);
        ScopeLookup records = (ScopeMap) state1.scopeRecords;
        ScopeRecord ref;
        // If there is no record map or no entry for the scope, the state is left unchanged.
        if (records != null) {
            ref = (ScopeRecord) records.get(scope);
        } else {
            ref = null;
        }
        if (ref != null) {
            ArrayList stack = (ArrayList) state1.stack;
            // The stack is created on the first push and stored in the state, so later calls reuse
            // it.
            if (stack == null) {
                stack = new ArrayList<>();
                state1.stack = stack;
            }
            stack.add((ObjectStore) state1.current);
            state1.current = ref.value;
        }
    }

    public ReferenceResolver(int first, int second, int third) {
        super(first, second, third);
    }

}
