/*
 * Marks activities that supply their own ActivityEvent subject for observation.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;

public interface ActivityLifecycleProvider
    extends LifecycleSubjectProvider<ActivityEvent> {
}
