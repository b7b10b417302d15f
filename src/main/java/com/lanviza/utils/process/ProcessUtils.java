/*
 * Walks the numeric entries of /proc as process ids, asks the file system for the unix uid that
 * owns each one's directory, and joins the ids owned by a given uid into a comma list. Processes
 * may end between listing and checking; such a check simply gives false.
 */
package com.lanviza.utils.process;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The processes under /proc: the ids of the others, and whose they are.
 */
public class ProcessUtils {

    /** The ids of the running processes other than this one. */
    public static Iterable<String> listProcessIds() {
        List<String> ids = new ArrayList<>();
        String self = String.valueOf(android.os.Process.myPid());
        // list() gives null when /proc can't be read, which the loop condition turns into an empty
        // result.
        String[] names = new File("/proc").list();
        for (int i = 0; names != null && i < names.length; i++) {
            // Only all-digit names are ids, so entries such as self are skipped, and so is this
            // process's own id.
            if (names[i].matches("[0-9]+") && !names[i].equals(self)) {
                ids.add(names[i]);
            }
        }
        return ids;
    }

    public static boolean belongsToUid(int pid, int uid) {
        File dir = new File("/proc/" + pid);
        try {
            // The owner of /proc/<pid> is the process's uid. A vanished process or a file system
            // without the unix view ends in the catch with false.
            Object owner = java.nio.file.Files.getAttribute(dir.toPath(), "unix:uid");
            return owner instanceof Integer && (Integer) owner == uid;
        } catch (Exception e) {
            return false;
        }
    }

    /** The ids of the other processes of the uid, comma separated, or null when there are none. */
    public static String getPidsOfUid(int uid) {
        StringBuilder ids = new StringBuilder();
        for (String id : listProcessIds()) {
            // parseInt takes only the all-digit names listed above.
            if (belongsToUid(Integer.parseInt(id), uid)) {
                // Ids 120 and 345 of the uid give "120,345": the separator goes in only once
                // something is already written.
                ids.append(ids.length() > 0 ? "," : "").append(id);
            }
        }
        // null, not an empty string, when no process matched.
        return ids.length() > 0 ? ids.toString() : null;
    }
}
