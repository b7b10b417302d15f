/*
 * Stand-in for Realm: the target whose cache directory CacheCleanupTask copies a file into.
 */
package app.model2;

import java.io.File;

public class CacheTarget {

    public File cacheDir;
}
