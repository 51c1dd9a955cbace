// Stand-in (stubs/): replaces ObjectBox (objectbox-java), whose native library is served for
// x86-64 Linux only. An in-memory store: nothing is written to disk. The data lives in a static map
// keyed by the store directory's absolute path, so every store built over the same directory in
// this process sees the same rows (the app builds a new store on each factory get()). Per entity:
// rows id -> (property id -> value) and the last id given; per relation side: source id -> ordered
// target ids. All reads and writes run under one process-wide lock.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

public class BoxStore {
    static final Map<String, Files> FILES = new HashMap<>();

    static final class Files {
        final Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
        final Map<Integer, Long> lastIds = new HashMap<>();
        final Map<String, List<Long>> relations = new HashMap<>();
    }

    private final String directory;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private volatile boolean closed;

    BoxStore(File directory, List<EntityInfo<?>> entities) {
        this.directory = directory.getAbsolutePath();
        for (EntityInfo<?> info : entities) this.entities.put(info.getEntityClass(), info);
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        return new Box<>(this, info);
    }

    public void close() {
        closed = true;
    }

    /** Drops the data of this store's directory (true if it had any). */
    public boolean deleteAllFiles() {
        return locked(() -> FILES.remove(directory) != null);
    }

    /** Target ids stored for one side of a relation, in order (used by ToMany). */
    public List<Long> relationTargetIds(int relationId, int sourceEntityId, long sourceId) {
        checkOpen();
        return locked(() -> new ArrayList<>(files().relations.getOrDefault(
                relationId + "/" + sourceEntityId + "/" + sourceId, Collections.emptyList())));
    }

    void putRelationTargetIds(int relationId, int sourceEntityId, long sourceId, List<Long> targetIds) {
        files().relations.put(relationId + "/" + sourceEntityId + "/" + sourceId, targetIds);
    }

    /** The rows of one entity by id; callers hold the FILES lock. */
    TreeMap<Long, Map<Integer, Object>> rows(int entityId) {
        checkOpen();
        return files().tables.computeIfAbsent(entityId, id -> new TreeMap<>());
    }

    /** Stores a row under id, or under the entity's next id when id is 0; returns the id. */
    long putRow(int entityId, long id, Map<Integer, Object> row) {
        Files files = files();
        long last = files.lastIds.getOrDefault(entityId, 0L);
        if (id == 0) id = last + 1;
        files.lastIds.put(entityId, Math.max(last, id));
        rows(entityId).put(id, row);
        return id;
    }

    static <R> R locked(Supplier<R> work) {
        synchronized (FILES) {
            return work.get();
        }
    }

    private Files files() {
        return FILES.computeIfAbsent(directory, d -> new Files());
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }
}
