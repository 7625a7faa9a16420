package api.sql;

import api.Column;
import api.sql.constraint.Constraint;

import java.util.Set;

/**
 * An SQL table, given by its name, its columns and the constraints on them.
 */
public interface SQLTable {
    /**
     * Inserted unquoted into SQL, so it must be a plain identifier.
     */
    String getName();

    Set<Column> getColumns();

    Set<Constraint> getConstraints();
}
