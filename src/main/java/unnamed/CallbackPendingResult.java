/*
 * A BasePendingResult bound to the given API client, adding nothing else.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class CallbackPendingResult extends BasePendingResult {
    public CallbackPendingResult(ApiClientHandle apiClient) {
        super(apiClient);
    }
}
