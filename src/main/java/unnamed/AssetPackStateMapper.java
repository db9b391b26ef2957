/*
 * Converts a state object from the Play Core asset pack library into a PackStatus and hands it to
 * the listener, copying the name, status, error code and both sizes unchanged.
 */
package unnamed;

import com.google.android.play.core.assetpacks.bs;
import com.rentavo.dynamic_feature.PackStatusListener;

public final class AssetPackStateMapper implements ValueCallback {
    public final PackStatusListener listener;

    public AssetPackStateMapper(PackStatusListener packStatusListener) {
        this.listener = packStatusListener;
    }

    @Override
    public final void onResult(Object bsObj) {
        bs state = (bs) bsObj;

        String name = state.a;
        int status = state.b;
        int errorCode = state.c;
        long downloadSize = state.d;
        long totalSize = state.e;
        // f is multiplied by 100 and then rounded by Math.rint to the nearest integer, with halves
        // going to even. For example, 0.456 gives 45.6 and then 46.
        double progress = state.f * 100.0;

        PackStatus packStatus = new PackStatus(
                name,
                status,
                errorCode,
                downloadSize,
                totalSize,
                (int) Math.rint(progress));

        this.listener.onStatus(packStatus);
    }
}
