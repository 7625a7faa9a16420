package currency;

/**
 * A currency, known by its name, with its symbol and abbreviation.
 */
public class Currency {

    /**
     * The sign written beside an amount of the currency.
     */
    public static class Symbol {

        private final String symbol;

        /**
         * Never null, but a currency stored without a symbol is given an empty one, as
         * CurrencyDatabaseTest shows.
         */
        public Symbol(String symbol) {
            assert symbol != null;

            this.symbol = symbol;
        }

        public String get() {
            return this.symbol;
        }
    }

    private final String name;
    private final Symbol symbol;
    private final String abbreviation;

    /**
     * All three are required. This is checked only when assertions are enabled.
     */
    public Currency(String name, Symbol symbol, String abbreviation) {
        assert name != null;
        assert symbol != null;
        assert abbreviation != null;

        this.name = name;
        this.symbol = symbol;
        this.abbreviation = abbreviation;
    }

    public String getName() {
        return this.name;
    }

    public Symbol getSymbol() {
        return this.symbol;
    }

    public String getAbbreviation() {
        return this.abbreviation;
    }
}
