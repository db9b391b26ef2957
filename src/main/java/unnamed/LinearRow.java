/*
 * One row of a linear constraint solver, read as variable = constant + the sum of coefficient
 * times variable, with the coefficients kept in a LinearTable. The add methods fill the table for
 * a relation, pickPivotCandidate chooses an entry, and pivot solves the row for it. removeVariable
 * and updateFromRow substitute fixed values or other rows, and when that empties the table,
 * isSimple and the system's hasSimpleDefinition are set.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.ArrayList;

public class LinearRow {

    /**
     * The variable this row defines; it stays null until pivot sets it.
     */
    public SolverVariable variable;
    public float constant;
    public boolean isSimple;
    public final ArrayList candidates;
    public final LinearTable table;

    public LinearRow(VariantHolder cache)
    {
        variable = null;
        constant = 0.0F;
        candidates = new ArrayList();
        isSimple = false;
        table = new LinearTable(this, cache);
    }

    /**
     * Puts the results of two createErrorVariable calls for the same index, one at +1 and one at
     * -1.
     */
    public final void addSingleVariable(LinearSystem system, int index)
    {
        SolverVariable solverVariable = system.createErrorVariable(index);
        table.put(solverVariable, 1.0F);
        table.put(system.createErrorVariable(index), -1.0F);
    }

    /**
     * A nonzero error becomes the constant as its absolute value, and a negative one flips every
     * sign: error -3 gives constant 3 with variable +1, first -1 and second -1. Error 0 keeps the
     * current constant.
     */
    public final void addGreaterThan(SolverVariable variable, SolverVariable first, SolverVariable second, int error) {
        boolean flag = false;
        if (error != 0) {
            if (error < 0) {
                error *= -1;
                flag = true;
            }
            constant = error;
        }
        if (!flag) {
            this.table.put(variable, -1.0f);
            this.table.put(first, 1.0f);
            this.table.put(second, 1.0f);
            return;
        }
        this.table.put(variable, 1.0f);
        this.table.put(first, -1.0f);
        this.table.put(second, -1.0f);
    }

    /**
     * Same pattern as addGreaterThan, but second takes the sign opposite to first: error 2 gives
     * constant 2 with variable -1, first +1 and second -1.
     */
    public final void addLowerThan(SolverVariable variable, SolverVariable first, SolverVariable second, int error) {
        boolean flag = false;
        if (error != 0) {
            if (error < 0) {
                error *= -1;
                flag = true;
            }
            constant = error;
        }
        if (!flag) {
            this.table.put(variable, -1.0f);
            this.table.put(first, 1.0f);
            this.table.put(second, -1.0f);
            return;
        }
        this.table.put(variable, 1.0f);
        this.table.put(first, -1.0f);
        this.table.put(second, 1.0f);
    }

    public SolverVariable getPivot(boolean[] avoid)
    {
        return pickPivotCandidate(avoid, null);
    }

    public boolean isEmpty()
    {
        return variable == null && constant == 0.0F && table.size() == 0;
    }

    /**
     * Returns the slack or error variable with the most negative coefficient, or null if none is
     * negative. It skips ids flagged in avoid and the excluded variable; given -1 on an error and
     * -2 on a slack, the slack wins.
     */
    public final SolverVariable pickPivotCandidate(boolean avoid[], SolverVariable exclude)
    {
        SolverVariable solverVariable = null;
        float f = 0.0F;
        LinearTable arrayRowVars = table;
        int k = arrayRowVars.size();
        for (int l = 0; l < k; l++)
        {
            float f1 = arrayRowVars.getVariableValue(l);
            if (f1 < 0.0F)
            {
                SolverVariable solverVariable1 = arrayRowVars.getVariable(l);
                if ((avoid == null || !avoid[solverVariable1.id]) && solverVariable1 != exclude)
                {
                    if (solverVariable1.type == SolverVariable$Type.SLACK || solverVariable1.type == SolverVariable$Type.ERROR)
                    {
                        if (f1 < f)
                        {
                            solverVariable = solverVariable1;
                            f = f1;
                        }
                    }
                }
            }
        }

        return solverVariable;
    }

    /**
     * A current defining variable goes back into the table at -1 with its definitionId cleared.
     * Then v is removed and the row is divided by the negated coefficient: for v at -2, constant 6
     * becomes 3 and every value halves, while at -1 nothing is divided.
     */
    public final void pivot(SolverVariable v)
    {
        if (variable != null)
        {
            table.put(variable, -1F);
            variable.definitionId = -1;
            variable = null;
        }
        float f = table.remove(v, true) * -1F;
        variable = v;
        if (f == 1.0F)
        {
            return;
        } else
        {
            constant = constant / f;
            LinearTable linearTable = table;
            int k = linearTable.head;
            for (int l = 0; k != -1 && l < linearTable.count; l++)
            {
                linearTable.values[k] = linearTable.values[k] / f;
                k = linearTable.next[k];
            }

            return;
        }
    }

    /**
     * Only a variable with a final value is folded in, adding coefficient times computedValue to
     * the constant; coefficient 2 and value 5 add 10. Otherwise the row is unchanged.
     */
    public final void removeVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if (variable.isFinalValue) {
            float value = this.table.get(variable);
            this.constant += variable.computedValue * value;
            this.table.remove(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.removeFromRow(this);
            }
            if (this.table.size() == 0) {
                this.isSimple = true;
                system.hasSimpleDefinition = true;
            }
        }
    }

    /**
     * Replaces row.variable with row's definition. Its coefficient a is taken out, each of row's
     * entries is added scaled by a, and a times row's constant joins the constant, so a = 3 with
     * constant 2 adds 6.
     */
    public void updateFromRow(LinearSystem system, LinearRow row, boolean removeFromDefinition) {
        float a = this.table.get(row.variable);
        this.table.remove(row.variable, removeFromDefinition);
        LinearTable linearTable = row.table;
        int d = linearTable.size();
        for (int i = 0; i < d; i++) {
            SolverVariable e = linearTable.getVariable(i);
            this.table.add(e, linearTable.get(e) * a, removeFromDefinition);
        }
        this.constant += row.constant * a;
        if (removeFromDefinition) {
            row.variable.removeFromRow(this);
        }
        // Unlike removeVariable, an emptied row counts as simple only when it has a defining
        // variable.
        if (this.variable == null || this.table.size() != 0) {
            return;
        }
        this.isSimple = true;
        system.hasSimpleDefinition = true;
    }

    /**
     * Prints the defining variable or 0, the constant if nonzero, then each nonzero term with its
     * sign, dropping a coefficient of 1, as in x = 2.0 - y + 3.0 z. With nothing after the equals
     * sign, the text ends in 0.0.
     */
    public String toString()
    {
        String s = (variable == null ? "0" : "" + variable).concat(" = ");
        boolean flag = false;
        if (constant != 0.0F)
        {
            s = (new StringBuilder()).append(s).append(constant).toString();
            flag = true;
        }
        LinearTable linearTable = table;
        int l = linearTable.size();
        for (int k = 0; k < l; k++)
        {
            SolverVariable v1 = linearTable.getVariable(k);
            if (v1 == null)
            {
                continue;
            }
            float f = linearTable.getVariableValue(k);
            if (f == 0.0F)
            {
                continue;
            }
            String obj1 = v1.toString();
            if (!flag)
            {
                if (f < 0.0F)
                {
                    s = (new StringBuilder()).append(s).append("- ").toString();
                    f *= -1F;
                }
            } else if (f > 0.0F)
            {
                s = (new StringBuilder()).append(s).append(" + ").toString();
            } else
            {
                s = (new StringBuilder()).append(s).append(" - ").toString();
                f *= -1F;
            }
            if (f == 1.0F)
            {
                s = (new StringBuilder()).append(s).append(obj1).toString();
            } else
            {
                s = (new StringBuilder()).append(s).append(f).append(" ").append(obj1).toString();
            }
            flag = true;
        }

        if (!flag)
        {
            return (new StringBuilder()).append(s).append("0.0").toString();
        }
        return s;
    }
}
