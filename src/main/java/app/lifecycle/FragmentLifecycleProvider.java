/*
 * Marks fragments that supply their own FragmentEvent subject for observation.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.android.FragmentEvent;

public interface FragmentLifecycleProvider
    extends LifecycleSubjectProvider<FragmentEvent> {
}
