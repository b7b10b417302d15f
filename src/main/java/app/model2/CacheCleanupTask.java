/*
 * Runnable cache task: when run, it passes the target's cache directory and the stored source file
 * to FileUtils.copy, then runs a further step only when deleteCache was set at construction.
 */
package app.model2;

import app.model2.internal.RealmCache;

import java.io.File;

public class CacheCleanupTask implements Runnable {
    public final boolean deleteCache;
    public final File file;
    public final CacheTarget target;

    public CacheCleanupTask(File srcCache, CacheTarget target, boolean deleteCache, String cacheName) {
        this.file = srcCache;
        this.target = target;
        this.deleteCache = deleteCache;
    }

    public void run() {
        File srcCache = this.file;
        // A null source file skips only the copy; the deleteCache step still runs on its own.
        if (srcCache != null) {
        	FileUtils.copy(this.target.cacheDir, srcCache);
        }
        
        if (this.deleteCache) {
        	this.target.getClass();
        	RealmCache.getInstance(false).getClass();
        	FileUtils.copy(null, new File((String) null));
        }
    }
    
}
