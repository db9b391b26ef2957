/*
 * Goal row of a linear solver: a list of SolverVariables, each with nine strength values that are
 * compared from index 8 down. getPivot chooses the entering variable. updateFromRow substitutes a
 * row's definition into the goal, adding scaled strengths to each term and folding the row
 * constant into the goal constant. addVariable and removeVariable maintain the rows array, size
 * and each variable's inGoal flag. Several methods share the cursor object, pointing
 * cursor.current at the variable being handled before reading through it.
 */
package unnamed;

import java.util.Arrays;

public final class SimplexGoal extends LinearRow {
    public SolverVariable[] rows;
    public SolverVariable[] sortedRows;
    public int size;
    public CacheDirectory cursor;

    // Returns the non-excluded variable with the smallest negative strength,
    // comparing the nine strength levels from the highest one down.
    @Override
    public final SolverVariable getPivot(boolean[] exclude) {
        int index = -1;
        for (int i = 0; i < size; i++) {
            SolverVariable current = rows[i];
            if (!exclude[current.id]) {
                cursor.current = current;
                if (index == -1) {
                    boolean foundNeg = false;
                    // With no pivot yet, the first nonzero value from the top decides: a negative
                    // value qualifies the variable, while a positive value or all zeros skips it.
                    for (int j = 8; j >= 0; j--) {
                        float val = ((SolverVariable) cursor.current).values[j];
                        if (val > 0.0f) {
                            break;
                        } else if (val < 0.0f) {
                            foundNeg = true;
                            break;
                        }
                    }
                    if (!foundNeg) {
                        continue;
                    }
                } else {
                    SolverVariable pivot = rows[index];
                    boolean smaller = false;
                    // The highest index where the two variables differ decides, and the candidate
                    // wins only if its value there is lower. This keeps the winner's leading value
                    // negative, and ties keep the earlier variable. For example, a pivot with
                    // values[7]=-1 loses to a candidate with values[7]=-2 when both have
                    // values[8]=0.
                    int j = 8;
                    while (j >= 0) {
                        float pivotVal = pivot.values[j];
                        float curVal = ((SolverVariable) cursor.current).values[j];
                        if (curVal == pivotVal) {
                            j--;
                            continue;
                        }
                        if (curVal < pivotVal) {
                            smaller = true;
                        }
                        break;
                    }
                    if (!smaller) {
                        continue;
                    }
                }
                index = i;
            }
        }
        return index == -1 ? null : rows[index];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem system, LinearRow row, boolean flag) {
        SolverVariable variable = row.variable;
        if (variable == null) {
            return;
        }
        float[] fValuesToUpdate = variable.values;
        LinearTable table = row.table;
        int size = table.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable key = table.getVariable(i);
            float value = table.getValue(i);
            cursor.current = key;
            if (((SolverVariable) cursor.current).inGoal) {
                boolean justRemoveIt = true;
                for (int j = 0; j < 9; j++) {
                    float[] values = ((SolverVariable) cursor.current).values;
                    values[j] += fValuesToUpdate[j] * value;
                    // Values within 0.0001 of zero become exactly zero, so 0.00005 becomes 0. If
                    // all nine values end up zero, the variable is removed from the goal.
                    if (Math.abs(((SolverVariable) cursor.current).values[j]) < 0.0001f) {
                        ((SolverVariable) cursor.current).values[j] = 0.0f;
                    } else {
                        justRemoveIt = false;
                    }
                }
                if (justRemoveIt) {
                    ((SimplexGoal) cursor.owner).removeVariable((SolverVariable) cursor.current);
                }
            } else {
                for (int j = 0; j < 9; j++) {
                    if (fValuesToUpdate[j] != 0.0f) {
                        float f2 = value * fValuesToUpdate[j];
                        if (Math.abs(f2) < 0.0001f) {
                            f2 = 0.0f;
                        }
                        ((SolverVariable) cursor.current).values[j] = f2;
                    } else {
                        ((SolverVariable) cursor.current).values[j] = 0.0f;
                    }
                }
                addVariable(key);
            }
            // The constant grows for every table entry, whether or not that variable was already
            // in the goal. For example, row.constant 2 with coefficient -3 lowers the goal
            // constant by 6.
            constant += row.constant * value;
        }
        removeVariable(variable);
    }

    /**
     * Appends without checking for duplicates, so adding the same variable twice stores it twice.
     * When rows is full its length doubles and sortedRows becomes twice the new length; for
     * example, rows of length 4 holding 4 entries grows to 8, and sortedRows to 16.
     */
    public final void addVariable(SolverVariable variable) {
        if (size + 1 > rows.length) {
            SolverVariable[] copyOf = Arrays.copyOf(rows, rows.length * 2);
            rows = copyOf;
            sortedRows = (SolverVariable[]) Arrays.copyOf(copyOf, copyOf.length * 2);
        }
        rows[size] = variable;
        int intValue = size + 1;
        size = intValue;
        if (intValue > 1 && rows[intValue - 1].id > variable.id) {
            for (int i = 0; i < size; i++) {
                sortedRows[i] = rows[i];
            }
            Arrays.sort(sortedRows, 0, size, new SolverVariableComparator((byte) 0));
            for (int i2 = 0; i2 < size; i2++) {
                rows[i2] = sortedRows[i2];
            }
        }
        // Marks the variable as a goal member before notifying it through onAddedTo.
        variable.inGoal = true;
        variable.onAddedTo(this);
    }

    /**
     * Removes only the first occurrence, matched by reference, and shifts later entries left so
     * order is kept. A variable that is not found is ignored, and its inGoal flag is left as it
     * was.
     */
    public final void removeVariable(SolverVariable variable) {
        int i = 0;
        while (i < size) {
            if (rows[i] == variable) {
                int i2 = i;
                while (i2 < size - 1) {
                    rows[i2] = rows[i2 + 1];
                    i2++;
                }
                size--;
                variable.inGoal = false;
                return;
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        // Prints the constant, then each variable as cursor renders it. Afterwards cursor.current
        // is left on the last variable.
        String simplexgoal = " goal -> (" + constant + ") : ";
        for (int i = 0; i < size; i++) {
            cursor.current = rows[i];
            simplexgoal = new StringBuilder(simplexgoal).append(cursor).append(" ").toString();
        }
        return simplexgoal;
    }

    public SimplexGoal(VariantHolder anchor) {
        super(anchor);
    }
}
