/*
 * Exposes a non-null subject that receives lifecycle events of type E.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface LifecycleSubjectProvider<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
