/*
 * Checks the currency schema and its lookup against a fresh H2 in-memory database for each test.
 * The @Before method opens the connection and creates CurrencyTableSchema.SCHEMA, rows are added
 * with plain JDBC through insert, and the @After method closes the connection. An unnamed
 * in-memory URL gives each connection its own private database, so tests share no rows.
 */
package currency;

import api.sql.SQLDatabaseConnection;
import api.sql.SQLDatabaseConnection.Row;
import currency.CurrencyTableSchema.CurrencyTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

/**
 * Creates the schema in an H2 in-memory database, then stores and looks up currencies in it.
 */
public class CurrencyDatabaseTest {

    private Connection connection;
    private SQLDatabaseConnection databaseConnection;

    @Before
    public void createSchema() throws SQLException {
        this.connection = DriverManager.getConnection("jdbc:h2:mem:");
        this.databaseConnection = new SQLDatabaseConnection(this.connection);
        this.databaseConnection.createSchema(CurrencyTableSchema.SCHEMA);
    }

    @After
    public void close() throws SQLException {
        this.connection.close();
    }

    private void insert(String name, String abbreviation, String symbol) throws SQLException {
        try (PreparedStatement insert = this.connection.prepareStatement(
                "INSERT INTO Currencies (Name, Abbreviation, Symbol) VALUES (?, ?, ?)")) {
            insert.setString(1, name);
            insert.setString(2, abbreviation);
            insert.setString(3, symbol);
            insert.executeUpdate();
        }
    }

    @Test
    public void createsBothTablesAndStoresCurrencyWithoutSymbol() throws SQLException {
        // The null symbol shows the schema allows a missing symbol; readTable then leaves that
        // column out of the row, so get on it returns empty.
        insert("Euro", "EUR", null);

        Row row = this.databaseConnection.readTable(CurrencyTableSchema.CURRENCIES).findAny().get();
        assertEquals("EUR", row.get(CurrencyTable.ABBREVIATION).get().get());
        assertFalse(row.get(CurrencyTable.SYMBOL).isPresent());
        // readTable would throw if this table did not exist, so a count of zero shows it was
        // created and holds no rows.
        assertEquals(0, this.databaseConnection.readTable(CurrencyTableSchema.EXCHAGE_RATE_TABLE).count());
    }

    @Test
    public void rejectsStoredNameAndMissingAbbreviation() throws SQLException {
        insert("Euro", "EUR", "€");

        // The second insert reuses a stored name with a new abbreviation, so the test expects
        // names to be unique; the third expects a null abbreviation to be refused.
        assertThrows(SQLException.class, () -> insert("Euro", "EUX", "€"));
        assertThrows(SQLException.class, () -> insert("Yen", null, "¥"));
    }

    @Test
    public void looksUpStoredCurrencyByName() throws SQLException {
        insert("Yen", "JPY", "¥");

        Currency currency = new CurrencyManager(this.databaseConnection).getByName("Yen").get();
        assertEquals("Yen", currency.getName());
        assertEquals("JPY", currency.getAbbreviation());
        assertEquals("¥", currency.getSymbol().get());

        insert("Euro", "EUR", null);
        // A currency stored with a null symbol is still expected to be found and to carry a Symbol
        // object, which this assertion compares against empty text.
        assertEquals("", new CurrencyManager(this.databaseConnection).getByName("Euro").get().getSymbol().get());
    }

    @Test
    public void givesEmptyForNameNotStoredOrInOtherCase() throws SQLException {
        insert("Yen", "JPY", "¥");

        CurrencyManager manager = new CurrencyManager(this.databaseConnection);
        assertEquals(Optional.empty(), manager.getByName("Euro"));
        // The lowercase lookup expects name matching to be case-sensitive.
        assertEquals(Optional.empty(), manager.getByName("yen"));
    }
}
