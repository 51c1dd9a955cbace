// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). The rows of one
// entity class. put() writes through the entity's generated Cursor inside a Transaction; reads
// build new objects as ObjectBox does: the no-arg constructor, then each stored property set on the
// field named by Property.name, and the __boxStore field set when the class has one.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        return BoxStore.locked(() -> info.getCursorFactory().createCursor(new Transaction(store), 0, store).put(entity));
    }

    public T get(long id) {
        return BoxStore.locked(() -> {
            Map<Integer, Object> row = store.rows(info.getEntityId()).get(id);
            return row == null ? null : read(id, row);
        });
    }

    public List<T> getAll() {
        return find((id, row) -> true);
    }

    public long count() {
        return BoxStore.locked(() -> (long) store.rows(info.getEntityId()).size());
    }

    public void remove(T entity) {
        remove(info.getIdGetter().getId(entity));
    }

    public boolean remove(long id) {
        return BoxStore.locked(() -> store.rows(info.getEntityId()).remove(id) != null);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Objects whose (id, row) pass the filter, by id order (used by Query). */
    public List<T> find(BiPredicate<Long, Map<Integer, Object>> filter) {
        return BoxStore.locked(() -> {
            List<T> found = new ArrayList<>();
            store.rows(info.getEntityId()).forEach((id, row) -> {
                if (filter.test(id, row)) found.add(read(id, row));
            });
            return found;
        });
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            java.lang.reflect.Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = property.isId ? (Object) id : row.get(property.id);
                if (value != null) set(entity, property.name, value);
            }
            set(entity, "__boxStore", store);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + info.getEntityName(), e);
        }
    }

    private static void set(Object entity, String name, Object value) throws IllegalAccessException {
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (!field.getName().equals(name)) continue;
            field.setAccessible(true);
            field.set(entity, convert(value, field.getType()));
        }
    }

    /** Integers are stored as long; an int field gets them back as int. */
    private static Object convert(Object value, Class<?> type) {
        return value instanceof Long && (type == int.class || type == Integer.class) ? ((Long) value).intValue() : value;
    }
}
