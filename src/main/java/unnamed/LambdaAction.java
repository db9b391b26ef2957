/*
 * Adapts an ActionLambda2 to ScopeAction: apply hands the given ActionScope straight to the
 * lambda.
 */
package unnamed;

public final class LambdaAction extends ScopeAction {
    public final ActionLambda2 action;

    public LambdaAction(ActionLambda2 action) {
        this.action = action;
    }

    @Override
    public final void apply(ActionScope dispatchPoint) {
        this.action.invoke(dispatchPoint);
    }
}
