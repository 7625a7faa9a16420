/*
 * Builds SQL text from a schema's table descriptions and runs it over one JDBC connection.
 * createSchema issues one CREATE TABLE per table, listing the column definitions before the
 * constraint clauses. readTable selects every column of a table and copies each result row into a
 * Row map before returning. Rows keep no link to JDBC objects, since the statement and result set
 * are closed before the stream is handed out. A column whose value is SQL NULL is simply absent
 * from a row's map.
 */
package api.sql;

import api.Column;
import api.DatabaseConnection;
import api.sql.constraint.Constraint;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Stream;

/**
 * Creates and reads the tables of an SQL database through the JDBC connection passed to the
 * constructor; an SQLException is rethrown unchecked.
 */
public class SQLDatabaseConnection implements DatabaseConnection {

    /**
     * One stored row, holding the values of its table's columns.
     */
    public static class Row {

        private final Map<Column, Value> values;

        private Row(Map<Column, Value> values) {
            assert values != null;

            this.values = values;
        }

        /**
         * Empty where the stored value is SQL NULL.
         */
        public Optional<Value> get(Column column) {
            assert column != null;

            return Optional.ofNullable(this.values.get(column));
        }
    }

    private final Connection connection;

    public SQLDatabaseConnection(Connection connection) {
        assert connection != null;

        this.connection = connection;
    }

    public void createSchema(SQLSchema schema) {
        assert schema != null;

        try (Statement statement = this.connection.createStatement()) {
            for (SQLTable table : schema.getTables()) {
                // For a table T with columns A INT and B TEXT and one PrimaryKey on A, this yields
                // "CREATE TABLE T (A INT, B TEXT, PRIMARY KEY (A))"; the column order follows the
                // set's iteration order.
                StringJoiner definitions = new StringJoiner(", ", "CREATE TABLE " + table.getName() + " (", ")");
                for (Column column : table.getColumns()) {
                    definitions.add(column.getName() + " " + column.getDatatype());
                }
                for (Constraint constraint : table.getConstraints()) {
                    definitions.add(constraint.getClause());
                }
                // Each table's statement runs on its own, so a failure partway leaves the earlier
                // tables already created.
                statement.executeUpdate(definitions.toString());
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Stream<Row> readTable(SQLTable table) {
        assert table != null;

        Set<Column> columns = table.getColumns();
        StringJoiner names = new StringJoiner(", ", "SELECT ", " FROM " + table.getName());
        for (Column column : columns) {
            names.add(column.getName());
        }

        List<Row> rows = new ArrayList<>();
        try (Statement statement = this.connection.createStatement();
             ResultSet result = statement.executeQuery(names.toString())) {
            // All rows are copied into a list while the result set is open; a lazy stream would
            // read from a result set already closed by the try block.
            while (result.next()) {
                Map<Column, Value> values = new HashMap<>();
                for (Column column : columns) {
                    // Looking up by name works because the SELECT list holds exactly these names;
                    // a null result skips the put, which is how get later reports NULL as empty.
                    String value = result.getString(column.getName());
                    if (value != null) {
                        values.put(column, new Value(value));
                    }
                }
                rows.add(new Row(values));
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return rows.stream();
    }
}
