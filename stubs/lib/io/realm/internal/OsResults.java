/*
 * Stand-in for Realm's OsResults: the rows a query matched when the results were made.
 */
package io.realm.internal;

import java.util.List;

public class OsResults {

    public static int i;

    public final long a_4;
    public final long nativePtr;
    public boolean e = true;
    public boolean loaded = true;
    public final List<Object> rows;

    public OsResults(OsSharedRealm sharedRealm, Table table, long resultsPtr) {
        a_4 = resultsPtr;
        nativePtr = resultsPtr;
        // The query is matched once, here, and the list never changes after later writes, unlike
        // Realm's live results, which follow each commit.
        rows = ((TableQuery.Conditions) NativeContext.get(resultsPtr)).rows();
    }

    public static long nativeCreateResults(long sharedRealmPtr, long queryPtr, long orderingPtr) {
        return queryPtr;
    }

    public static void nativeEvaluateQueryIfNeeded(long resultsPtr, boolean wantsNotifications) {
    }

    public void notifyChangeListeners(long callbackPtr) {
    }

    /** Deletes every row the query matches. */
    public static void nativeClear(long resultsPtr) {
        TableQuery.Conditions query = (TableQuery.Conditions) NativeContext.get(resultsPtr);
        List<Object> matched = query.rows();
        synchronized (query.table) {
            query.table.rows.removeAll(matched);
        }
    }
}
