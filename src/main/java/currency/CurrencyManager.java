/*
 * Looks up one currency by its name. It reads every row of the Currencies table through the SQL
 * connection and filters them in memory. The matched row's name, abbreviation and symbol columns
 * are then copied into a new Currency value.
 */
package currency;

import api.DatabaseConnection;
import api.sql.SQLDatabaseConnection;
import api.sql.SQLDatabaseConnection.Row;
import currency.CurrencyTableSchema.CurrencyTable;

import java.util.Optional;
import java.util.stream.Stream;

public class CurrencyManager {

    private final SQLDatabaseConnection databaseConnection;

    public CurrencyManager(SQLDatabaseConnection databaseConnection) {
        assert databaseConnection != null;

        this.databaseConnection = databaseConnection;
    }

    /**
     * Returns empty when no row's Name equals the argument under an exact equals comparison. Name
     * is the table's primary key, so at most one row can match and findAny picks a single definite
     * row.
     */
    public Optional<Currency> getByName(String name) {
        assert name != null;

        Stream<Row> rows = this.databaseConnection.readTable(CurrencyTableSchema.CURRENCIES);
        Optional<Row> currencyRecord = rows.filter(row -> {
            assert row.get(CurrencyTable.NAME).isPresent();
            return row.get(CurrencyTable.NAME).get().get().equals(name);
        }).findAny();

        if (!currencyRecord.isPresent()) {
            return Optional.empty();
        }

        Optional<DatabaseConnection.Value> currencyName = currencyRecord.get().get(CurrencyTable.NAME);
        Optional<DatabaseConnection.Value> abbreviation = currencyRecord.get().get(CurrencyTable.ABBREVIATION);
        Optional<DatabaseConnection.Value> symbol = currencyRecord.get().get(CurrencyTable.SYMBOL);

        // Symbol has no NotNull constraint; a currency stored without one gets an empty symbol.
        assert currencyName.isPresent();
        assert abbreviation.isPresent();

        Currency currency = new Currency(currencyName.get().get(), new Currency.Symbol(symbol.map(DatabaseConnection.Value::get).orElse("")), abbreviation.get().get());
        return Optional.of(currency);
    }
}
