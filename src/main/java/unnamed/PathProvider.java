/*
 * Content element that exposes an android.graphics.Path through getPath.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends ContentElement {
    Path getPath();
}
