/*
 * Maps an int to LESS, GREATER or EQUAL by its sign.
 */
package unnamed;

public final class IntSignValue  extends ComparisonResult{
    /**
     * For example, -5 gives LESS, 0 gives EQUAL and 7 gives GREATER.
     */
    public static ComparisonResult signOf(int i){
        if(i<0){
            return LESS;
        }else{
            if(i>0) {
                return GREATER;
            }else {
                return EQUAL;
            }
        }
    }
}
