/*
 * Callback that receives a View together with a float array named matrix.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {
    void transform(View view, float[] matrix);
}
