/*
 * A single-method contract that lets one Attachable be attached to another.
 */
package unnamed;

public interface Attachable {
   void attach( final Attachable attachable);
}
