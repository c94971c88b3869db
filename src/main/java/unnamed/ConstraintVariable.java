/*
 * A variable record for a constraint system that holds its value, type, id and the Rows it appears
 * in, which addRow and removeRow keep as a growable array with no duplicates. updateConstant fixes
 * the value and notifies every listed row through updateFromSystem, and removeAllRows notifies
 * every row through removeFromSystem; each then empties the row list. reset returns the object to
 * a blank state.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public class ConstraintVariable implements Comparable<ConstraintVariable> {
    private String name;
    /**
     * -1 means no id has been assigned; reset restores it, and compareTo orders variables by this
     * value.
     */
    public int id = -1;
    int definitionId = -1;
    public int usageCount = 0;
    public boolean isNew;
    public boolean isActive = false;
    float[] coefficients = new float[9];
    float[] coefficientsCopy = new float[9];
    /**
     * Only the first rowCount entries are in use.
     */
    Row[] rows = new Row[16];
    int rowCount = 0;
    public int depth = 0;
    public float value;
    private static int idCounter = 1;
    Type type;
    boolean isSet = false;
    int lastRow = -1;
    float constantValue = 0.0f;
    HashSet<Row> rowSet = null;

    public enum Type {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }

    public ConstraintVariable(Type type, String prefix) {
        this.type = type;
    }



    static void incrementIdCounter() {
        idCounter++;
    }

    /**
     * Removes the first matching row by shifting later entries one place left, and leaves the
     * array unchanged if the row is absent. For example, removing b from rows [a, b, c] gives [a,
     * c] with rowCount 2.
     */
    public final void removeRow(Row row) {
        int num = this.rowCount;
        for (int i = 0; i < num; i++) {
            if (this.rows[i] == row) {
                int i2 = i;
                while (i2 < num - 1) {
                    this.rows[i2] = this.rows[i2 + 1];
                    i2++;
                }
                this.rowCount--;
                return;
            }
        }
    }

    public void reset() {
        this.name = null;
        this.type = Type.UNKNOWN;
        this.usageCount = 0;
        this.id = -1;
        this.definitionId = -1;
        this.value = 0.0f;
        this.isSet = false;
        this.isActive = false;
        this.lastRow = -1;
        this.constantValue = 0.0f;
        int num = this.rowCount;
        for (int i = 0; i < num; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.depth = 0;
        this.isNew = false;
        Arrays.fill(this.coefficientsCopy, 0.0f);
    }

    /**
     * Orders by ascending id; two variables with equal ids compare as 0.
     */
    @Override
    public int compareTo(ConstraintVariable compare) {
        return this.id - compare.id;
    }

    /**
     * The identity check keeps each row at most once, and when the array is full it doubles before
     * the append, for example from 16 to 32 slots.
     */
    public final void addRow(Row row) {
        for (int i = 0; i < this.rowCount; i++) {
            if (this.rows[i] == row) {
                return;
            }
        }
        Row[] entries = this.rows;
        int i2 = this.rowCount;
        if (i2 >= entries.length) {
            this.rows = Arrays.copyOf(entries, entries.length * 2);
        }
        Row[] rows = this.rows;
        int size = this.rowCount;
        rows[size] = row;
        this.rowCount = size + 1;
    }

    public String toString() {
        StringBuilder sb;
        if (this.name != null) {
            sb = new StringBuilder();
            sb.append("");
            sb.append(this.name);
        } else {
            sb = new StringBuilder();
            sb.append("");
            sb.append(this.id);
        }
        return sb.toString();
    }

    public void setType(Type type, String prefix) {
        this.type = type;
    }

    /**
     * Rows are notified before rowCount is cleared because the loop needs the list; afterwards
     * this variable belongs to no row.
     */
    public void updateConstant(ConstraintSystem constraintSystem, float value) {
        this.value = value;
        this.isActive = true;
        this.isSet = false;
        this.lastRow = -1;
        this.constantValue = 0.0f;
        int num = this.rowCount;
        this.definitionId = -1;
        for (int i = 0; i < num; i++) {
            this.rows[i].updateFromSystem(constraintSystem, this, false);
        }
        this.rowCount = 0;
    }

    public final void removeAllRows(ConstraintSystem constraintSystem, Row row) {
        int num = this.rowCount;
        for (int i = 0; i < num; i++) {
            this.rows[i].removeFromSystem(constraintSystem, row, false);
        }
        this.rowCount = 0;
    }
}
