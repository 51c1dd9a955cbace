// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). Runs
// its conditions against the store's current rows on each call, results by id order.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class Query<T> {
    private final Box<T> box;
    private final BiPredicate<Long, Map<Integer, Object>> filter;

    Query(Box<T> box, BiPredicate<Long, Map<Integer, Object>> filter) {
        this.box = box;
        this.filter = filter;
    }

    public List<T> find() {
        return box.find(filter);
    }

    public T findFirst() {
        List<T> found = box.find(filter);
        return found.isEmpty() ? null : found.get(0);
    }
}
