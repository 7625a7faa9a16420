package api.sql.constraint;

import api.Column;

/**
 * Makes the column the table's primary key, so no two rows share its value.
 */
public class PrimaryKey extends Constraint {

    public PrimaryKey(Column column) {
        super(column);
    }

    @Override
    public String getClause() {
        // A second PrimaryKey on the same table adds a second PRIMARY KEY clause, and the database
        // rejects that.
        return "PRIMARY KEY (" + this.column.getName() + ")";
    }
}
