/*
 * Holds an amount as a BigDecimal together with its Currency and the SQLDatabaseConnection it was
 * given. All three are checked non-null by assertions, which only run when assertions are enabled,
 * and are fixed at construction. getValue implements the method declared by Gap.
 */
package price;

import api.sql.SQLDatabaseConnection;

import currency.Currency;

import java.math.BigDecimal;

/**
 * A value in a currency, tied to the database of the builder that made it.
 */
public class Price implements Gap {

    private final BigDecimal value;
    private final Currency currency;
    private final SQLDatabaseConnection databaseConnection;

    public Price(BigDecimal value, Currency currency, SQLDatabaseConnection databaseConnection) {
        assert value != null;
        assert currency != null;
        assert databaseConnection != null;

        this.value = value;
        this.currency = currency;
        this.databaseConnection = databaseConnection;
    }

    @Override
    public BigDecimal getValue() {
        return this.value;
    }

    public Currency getCurrency() {
        return this.currency;
    }
}
