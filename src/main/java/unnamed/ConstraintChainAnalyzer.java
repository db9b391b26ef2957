/*
 * Adds nothing of its own; the constructor only passes the root to the constraint-layout analyzer
 * superclass.
 */
package unnamed;

public final class ConstraintChainAnalyzer extends androidx.constraintlayout.core.widgets.analyzer.b {

    public ConstraintChainAnalyzer(androidx.constraintlayout.core.widgets.analyzer.f root) {
        super(root);
    }
}
