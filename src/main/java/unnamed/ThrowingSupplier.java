/*
 * Supplier whose get may throw the checked GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ThrowingSupplier {
    Object get() throws GeneralSecurityException;
}
