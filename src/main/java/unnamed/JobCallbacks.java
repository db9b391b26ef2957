/*
 * Callbacks for a job host: handle an intent, start a job and stop one.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {

    void handleIntent(Intent intent);

    void startJob(JobParameters jobParameters);

    boolean stopJob(int i);
}
