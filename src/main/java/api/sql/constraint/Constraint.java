package api.sql.constraint;

import api.Column;

/**
 * A constraint on one column, given as its clause of a CREATE TABLE statement.
 */
public abstract class Constraint {

    protected final Column column;

    protected Constraint(Column column) {
        assert column != null;

        this.column = column;
    }

    /**
     * Appended unquoted after all column definitions of the CREATE TABLE statement.
     */
    public abstract String getClause();
}
