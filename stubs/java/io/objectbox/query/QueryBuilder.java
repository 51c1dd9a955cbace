// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore).
// Equality conditions, all of which must hold (and() only joins them). Strings compare ignoring
// case, as ObjectBox 2.x does by default.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<BiPredicate<Long, Map<Integer, Object>>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private static Object valueOf(Property<?> property, long id, Map<Integer, Object> row) {
        return property.isId ? (Object) id : row.get(property.id);
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add((id, row) -> valueOf(property, id, row) instanceof String
                && ((String) valueOf(property, id, row)).equalsIgnoreCase(value));
        return this;
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public Query<T> build() {
        List<BiPredicate<Long, Map<Integer, Object>>> all = new ArrayList<>(conditions);
        return new Query<>(box, (id, row) -> all.stream().allMatch(c -> c.test(id, row)));
    }
}
