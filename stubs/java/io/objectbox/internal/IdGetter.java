// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). Reads
// an entity's id (0 = not stored yet).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
