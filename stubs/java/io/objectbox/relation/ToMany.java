// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). The
// list of an entity's targets on one side of a relation. When the entity is stored (its __boxStore
// set and its id not 0), the first access loads the targets the store keeps for it, ahead of any
// added before; putting the entity stores the list's order (Cursor.checkApplyToManyToDb).
package io.objectbox.relation;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.internal.IdGetter;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private final List<TARGET> targets = new ArrayList<>();
    private boolean loaded;

    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public RelationInfo<?, TARGET> getRelationInfo() {
        return relationInfo;
    }

    @SuppressWarnings("unchecked")
    private List<TARGET> targets() {
        if (loaded) return targets;
        BoxStore store;
        try {
            Field field = entity.getClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            store = (BoxStore) field.get(entity);
        } catch (ReflectiveOperationException e) {
            store = null; // an entity without __boxStore: a plain list
        }
        long id = store == null ? 0 : ((IdGetter<Object>) relationInfo.sourceInfo.getIdGetter()).getId(entity);
        if (id == 0) return targets;
        loaded = true;
        Box<TARGET> box = store.boxFor(relationInfo.targetInfo.getEntityClass());
        List<TARGET> stored = new ArrayList<>();
        for (long targetId : store.relationTargetIds(relationInfo.relationId, relationInfo.sourceInfo.getEntityId(), id)) {
            TARGET target = box.get(targetId);
            if (target != null) stored.add(target);
        }
        targets.addAll(0, stored);
        return targets;
    }

    @Override
    public TARGET get(int index) {
        return targets().get(index);
    }

    @Override
    public int size() {
        return targets().size();
    }

    @Override
    public TARGET set(int index, TARGET target) {
        return targets().set(index, target);
    }

    @Override
    public void add(int index, TARGET target) {
        targets().add(index, target);
        modCount++;
    }

    @Override
    public TARGET remove(int index) {
        modCount++;
        return targets().remove(index);
    }
}
