/*
 * Contract for objects that expose their serial descriptor, typed here as ChatDatabaseConnection.
 */
package unnamed;

public interface DescriptorProvider {
   ChatDatabaseConnection getSerialDescriptor();
}
