/*
 * Checks that PriceBuilder.build carries the given value and currency into the Price. The currency
 * is built in memory rather than read from the database, and no schema is created.
 */
package price;

import api.sql.SQLDatabaseConnection;
import currency.Currency;

import org.junit.Test;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Builds a price over an H2 in-memory database.
 */
public class PriceBuilderTest {

    @Test
    public void buildsPriceWithValueAndCurrency() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
            Currency yen = new Currency("Yen", new Currency.Symbol("¥"), "JPY");

            Price price = new PriceBuilder(new SQLDatabaseConnection(connection)).build(new BigDecimal("12.50"), yen);

            // BigDecimal.equals also compares scale, so the value must come back as 12.50 with
            // scale two; 12.5 would fail.
            assertEquals(new BigDecimal("12.50"), price.getValue());
            // assertSame requires the very same Currency instance, not an equal copy.
            assertSame(yen, price.getCurrency());
        }
    }
}
