/*
 * Single-method callback that receives one result of any type and returns nothing.
 */
package unnamed;

public interface ResultCallback2 {
    
    void onResult(Object obj);
}
