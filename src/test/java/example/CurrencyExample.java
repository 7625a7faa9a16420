/*
 * Command-line demonstration that creates the currency tables in a private H2 in-memory database,
 * inserts three currencies, looks up the one named by args[0] and prints args[1] as a price in it.
 * For example, the arguments Yen 12.5 print "12.5 ¥ (JPY)". Both arguments are required; with
 * fewer, indexing args throws ArrayIndexOutOfBoundsException.
 */
package example;

import api.sql.SQLDatabaseConnection;
import currency.Currency;
import currency.CurrencyManager;
import currency.CurrencyTableSchema;
import price.Price;
import price.PriceBuilder;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Optional;

/**
 * Creates the tables in an H2 in-memory database, stores a few currencies, looks up the name
 * given as the first argument and prints a price of the second in it.
 */
public class CurrencyExample {

    public static void main(String[] args) throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
            SQLDatabaseConnection databaseConnection = new SQLDatabaseConnection(connection);
            databaseConnection.createSchema(CurrencyTableSchema.SCHEMA);

            // One prepared statement is reused for every row, its three parameters being
            // overwritten before each executeUpdate.
            try (PreparedStatement insert = connection.prepareStatement(
                    "INSERT INTO Currencies (Name, Abbreviation, Symbol) VALUES (?, ?, ?)")) {
                String[][] currencies = {{"Dollar", "USD", "$"}, {"Euro", "EUR", "€"}, {"Yen", "JPY", "¥"}};
                for (String[] currency : currencies) {
                    insert.setString(1, currency[0]);
                    insert.setString(2, currency[1]);
                    insert.setString(3, currency[2]);
                    insert.executeUpdate();
                }
            }

            Optional<Currency> currency = new CurrencyManager(databaseConnection).getByName(args[0]);
            if (!currency.isPresent()) {
                System.out.println("No currency named " + args[0]);
                // Returning here still closes the connection through try-with-resources.
                return;
            }
            Price price = new PriceBuilder(databaseConnection).build(new BigDecimal(args[1]), currency.get());
            // toPlainString keeps the amount out of exponent notation, so a value parsed from
            // "1E+3" prints as 1000.
            System.out.println(price.getValue().toPlainString() + " " + price.getCurrency().getSymbol().get()
                    + " (" + price.getCurrency().getAbbreviation() + ")");
        }
    }
}
