/*
 * Deletes a directory tree depth-first, keeping the top directory when self is false, and returns
 * false at the first entry that cannot be deleted.
 */
package com.evravan.jewelflowpro.helper;

import java.io.File;

public class ClearCacheDir {
    public static boolean deleteAllDir(File dir,boolean self) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteAllDir(new File(dir, children[i]),true);
                if (!success) {
                    return false;
                }
            }
        }

        if(self) {
            return dir.delete();
        }
        return true;
    }
}
