// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). What the store
// knows of an entity class, implemented by the app's generated *Info classes.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Class<T> getEntityClass();
    String getEntityName();
    int getEntityId();
    String getDbName();
    Property<T>[] getAllProperties();
    Property<T> getIdProperty();
    IdGetter<T> getIdGetter();
    CursorFactory<T> getCursorFactory();
}
