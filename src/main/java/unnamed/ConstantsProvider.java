/*
 * Interface that exposes a DEFAULT constant bound to the ConstantsProviderDefaults singleton.
 */
package unnamed;

public interface ConstantsProvider {
   ConstantsProviderDefaults DEFAULT = ConstantsProviderDefaults.INSTANCE;
}
