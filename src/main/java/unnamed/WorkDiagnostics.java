/*
 * Builds a tab-separated text table of WorkManager work specs: a header line, then one line per
 * WorkSpec giving its id, worker class name, system job id, state name, unique names and tags. For
 * each spec it looks up SystemIdInfo through dependencyInjector, queries the workname table in
 * pointCache's Room database and takes the tags from cacheDirectory. Each spec's cursor and query
 * are released before its row is appended.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class WorkDiagnostics {

    public static final String TAG = LogTags.tag("DiagnosticsWrkr");

    public static final String buildDiagnostics(PointCache pointCache, CacheDirectory cacheDirectory, DependencyInjector dependencyInjector, ArrayList workSpecs) {
        StringBuilder stringBuilder = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        // The cast is unchecked, so an element that is not a WorkSpec throws ClassCastException
        // when the loop reaches it. An empty list returns only the header line.
        for(WorkSpec spec : (ArrayList<WorkSpec>)workSpecs) {
            AudioSource id = WorkSpecMapper.toAudioSource(spec);
            String workSpecId = spec.workSpecId;
            SystemIdInfo systemIdInfo = dependencyInjector.findSystemIdInfo(id);
            // Missing system id info leaves systemId null, which StringBuilder.append writes as
            // the text null in the Job Id column.
            Integer systemId = systemIdInfo != null ? Integer.valueOf(systemIdInfo.systemId) : null;
            // pointCache.database must be a WorkDatabase_Impl, or this cast throws.
            androidx.room.d database = (WorkDatabase_Impl)pointCache.database;
            RoomQuery query = RoomQuery.create(1, "SELECT name FROM workname WHERE work_spec_id=?");
            // A null id is bound as NULL. SQL equality with NULL is never true, so the query
            // returns no rows and items stays empty.
            if(workSpecId == null) {
                query.bindNull(1);
            }
            else {
                query.bindString(1, workSpecId);
            }
            database.b();
            Cursor cursor = androidx.room.util.a.d(database, query);
            ArrayList items;
            try {
                // Sized from the cursor's row count; a NULL name column is kept as a null entry.
                items = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    items.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
            }
            finally {
                // The finally block closes the cursor and releases the query on every path,
                // including a failed read. A new query is created for each spec.
                cursor.close();
                query.release();
            }
            String unamesStr = CollectionsKt.Q(items, ",", null, null, null, 62);
            String tagsStr = CollectionsKt.Q(cacheDirectory.namesFor(workSpecId), ",", null, null, null, 62);
            // Each row starts with a newline and ends with a tab, matching the header's leading
            // newline and trailing tab.
            stringBuilder.append(StringUtils3.startBuilder("\n", workSpecId, "\t ").append(spec.workerClassName).append("\t ").append(systemId).append("\t ")
                    .append(spec.state.name()).append("\t ").append(unamesStr).append("\t ").append(tagsStr).append('\t').toString());
        }
        return stringBuilder.toString();
    }
}
