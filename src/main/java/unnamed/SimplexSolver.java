/*
 * Goal row for the solver. items holds size variables in ascending id order, each carrying nine
 * float values that are compared from slot 8 down. insert, remove and addScaledRow keep that list
 * and each variable's inGoal flag in step, and pickPivot scans it for the smallest eligible
 * variable. Every method points the shared cursor at the variable it is working on, so calls must
 * not interleave.
 */
package unnamed;

import java.util.Arrays;

/**
 * Goal row that keeps its variables sorted by id and picks the pivot by comparing
 * their values from the last slot downwards.
 */
public final class SimplexSolver extends ArrayRow {
    public SolverVariable[] items;
    public Cursor2 cursor;
    public int size;
    public SolverVariable[] sortBuffer;

    public SimplexSolver(final CompiledTypeInfo cache) {
        super(cache);
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public SolverVariable pickPivot(final boolean[] buffer) {
        int pivotIndex = -1;
        Loop:
        for (int index = 0; index < this.size; index++) {
            final SolverVariable item = items[index];
            // buffer is indexed by variable id and marks variables to skip, so it needs an entry
            // for every id in the list.
            if (buffer[item.id]) { continue; }

            this.cursor.variable = item;

            if (pivotIndex == -1) {
                // only a variable whose highest non-zero value is negative qualifies
                for (int i = 8; ; i--) {
                    if (i < 0) {
                        continue Loop;
                    }
                    final float v = this.cursor.variable.values[i];
                    if (v > 0) {
                        continue Loop;
                    }
                    if (v < 0) {
                        break;
                    }
                }
            } else {
                // only a variable that is strictly smaller than the current pivot qualifies
                final SolverVariable current = items[pivotIndex];
                for (int i = 8; ; i--) {
                    if (i < 0) {
                        continue Loop;
                    }
                    final float comparison = current.values[i];
                    final float v = this.cursor.variable.values[i];
                    if (v == comparison) {
                        continue;
                    }
                    if (v < comparison) {
                        break;
                    }
                    continue Loop;
                }
            }
            // Any later pick is smaller than a pivot whose top non-zero slot is negative, so its
            // own top non-zero slot is negative too. Ties keep the earlier variable. Example: a
            // pivot with slot 8 at 0 and slot 7 at -1 is replaced by a variable with slot 8 at 0
            // and slot 7 at -3.
            pivotIndex = index;
        }
        if (pivotIndex != -1) {
            return items[pivotIndex];
        }
        return null;
    }

    @Override
    public void addScaledRow(final LinearSystem linearSystem, final ArrayRow row, boolean removeGoal) {
        final SolverVariable goalVariable = row.pivot;
        if (goalVariable == null) {
            // nothing to do here...
            return;
        }
        final Variables variables = row.variables;
        final int variablesSize = variables.getSize();
        for (int j = 0; j < variablesSize; j++) {
            final SolverVariable variable = variables.getVariable(j);
            final float amount = variables.getValue(j);
            cursor.variable = variable;

            // A variable already in the goal adds the scaled values, and any result under 0.0001
            // in magnitude is set to 0. For example, 0.5 plus -0.49995 leaves 0.00005, which
            // becomes 0. If all nine slots end at 0, the variable leaves the goal.
            if (variable.inGoal) {
                boolean all = true;
                for (int i = 0; i < 9; i++) {
                    cursor.variable.values[i] += goalVariable.values[i] * amount;
                    float v = cursor.variable.values[i];
                    if (Math.abs(v) < 0.0001F) {
                        cursor.variable.values[i] = 0;
                    } else {
                        all = false;
                    }
                }
                if (all) {
                    final SolverVariable variableToRemove = cursor.variable;
                    this.remove(variableToRemove);
                }

            } else {

                // A variable not yet in the goal gets the pivot's values times amount, overwriting
                // what it held, and is then inserted. For example, 0.0002 times 0.1 is set to 0.
                for (int i = 0; i < 9; i++) {
                    float f = goalVariable.values[i];
                    if (f != 0) {
                        f = f * amount;
                        if (Math.abs(f) < 0.0001F) {
                            f = 0;
                        }
                        cursor.variable.values[i] = f;
                    } else {
                        cursor.variable.values[i] = 0;
                    }
                }

                this.insert(variable);
            }
            this.constant += row.constant * amount;
        }
        this.remove(goalVariable);
    }

   /**
    * Appends the variable to the list of variables, growing the arrays when needed,
    * and marks it as part of the goal.
    *
    * @param variable the variable to insert.
    */
   public void insert(final SolverVariable variable) {
        // Capacity doubles when full, so items must already have a non-zero length for the copy to
        // make room.
        if (this.size + 1 > items.length) {
        items = Arrays.copyOf(items, items.length * 2);
        sortBuffer = Arrays.copyOf(items, items.length * 2);
        }
        items[this.size] = variable;
        this.size += 1;
        // The earlier entries are already sorted, so a sort is needed only when the new id is
        // below the last one. Ids 2, 5, 9 plus 7 sort to 2, 5, 7, 9, while adding 12 just appends.
        // No duplicate check is made, so callers insert only variables not already inGoal, as
        // addScaledRow does.
        if ((this.size > 1) && (items[this.size - 2].id > variable.id)) {
            for (int i = 0; i < this.size; i++) {
                sortBuffer[i] = items[i];
            }
            Arrays.sort(sortBuffer, 0, this.size, new VariableIdComparator());
            for (int i = 0; i < this.size; i++) {
                items[i] = sortBuffer[i];
            }
        }

        variable.inGoal = true;
        variable.updateReferences(this);
    }

    /**
     * Removes the first occurrence of the variable,
     * directly uses the identity for comparison.
     *
     * @param variable the variable to remove.
     */
    public void remove(final SolverVariable variable) {
        // Matches by identity and shifts later entries left, keeping id order. An absent variable
        // leaves the list and its inGoal flag untouched.
        for (int index = 0; index < this.size; index++) {
            if (items[index] == variable) {
                for (int j = index; j < this.size - 1; j++) {
                    items[j] = items[j + 1];
                }
                this.size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public String toString() {
        String result = " goal -> (" + this.constant + ") : ";

        for (int index = 0; index < this.size; index++) {
            final SolverVariable variable = items[index];
            this.cursor.variable = variable;

            result += this.cursor + " ";
        }

        return result;
    }

    public final class Cursor2 {
        public SolverVariable variable;

        @Override
        public String toString() {
            String result = "[ ";
            // With no variable the brackets stay empty and the trailing text reads null.
            if (variable != null) {
                for (int i = 0; i < 9; i++) {
                    result += variable.values[i] + " ";
                }
            }
            result += "] " + variable;
            return result;
        }
    }
}
