/*
 * Hands work specs from the database to a list of schedulers. Inside one transaction it marks
 * eligible and content-URI work as scheduled and reads all eligible work. After the transaction,
 * schedulers with limited slots receive the first set and the rest receive the full set.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG = ResourceStrings.tagWithPrefix("Schedulers");

    public static void schedule(Configuration configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before the database is touched, so nothing is
        // marked scheduled.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        ArrayList eligibleWork;
        ArrayList allEligibleWork;
        try {
            ArrayList contentUriWork = workSpecDao.getContentUriWork();
            setLastScheduled(workSpecDao, configuration.appUtil, contentUriWork);
            eligibleWork = workSpecDao.getEligibleWork();
            setLastScheduled(workSpecDao, configuration.appUtil, eligibleWork);
            // Content-URI work is appended after the eligible work, so limited-slot schedulers see
            // it last.
            eligibleWork.addAll(contentUriWork);
            allEligibleWork = workSpecDao.getAllEligibleWork();
            // Without this call, endTransaction rolls back and discards the scheduled marks.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // An empty set is not passed on, so schedulers are never called with a zero-length array.
        if (eligibleWork.size() > 0) {
            WorkSpec[] workSpecs = (WorkSpec[]) eligibleWork.toArray(new WorkSpec[eligibleWork.size()]);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Scheduler scheduler = (Scheduler) it.next();
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(workSpecs);
                }
            }
        }
        if (allEligibleWork.size() > 0) {
            WorkSpec[] allWorkSpecs = (WorkSpec[]) allEligibleWork.toArray(new WorkSpec[allEligibleWork.size()]);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Scheduler scheduler2 = (Scheduler) it2.next();
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(allWorkSpecs);
                }
            }
        }
    }

    public static void setLastScheduled(WorkSpecDao workSpecDao, AppUtil appUtil, ArrayList arrayList) {
        if (arrayList.size() > 0) {
            // One timestamp is taken for the whole batch, so every spec in the list gets the same
            // value.
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                workSpecDao.markScheduled(currentTimeMillis, ((WorkSpec) it.next()).id);
            }
        }
    }
}
