/*
 * Deletes the entries of one directory whose names start or end with a given string, as a Runnable
 * for CleanupExecutor's background thread. run calls deleteMatchingFiles, which lists the
 * directory through NameFilter. It deletes matching plain files itself and hands matching
 * subdirectories to FileUtils.deleteDirectory.
 */
package app.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FilenameFilter;

public class FileCleaner implements Runnable {
    public String pattern;
    public String directory;
    public boolean usePrefix;

    public FileCleaner(String directory, boolean usePrefix, String pattern) {
        this.pattern = pattern;
        this.directory = directory;
        this.usePrefix = usePrefix;
    }

    public class NameFilter implements FilenameFilter {
        public boolean usePrefix;
        public String pattern;

        public NameFilter(boolean usePrefix, @NonNull String pattern) {
            this.usePrefix = usePrefix;
            this.pattern = pattern;
        }

        @Override
        public boolean accept(File file, String s) {
            // Prefix or suffix test on the bare name. For example, pattern ".log" with usePrefix
            // false accepts "a.log", and "tmp_" with usePrefix true accepts "tmp_1.jpg".
            return usePrefix ? s.startsWith(pattern) : s.endsWith(pattern);
        }
    }

    private void deleteMatchingFiles() {
        try {
            if (!StringUtils.isEmpty(directory)) {
                File dirFile = new File(directory);
                // An empty directory path or pattern, a missing path, or a path that is a plain
                // file deletes nothing; only direct children are filtered.
                if (dirFile.exists() && dirFile.isDirectory() && !StringUtils.isEmpty(pattern)) {
                    File[] files = dirFile.listFiles(new NameFilter(usePrefix, pattern));
                    if (files != null && files.length > 0) {
                        for (File temp : files) {
                            if (temp.isFile() && temp.exists()) {
                                temp.delete();
                            } else if (temp.isDirectory() && temp.exists()) {
                                FileUtils.deleteDirectory(temp.getPath());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and stops the remaining deletions.
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        deleteMatchingFiles();
    }
}
