/*
 * Queues file-cleanup jobs on one shared background thread, so cleanups run one at a time in
 * submission order.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CleanupExecutor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 启动
    public static void enqueue(String directory, boolean usePrefix, String pattern) {
        executor.execute(new FileCleaner(directory, usePrefix, pattern));
    }
}
