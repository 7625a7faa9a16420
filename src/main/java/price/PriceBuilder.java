/*
 * Creates Price objects that all share the connection given at construction, so callers supply
 * only an amount and a currency.
 */
package price;

import api.sql.SQLDatabaseConnection;

import currency.Currency;

import java.math.BigDecimal;

public class PriceBuilder {

    private final SQLDatabaseConnection databaseConnection;

    public PriceBuilder(SQLDatabaseConnection databaseConnection) {
        assert databaseConnection != null;

        this.databaseConnection = databaseConnection;
    }

    public Price build(BigDecimal value, Currency currency) {
        return new Price(value, currency, this.databaseConnection);
    }
}
