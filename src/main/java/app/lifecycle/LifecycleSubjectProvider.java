package app.lifecycle;

import c.b.i0;

/**
 * Implementers must return the same subject each call, because events are pushed into it.
 */
public interface LifecycleSubjectProvider<E> {
    @i0
    h.c.d1.c_2<E> provideLifecycleSubject();
}
