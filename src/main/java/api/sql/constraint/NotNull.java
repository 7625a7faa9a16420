package api.sql.constraint;

import api.Column;

/**
 * Rejects a row whose value in the column is null.
 */
public class NotNull extends Constraint {

    public NotNull(Column column) {
        super(column);
    }

    @Override
    public String getClause() {
        // This is a CHECK, because clauses follow the column list and cannot modify a column
        // definition.
        return "CHECK (" + this.column.getName() + " IS NOT NULL)";
    }
}
