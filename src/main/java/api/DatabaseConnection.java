package api;

/**
 * A connection to a database, handing out the values it stores.
 */
public interface DatabaseConnection {

    /**
     * One stored value, as text.
     */
    class Value {

        private final String value;

        /**
         * Must not be null, which is checked only with assertions enabled. SQL NULL is shown by
         * having no Value at all.
         */
        public Value(String value) {
            assert value != null;

            this.value = value;
        }

        public String get() {
            return this.value;
        }
    }
}
