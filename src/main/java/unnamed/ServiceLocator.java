/*
 * Looks up providers by QualifiedKey; the default methods build keys from classes and unwrap
 * providers into instances or sets.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    InstanceProvider findBinding(QualifiedKey key);

    InstanceProvider findProvider(QualifiedKey key);

    DeferredInstance findRegistration(QualifiedKey key);

    /**
     * Yields null rather than failing when no binding exists for the key.
     */
    default Object getInstance(QualifiedKey key) {
        InstanceProvider bindingProvider = findBinding(key);
        if (bindingProvider == null) {
            return null;
        }
        return bindingProvider.get();
    }

    default InstanceProvider getProvider(Class interfaceKey) {
        return findBinding(QualifiedKey.a(interfaceKey));
    }

    default Object getService(Class interfaceKey) {
        return getInstance(QualifiedKey.a(interfaceKey));
    }

    /**
     * Uses findProvider rather than findBinding, and casts its value to Set.
     */
    default Set getSet(QualifiedKey key) {
        return (Set) findProvider(key).get();
    }
}
