/*
 * Builds and solves a simplex-style tableau of linear constraints over SolverVariable objects.
 * Each constraint method takes a pooled Row from createRow, fills it with an init method, may
 * attach an error variable, and passes it to addConstraint. addConstraint appends the row to rows
 * and stores its index in the row variable's definitionId, or, with optimizeEnabled, folds a
 * simple row into that variable's constant. Registered variables get ids counting up from 1 and
 * sit in cache.variables at that index. solve runs the dual pass, then the primal pass over goal,
 * then copies row constants into variable values; reset returns everything to the pools.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.SolverVariable.Type2;

public class LinearSystem {
    public static boolean tracingEnabled;
    /**
     * When true, simple rows are applied to their variable through updateConstant instead of being
     * stored, and needsCleanup triggers row compaction in addSingleRow.
     */
    public static boolean optimizeEnabled = true;
    /**
     * Chooses whether dualOptimize scans only the infeasible row's own variables or every
     * registered variable by id from 1 to variableCount - 1.
     */
    public static boolean dualPivotEnabled = true;
    /**
     * Picks LinkedRow objects and their pool over plain Rows; it is read at each acquire and
     * release, so rows go back to the pool matching the current value.
     */
    public static boolean useNewRowPool;
    /**
     * Counts fresh LinkedRow allocations made when the pool was empty; pooledRowAllocations counts
     * the same for plain Rows.
     */
    public static long newRowAllocations;
    /**
     * Enables the shortcuts in addConstraintRow and setVariableValue that set a non-basic
     * variable's constant directly without building a row.
     */
    public static boolean directConstantEnabled = true;
    public static long pooledRowAllocations;
    /**
     * Static, so doubling it in createVariable also raises the starting size of the variables
     * array for every later instance.
     */
    private static int INITIAL_VARIABLE_CAPACITY = 1000;
    /**
     * Checked in addSingleRow: with optimizeEnabled it compacts away simple rows on the next
     * insert and is then cleared.
     */
    public boolean needsCleanup = false;
    final VariablePool cache;
    /**
     * Incremented before each assignment, so ids start at 1, and every registering method also
     * bumps variableCount, keeping it at lastVariableId + 1.
     */
    int lastVariableId = 0;
    /**
     * Live rows occupy rows[0] to rows[rowCount - 1].
     */
    int rowCount = 0;
    int variableCount = 1;
    private HashMap<String, SolverVariable> variableMap = null;
    /**
     * growCapacity always sets all three capacities to the same doubled value; variable ids and
     * the row count must stay below them.
     */
    private int rowCapacity = 32;
    private int variableCapacity = 32;
    private int rowCapacityLimit = 32;
    Row[] rows = null;
    public boolean hasPendingUpdates = false;
    public boolean needsRefresh = false;
    /**
     * Indexed by variable id; primalOptimize marks each pivot it has used so a variable chosen
     * twice ends the pass.
     */
    private boolean[] seenVariables = new boolean[32];
    /**
     * Objective minimized by solve; createErrorVariable adds every error variable to it.
     */
    private Goal goal;
    /**
     * Scratch objective that addConstraint loads from a freshly inserted row before running a
     * primal pass.
     */
    private Goal auxGoal;
    /**
     * Every variable made by createVariable, in creation order, so reset can return them all to
     * the pool in one call.
     */
    private SolverVariable[] variables = new SolverVariable[INITIAL_VARIABLE_CAPACITY];
    private int variableArrayCount = 0;

    /**
     * rows must exist before releaseRows runs; with rowCount still 0 that call releases nothing.
     */
    public LinearSystem() {
        VariablePool pool = new VariablePool();
        rows = new Row[rowCapacity];
        releaseRows();
        cache = pool;
        goal = new PriorityGoal(cache);
        if (useNewRowPool) {
            auxGoal = new LinkedRow(pool);
        } else {
            auxGoal = new Row(pool);
        }
    }

    /**
     * Only basic variables change: each row's variable takes the row constant, and variables
     * defining no row keep their previous value.
     */
    private void updateVariableValues() {
        for (int i = 0; i < rowCount; i++) {
            Row row = rows[i];
            row.variable.value = row.constant;
        }
    }

    /**
     * Releases rows to the pool selected by useNewRowPool and nulls their slots; rowCount is left
     * unchanged for the caller to reset.
     */
    private void releaseRows() {
        int i;
        if (useNewRowPool) {
            for (i = 0; i < rowCount; i++) {
                Row row = rows[i];
                if (row != null) {
                    cache.linkedRowPool.release(row);
                }
                rows[i] = null;
            }
            return;
        }
        for (i = 0; i < rowCount; i++) {
            Row row = rows[i];
            if (row != null) {
                cache.rowPool.release(row);
            }
            rows[i] = null;
        }
    }

    /**
     * The row is built from two variable pairs with their multipliers and a weight; a strength of
     * 8 skips the error term, as in the other add methods.
     */
    public void addMultiRow(SolverVariable a, SolverVariable b, int bMultiplier, float weight, SolverVariable c, SolverVariable d, int dMultiplier, int strength) {
        Row row = createRow();
        row.initialize(a, b, bMultiplier, weight, c, d, dMultiplier);
        if (strength != 8) {
            row.addError(this, strength);
        }
        addConstraint(row);
    }

    /**
     * Stored rows record their index in the variable's definitionId, which the pivot code and
     * setVariableValue use to find the row.
     */
    private final void addSingleRow(Row row) {
        if (optimizeEnabled && row.isSimple) {
            row.variable.updateConstant(this, row.constant);
        } else {
            rows[rowCount] = row;
            row.variable.definitionId = rowCount;
            rowCount++;
            row.variable.removeAllRows(this, row);
        }
        // Each simple row is applied and released, later rows shift down one slot with matching
        // definitionIds decremented, and i steps back so the shifted row at i is checked too.
        // Example: rows [A, S, B] with S simple become [A, B], B's variable moves from
        // definitionId 2 to 1, and rowCount drops from 3 to 2.
        if (optimizeEnabled && needsCleanup) {
            int i = 0;
            while (i < rowCount) {
                if (rows[i] == null) {
                    System.out.println("WTF");
                }
                if (rows[i] != null && rows[i].isSimple) {
                    Row deleted = rows[i];
                    deleted.variable.updateConstant(this, deleted.constant);
                    if (useNewRowPool) {
                        cache.linkedRowPool.release(deleted);
                    } else {
                        cache.rowPool.release(deleted);
                    }
                    rows[i] = null;
                    int j = i + 1;
                    int k = j;
                    while (j < rowCount) {
                        rows[j - 1] = rows[j];
                        if (rows[j - 1].variable.definitionId == j) {
                            rows[j - 1].variable.definitionId--;
                        }
                        k = j;
                        j++;
                    }
                    // When the removed row was last, k ends at rowCount and nothing more needs
                    // clearing; otherwise the duplicated last slot is nulled.
                    if (k < rowCount) {
                        rows[k] = null;
                    }
                    rowCount--;
                    i--;
                }
                i++;
            }
            needsCleanup = false;
        }
    }

    /**
     * Does nothing and returns 0 unless some restricted (non-UNRESTRICTED) row has a negative
     * constant; otherwise each pass pivots one infeasible row and the pass count is returned.
     */
    private int dualOptimize(Goal goal) throws Exception {
        boolean needsOptimization = false;
        int i = 0;
        while (true) {
            if (i < rowCount) {
                if (rows[i].variable.type != Type2.UNRESTRICTED && rows[i].constant < 0.0f) {
                    needsOptimization = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }

        int tableau_count = 0;
        if (needsOptimization) {
            boolean done = false;
            while (!done) {
                tableau_count++;
                float min = Float.MAX_VALUE;
                int strength = 0;
                int pivotVariableCandidateId = -1;
                int pivotCandidate = -1;
                for (i = 0; i < rowCount; i++) {
                    Row candidate = rows[i];
                    if (candidate.variable.type != Type2.UNRESTRICTED && !candidate.isSimple) {
                        if (candidate.constant < 0.0f) {
                            int j;
                            int v;
                            float amount;
                            float value;
                            // Each ratio is the variable's per-level coefficient divided by its
                            // positive coefficient in this row, over levels 0 to 8. A higher level
                            // always replaces the choice, so after the first positive coefficient
                            // the level is 8 and later candidates win only with a smaller level-8
                            // ratio, e.g. ratios 3 then 2 pick the second.
                            if (dualPivotEnabled) {
                                v = candidate.variables.size();
                                for (j = 0; j < v; j++) {
                                    SolverVariable variable = candidate.variables.getVariableAt(j);
                                    amount = candidate.variables.getCoefficient(variable);
                                    if (!(amount <= 0.0f)) {
                                        for (int k = 0; k < 9; k++) {
                                            value = variable.coefficients[k] / amount;
                                            if ((value < min && k == strength) || k > strength) {
                                                pivotVariableCandidateId = variable.id;
                                                strength = k;
                                                pivotCandidate = i;
                                                min = value;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Scans every registered id instead; the chosen id indexes
                                // cache.variables, so both branches feed the same pivot step.
                                for (v = 1; v < variableCount; v++) {
                                    SolverVariable variable = cache.variables[v];
                                    amount = candidate.variables.getCoefficient(variable);
                                    if (!(amount <= 0.0f)) {
                                        for (int k = 0; k < 9; k++) {
                                            value = variable.coefficients[k] / amount;
                                            if ((value < min && k == strength) || k > strength) {
                                                pivotVariableCandidateId = v;
                                                pivotCandidate = i;
                                                strength = k;
                                                min = value;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // definitionId is cleared before pivot and then set to this index for whichever
                // variable the row defines afterwards, followed by removeAllRows with the pivoted
                // row.
                if (pivotCandidate != -1) {
                    Row pivot = rows[pivotCandidate];
                    pivot.variable.definitionId = -1;
                    pivot.pivot(cache.variables[pivotVariableCandidateId]);
                    pivot.variable.definitionId = pivotCandidate;
                    pivot.variable.removeAllRows(this, pivot);
                } else {
                    done = true;
                }
                // Caps the passes: with variableCount 10 the loop stops once tableau_count reaches
                // 6, even if negative constants remain.
                if (tableau_count > variableCount / 2) {
                    done = true;
                }
            }
            return tableau_count;
        }
        return tableau_count;
    }

    /**
     * Repeatedly asks goal for an entering variable and pivots it into the row chosen by a ratio
     * test; it ends when selectPivot returns null, when a variable comes back already seen, or
     * after 2 * variableCount passes.
     */
    private final int primalOptimize(Goal goal, boolean canTrace) {
        // Clearing up to variableCount covers every registered id, since all ids are below it.
        for (int i = 0; i < variableCount; i++) {
            seenVariables[i] = false;
        }
        boolean done = false;
        int tableau_count = 0;
        while (!done) {
            tableau_count++;
            if (tableau_count >= variableCount * 2) {
                return tableau_count;
            }
            // The goal's key is marked seen, so selectPivot returning it ends the pass.
            if (goal.getKey() != null) {
                seenVariables[goal.getKey().id] = true;
            }
            SolverVariable pivotCandidate = goal.selectPivot(this, seenVariables);
            if (pivotCandidate != null) {
                if (seenVariables[pivotCandidate.id]) {
                    return tableau_count;
                }
                seenVariables[pivotCandidate.id] = true;
            }
            if (pivotCandidate != null) {
                float min = Float.MAX_VALUE;
                int pivotRowId = -1;
                // Ratio test over restricted non-simple rows holding a negative coefficient for
                // the candidate: the smallest -constant / coefficient wins. Example: constants 4
                // and 1 with coefficients -2 and -1 give 2 and 1, so the second row is chosen.
                for (int i = 0; i < rowCount; i++) {
                    Row current = rows[i];
                    if (current.variable.type != Type2.UNRESTRICTED && !current.isSimple && current.hasVariable(pivotCandidate)) {
                        float candidateValue = current.variables.getCoefficient(pivotCandidate);
                        if (candidateValue < 0.0f) {
                            float value = (-current.constant) / candidateValue;
                            if (value < min) {
                                min = value;
                                pivotRowId = i;
                            }
                        }
                    }
                }
                // When no row qualifies, the candidate stays marked seen and the loop asks goal
                // again.
                if (pivotRowId > -1) {
                    Row pivotRow = rows[pivotRowId];
                    pivotRow.variable.definitionId = -1;
                    pivotRow.pivot(pivotCandidate);
                    pivotRow.variable.definitionId = pivotRowId;
                    pivotRow.variable.removeAllRows(this, pivotRow);
                }
            } else {
                done = true;
            }
        }
        return tableau_count;
    }

    /**
     * Reuses a pooled variable when one is available; the caller assigns the id and registers it
     * in cache.variables.
     */
    private SolverVariable createVariable(Type2 type, String prefix) {
        SolverVariable variable = cache.solverVariablePool.acquire();
        if (variable == null) {
            variable = new SolverVariable(type, prefix);
        } else {
            variable.reset();
        }
        variable.setType(type, prefix);
        // The tracking array doubles when full, e.g. from 1000 to 2000 entries, keeping existing
        // references.
        if (variableArrayCount >= INITIAL_VARIABLE_CAPACITY) {
            INITIAL_VARIABLE_CAPACITY *= 2;
            variables = Arrays.copyOf(variables, INITIAL_VARIABLE_CAPACITY);
        }
        SolverVariable[] allVariables = variables;
        int i = variableArrayCount;
        variableArrayCount = i + 1;
        allVariables[i] = variable;
        return variable;
    }

    /**
     * Growth happens first because the new id equals the old variableCount, which must fit in
     * cache.variables. The first argument becomes usageCount; addErrorVariable passes the strength
     * there.
     */
    public SolverVariable createErrorVariable(int usageCount, String prefix) {
        if (variableCount + 1 >= variableCapacity) {
            growCapacity();
        }
        SolverVariable variable = createVariable(Type2.ERROR, prefix);
        lastVariableId++;
        variableCount++;
        variable.id = lastVariableId;
        variable.usageCount = usageCount;
        cache.variables[lastVariableId] = variable;
        goal.addVariable(variable);
        return variable;
    }

    /**
     * Same steps as createSlackVariable: a SLACK variable with a fresh id, not added to goal.
     */
    public SolverVariable createSlack() {
        if (variableCount + 1 >= variableCapacity) {
            growCapacity();
        }
        SolverVariable variable = createVariable(Type2.SLACK, null);
        lastVariableId++;
        variableCount++;
        variable.id = lastVariableId;
        cache.variables[lastVariableId] = variable;
        return variable;
    }

    /**
     * Doubles one size and applies it to rows, cache.variables and all three limits, e.g. 32
     * becomes 64; seenVariables is reallocated empty, which is fine because primalOptimize clears
     * its flags first.
     */
    private void growCapacity() {
        rowCapacity *= 2;
        rows = Arrays.copyOf(rows, rowCapacity);
        cache.variables = Arrays.copyOf(cache.variables, rowCapacity);
        seenVariables = new boolean[rowCapacity];
        variableCapacity = rowCapacity;
        rowCapacityLimit = rowCapacity;
    }

    public static Row createDimensionPercentRow(LinearSystem system, SolverVariable variableA, SolverVariable variableB, float percent) {
        return system.createRow().initDimensionPercent(variableA, variableB, percent);
    }

    public static Metrics getMetrics() {
        return null;
    }

    /**
     * Null rows are ignored. Non-simple rows are updated from the system, dropped if empty,
     * normalized and given a subject; when chooseSubject returns true the row gets a fresh slack
     * as its variable and a primal pass over auxGoal follows insertion.
     */
    public void addConstraint(Row row) {
        if (row != null) {
            if (rowCount + 1 >= rowCapacityLimit || variableCount + 1 >= variableCapacity) {
                growCapacity();
            }
            boolean added = false;
            if (!row.isSimple) {
                row.updateFromSystem(this);
                if (row.isEmpty()) {
                    return;
                }
                row.normalize();
                if (row.chooseSubject(this)) {
                    SolverVariable extra = createSlackVariable();
                    row.variable = extra;
                    int prevCount = rowCount;
                    addSingleRow(row);
                    // added stays false when addSingleRow folded the row instead of appending it,
                    // leaving rowCount unchanged.
                    if (rowCount == prevCount + 1) {
                        added = true;
                        auxGoal.updateFrom(row);
                        primalOptimize(auxGoal, true);
                        // A definitionId of -1 means the slack no longer defines a row after the
                        // pass; the row is then pivoted to another variable if the slack still
                        // defines it and pivotCandidate finds one, released to its pool, and
                        // rowCount is decremented.
                        if (extra.definitionId == -1) {
                            if (row.variable == extra) {
                                SolverVariable alternate = row.pivotCandidate(extra);
                                if (alternate != null) {
                                    row.pivot(alternate);
                                }
                            }
                            if (!row.isSimple) {
                                row.variable.removeAllRows(this, row);
                            }
                            if (useNewRowPool) {
                                cache.linkedRowPool.release(row);
                            } else {
                                cache.rowPool.release(row);
                            }
                            rowCount--;
                        }
                    } else {
                        added = false;
                    }
                }
                // From here only removable rows, along with every simple row, reach the final
                // addSingleRow.
                if (!row.isRemovable()) {
                    return;
                }
            }
            if (!added) {
                addSingleRow(row);
            }
        }
    }

    /**
     * Pooled rows are reset before reuse; the allocation counters grow only when a pool was empty.
     */
    public Row createRow() {
        Row row;
        if (useNewRowPool) {
            row = cache.linkedRowPool.acquire();
            if (row == null) {
                row = new LinkedRow(cache);
                newRowAllocations++;
            } else {
                row.reset();
            }
        } else {
            row = cache.rowPool.acquire();
            if (row == null) {
                row = new Row(cache);
                pooledRowAllocations++;
            } else {
                row.reset();
            }
        }
        SolverVariable.incrementIdCounter();
        return row;
    }

    /**
     * An empty goal needs no optimization, so row constants are copied directly; with both flags
     * clear the goal is minimized; otherwise minimization is skipped when every row is simple.
     */
    public void solve() throws Exception {
        if (goal.isEmpty()) {
            updateVariableValues();
        } else if (!hasPendingUpdates && !needsRefresh) {
            minimize(goal);
        } else {
            boolean allSimple = true;
            for (int i = 0; i < rowCount; i++) {
                if (!rows[i].isSimple) {
                    allSimple = false;
                    break;
                }
            }
            if (allSimple) {
                updateVariableValues();
            } else {
                minimize(goal);
            }
        }
    }

    /**
     * Variables are reset before going back to the pool, and inBasis flags are cleared before
     * releaseRows nulls the slots that reach those rows; grown capacities keep their size.
     */
    public void reset() {
        int i;
        for (i = 0; i < cache.variables.length; i++) {
            SolverVariable variable = cache.variables[i];
            if (variable != null) {
                variable.reset();
            }
        }
        cache.solverVariablePool.releaseAll(variables, variableArrayCount);
        variableArrayCount = 0;
        Arrays.fill(cache.variables, null);
        if (variableMap != null) {
            variableMap.clear();
        }
        lastVariableId = 0;
        goal.clear();
        variableCount = 1;
        for (i = 0; i < rowCount; i++) {
            if (rows[i] != null) {
                rows[i].inBasis = false;
            }
        }
        releaseRows();
        rowCount = 0;
        if (useNewRowPool) {
            auxGoal = new LinkedRow(cache);
        } else {
            auxGoal = new Row(cache);
        }
    }

    public SolverVariable createSlackVariable() {
        if (variableCount + 1 >= variableCapacity) {
            growCapacity();
        }
        SolverVariable variable = createVariable(Type2.SLACK, null);
        lastVariableId++;
        variableCount++;
        variable.id = lastVariableId;
        cache.variables[lastVariableId] = variable;
        return variable;
    }

    /**
     * The dual pass pivots while restricted rows have negative constants, before the primal pass
     * minimizes goal; values are written last.
     */
    void minimize(Goal goal) throws Exception {
        dualOptimize(goal);
        primalOptimize(goal, false);
        updateVariableValues();
    }

    /**
     * The slack gets usageCount 0 before initConstraint combines both variables, the slack and the
     * margin into one row.
     */
    public void addEqual(SolverVariable variableA, SolverVariable variableB, int margin, boolean softWeight) {
        Row row = createRow();
        SolverVariable slackVariable = createSlack();
        slackVariable.usageCount = 0;
        row.initConstraint(variableA, variableB, slackVariable, margin);
        addConstraint(row);
    }

    public void addGreaterEqual(SolverVariable variableA, SolverVariable variableB, int margin, boolean softWeight) {
        Row row = createRow();
        SolverVariable slackVariable = createSlack();
        slackVariable.usageCount = 0;
        row.initFromTwo(variableA, variableB, slackVariable, margin);
        addConstraint(row);
    }

    /**
     * Unless strength is 8, an error variable is attached with a margin equal to the negated slack
     * coefficient truncated to int; a coefficient of -1 gives margin 1.
     */
    public void addLowerEqual(SolverVariable variableA, SolverVariable variableB, int margin, int strength) {
        Row row = createRow();
        SolverVariable slackVariable = createSlack();
        slackVariable.usageCount = 0;
        row.initFromTwo(variableA, variableB, slackVariable, margin);
        if (strength != 8) {
            addErrorVariable(row, (int) (row.variables.getCoefficient(slackVariable) * -1.0f), strength);
        }
        addConstraint(row);
    }

    void addErrorVariable(Row row, int margin, int strength) {
        row.addSingleError(createErrorVariable(strength, null), margin);
    }

    /**
     * With strength 8, an active variableB and a non-basic variableA, no row is built: variableA's
     * constant becomes variableB.value + margin (10 + 5 gives 15) and null is returned, so callers
     * must accept a null row.
     */
    public Row addConstraintRow(SolverVariable variableA, SolverVariable variableB, int margin, int strength) {
        if (directConstantEnabled && strength == 8 && variableB.isActive && variableA.definitionId == -1) {
            variableA.updateConstant(this, variableB.value + margin);
            return null;
        }
        Row row = createRow();
        row.initBinary(variableA, variableB, margin);
        if (strength != 8) {
            row.addError(this, strength);
        }
        addConstraint(row);
        return row;
    }

    public void addFourVariableRow(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float weight, int strength) {
        Row row = createRow();
        row.initFourVariables(variableA, variableB, variableC, variableD, weight);
        if (strength != 8) {
            row.addError(this, strength);
        }
        addConstraint(row);
    }

    /**
     * Vertical rows use sin(angle) * radius and horizontal rows cos(angle) * radius, with angle in
     * radians; angle 0 and radius 100 give offsets 0 and 100.
     */
    public void addCenteringConstraints(ItemRemovedEvent start, ItemRemovedEvent end, float angle, int radius) {
        SolverVariable startLeft = createObjectVariable(start.getAnchor(ConstraintAnchor.AnchorType.LEFT));
        SolverVariable startTop = createObjectVariable(start.getAnchor(ConstraintAnchor.AnchorType.TOP));
        SolverVariable startRight = createObjectVariable(start.getAnchor(ConstraintAnchor.AnchorType.RIGHT));
        SolverVariable startBottom = createObjectVariable(start.getAnchor(ConstraintAnchor.AnchorType.BOTTOM));
        SolverVariable endLeft = createObjectVariable(end.getAnchor(ConstraintAnchor.AnchorType.LEFT));
        SolverVariable endTop = createObjectVariable(end.getAnchor(ConstraintAnchor.AnchorType.TOP));
        SolverVariable endRight = createObjectVariable(end.getAnchor(ConstraintAnchor.AnchorType.RIGHT));
        SolverVariable endBottom = createObjectVariable(end.getAnchor(ConstraintAnchor.AnchorType.BOTTOM));
        Row row = createRow();
        row.initCenter(startTop, startBottom, endTop, endBottom, (float) (Math.sin(angle) * radius));
        addConstraint(row);
        Row row2 = createRow();
        row2.initCenter(startLeft, startRight, endLeft, endRight, (float) (Math.cos(angle) * radius));
        addConstraint(row2);
    }

    public VariablePool getCache() {
        return cache;
    }

    /**
     * Returns null for a null anchor or any object that is not a ConstraintAnchor. An anchor's
     * variable is registered with a fresh id and UNRESTRICTED type when it has no id, an id above
     * lastVariableId, or an empty slot, as after reset cleared cache.variables.
     */
    public SolverVariable createObjectVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        if (variableCount + 1 >= variableCapacity) {
            growCapacity();
        }
        SolverVariable solverVariable = null;
        if (anchor instanceof ConstraintAnchor) {
            ConstraintAnchor constraintAnchor = (ConstraintAnchor) anchor;
            solverVariable = constraintAnchor.getSolverVariable();
            if (solverVariable == null) {
                constraintAnchor.ensureSolverVariable(cache);
                solverVariable = constraintAnchor.getSolverVariable();
            }
            if (solverVariable.id == -1 || solverVariable.id > lastVariableId || cache.variables[solverVariable.id] == null) {
                if (solverVariable.id != -1) {
                    solverVariable.reset();
                }
                lastVariableId++;
                variableCount++;
                solverVariable.id = lastVariableId;
                solverVariable.type = Type2.UNRESTRICTED;
                cache.variables[lastVariableId] = solverVariable;
            }
        }
        return solverVariable;
    }

    /**
     * On the direct path a non-basic v takes the value as its constant, and every set variable
     * whose lastRow equals v's id moves to its own constantValue plus the value, e.g. 8 + 20 gives
     * 28.
     */
    public void setVariableValue(SolverVariable v, int value) {
        if (directConstantEnabled && v.definitionId == -1) {
            float floatValue = (float) value;
            v.updateConstant(this, floatValue);
            for (int i = 0; i < lastVariableId + 1; i++) {
                SolverVariable variable = cache.variables[i];
                if (variable != null && variable.isSet && variable.lastRow == v.id) {
                    variable.updateConstant(this, variable.constantValue + floatValue);
                }
            }
            return;
        }
        Row row;
        // A basic v edits its row in place when the row is simple or has no variables left;
        // otherwise a new constant row is added, and a non-basic v here gets a row from
        // initAsVariable.
        if (v.definitionId != -1) {
            Row existingRow = rows[v.definitionId];
            if (existingRow.isSimple) {
                existingRow.constant = (float) value;
                return;
            } else if (existingRow.variables.size() == 0) {
                existingRow.isSimple = true;
                existingRow.constant = (float) value;
                return;
            } else {
                row = createRow();
                row.initAsConstant(v, value);
            }
        } else {
            row = createRow();
            row.initAsVariable(v, value);
        }
        addConstraint(row);
    }

    /**
     * Differs from addLowerEqual only in building the row with initConstraint, as addEqual does.
     */
    public void addLowerEqualWithError(SolverVariable variableA, SolverVariable variableB, int margin, int strength) {
        Row row = createRow();
        SolverVariable slackVariable = createSlack();
        slackVariable.usageCount = 0;
        row.initConstraint(variableA, variableB, slackVariable, margin);
        if (strength != 8) {
            addErrorVariable(row, (int) (row.variables.getCoefficient(slackVariable) * -1.0f), strength);
        }
        addConstraint(row);
    }

    /**
     * The anchor must be a ConstraintAnchor or the cast throws. Adding 0.5 and truncating turns
     * 2.5 into 3 and 2.4 into 2; truncation toward zero turns -2.6 into -2. A missing variable
     * yields 0.
     */
    public int getRoundedValue(Object anchor) {
        SolverVariable variable = ((ConstraintAnchor) anchor).getSolverVariable();
        if (variable != null) {
            return (int) (variable.value + 0.5f);
        }
        return 0;
    }

    /**
     * Objective used by solve and addConstraint: error variables are added to it, its key is
     * marked seen, selectPivot returns the next entering variable or null to stop, and updateFrom
     * loads it from a row.
     */
    interface Goal {
        void addVariable(SolverVariable variable);

        void clear();

        SolverVariable getKey();

        boolean isEmpty();

        void updateFrom(Goal goal);

        SolverVariable selectPivot(LinearSystem system, boolean[] seen);
    }

    /**
     * Row variant whose coefficient storage is an ArrayLinkedRow bound to this row and the pool;
     * created when useNewRowPool is set.
     */
    class LinkedRow extends Row {
        public LinkedRow(VariablePool cache) {
            variables = new ArrayLinkedRow(this, cache);
        }
    }
}
