/*
 * Describes the two tables of the currency database as column, constraint and table objects that
 * implement the SQL schema API. The Currencies table is keyed by name, and the Exchange_Rates
 * table is keyed by an ID. Shared static instances are exposed so that other code, such as the
 * currency lookup, names the same table and column objects when it reads rows.
 */
package currency;

import api.Column;
import api.sql.SQLSchema;
import api.sql.SQLTable;
import api.sql.constraint.Constraint;
import api.sql.constraint.NotNull;
import api.sql.constraint.PrimaryKey;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CurrencyTableSchema implements SQLSchema {

    /**
     * Name is the primary key and Abbreviation must be non-null; Symbol is unconstrained, so rows
     * may lack it.
     */
    public static class CurrencyTable implements SQLTable {

        /**
         * Fifty characters, matching the From_Name and To_Name columns of the exchange-rate table,
         * which hold currency names.
         */
        public static Column NAME =  new Column() {
            @Override
            public String getName() {
                return "Name";
            }

            @Override
            public String getDatatype() {
                return "VARCHAR(50)";
            }
        };

        /**
         * Three characters fits a standard ISO 4217 code such as USD.
         */
        public static Column ABBREVIATION = new Column() {
            @Override
            public String getName() {
                return "Abbreviation";
            }

            @Override
            public String getDatatype() {
                return "VARCHAR(3)";
            }
        };

        public static Column SYMBOL = new Column() {
            @Override
            public String getName() {
                return "Symbol";
            }

            @Override
            public String getDatatype() {
                return "VARCHAR(10)";
            }
        };

        /**
         * Builds a fresh set on each call, so callers may modify it without affecting the schema.
         */
        @Override
        public Set<Constraint> getConstraints() {
            return new HashSet<> (
                    Arrays.asList(
                            new PrimaryKey(NAME),
                            new NotNull(ABBREVIATION)
                    )
            );
        }

        @Override
        public String getName() {
            return "Currencies";
        }

        /**
         * Lists all three columns; a new column must be added here to become part of the table.
         */
        @Override
        public Set<Column> getColumns() {
            return new HashSet<>(
                    Arrays.asList(
                            NAME,
                            ABBREVIATION,
                            SYMBOL
                    )
            );
        }
    }

    /**
     * Each row records a rate from one currency name to another. Only ID is constrained, so the
     * name columns are not declared as references to Currencies.
     */
    public static class ExchangeRateTable implements SQLTable {

        /**
         * The key is free-form text of up to one hundred characters and is not derived from the
         * two currency names here.
         */
        public static Column ID = new Column() {
            @Override
            public String getName() {
                return "ID";
            }

            @Override
            public String getDatatype() {
                return "VARCHAR(100)";
            }
        };

        public static Column FROM_CURRENCY_NAME = new Column() {
            @Override
            public String getName() {
                return "From_Name";
            }

            @Override
            public String getDatatype() {
                return "VARCHAR(50)";
            }
        };

        public static Column TO_CURRENCY_NAME = new Column() {
            @Override
            public String getName() {
                return "To_Name";
            }

            @Override
            public String getDatatype() {
                return "VARCHAR(50)";
            }
        };

        public static Column EXCHANGE_RATE = new Column() {
            @Override
            public String getName() {
                return "Rate";
            }

            @Override
            public String getDatatype() {
                return "DECIMAl";
            }
        };

        @Override
        public Set<Constraint> getConstraints() {
            return new HashSet<Constraint>(
                    Arrays.asList(
                            new PrimaryKey(ID)
                    )
            );
        }

        @Override
        public String getName() {
            return "Exchange_Rates";
        }

        @Override
        public Set<Column> getColumns() {
            return new HashSet<>(
                    Arrays.asList(
                            ID,
                            FROM_CURRENCY_NAME,
                            TO_CURRENCY_NAME,
                            EXCHANGE_RATE
                    )
            );
        }
    }

    /**
     * Static instances let code refer to the tables, for example CURRENCIES in readTable, without
     * constructing new ones.
     */
    public static final CurrencyTableSchema SCHEMA = new CurrencyTableSchema();
    public static final CurrencyTable CURRENCIES = new CurrencyTable();
    public static final ExchangeRateTable EXCHAGE_RATE_TABLE = new ExchangeRateTable();

    /**
     * Returns both tables in a new set on each call.
     */
    @Override
    public Set<SQLTable> getTables() {
        return new HashSet<SQLTable>(
                Arrays.asList(
                        CURRENCIES,
                        EXCHAGE_RATE_TABLE
                )
        );
    }

}
