// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). Reads
// the to-many list of one side of a relation from an entity.
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE> {
    List<?> getToMany(SOURCE entity);
}
