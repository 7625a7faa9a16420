package api.sql;

import java.util.Set;

/**
 * The tables that make up one SQL schema.
 */
public interface SQLSchema {
    /**
     * createSchema creates these one by one in this set's iteration order.
     */
    Set<SQLTable> getTables();
}
