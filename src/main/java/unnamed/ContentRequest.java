/*
 * Pairs a content query with the function that receives its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentRequest {
    public final ContentQuery request;
    public final Function1 onResult;

    public ContentRequest(ContentQuery request, Function1 onResult) {
        // getClass forces a NullPointerException for a null request; onResult is not checked.
        request.getClass();
        this.request = request;
        this.onResult = onResult;
    }
}
