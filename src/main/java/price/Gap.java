/*
 * Declares a type that exposes one BigDecimal amount through getValue.
 */
package price;

import java.math.BigDecimal;

public interface Gap {
    BigDecimal getValue();
}
