package api;

/**
 * A column of a table, given by its name and its SQL datatype.
 */
public interface Column {
    String getName();

    /**
     * Written unquoted after the column name as its type in CREATE TABLE.
     */
    String getDatatype();
}
