// Stand-in for Google Play services' CancellationTokenSource (play-services-tasks), named in
// kotlinx-coroutines-play-services' await(); cancel() only records the request.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean canceled;
    public void cancel() { canceled = true; }
    public boolean isCanceled() { return canceled; }
}
