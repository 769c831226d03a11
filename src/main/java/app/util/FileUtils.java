package app.util;

import java.io.File;

public class FileUtils {
    /**
     * Deletes the directory with everything in it; a path that is no directory is left alone.
     */
    public static void deleteDirectory(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDirectory(child.getPath());
            } else {
                child.delete();
            }
        }
        // The directory goes last because File.delete fails on a directory that still has entries.
        dir.delete();
    }
}
