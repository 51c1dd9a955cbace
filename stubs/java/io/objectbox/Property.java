// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). A stored property:
// id is its key in a row, name the field it is read into; the id property holds the row's id.
package io.objectbox;

public class Property<T> {
    public final int id;
    public final String name;
    public final boolean isId;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.id = id;
        this.name = name;
        this.isId = isId;
    }
}
