// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). The base of the
// app's generated cursors. Their collect*(cursor, id, flags, propertyId, value, ...) calls gather a
// row (property id -> value; property id 0 is an unused slot): flag 1 starts a row, flag 2 stores
// it under the given id, or the entity's next id when that is 0, and returns the id.
// checkApplyToManyToDb puts the new (id 0) targets of a ToMany and stores its target ids in order
// for the entity just put.
package io.objectbox;

import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Cursor<T> {
    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row;
    private long lastId;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long put(T entity);

    public abstract long getId(T entity);

    private long collect(long id, int flags, Object... pairs) {
        if ((flags & 1) != 0 || row == null) row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            int propertyId = (Integer) pairs[i];
            if (propertyId != 0) row.put(propertyId, pairs[i + 1]);
        }
        if ((flags & 2) == 0) return 0;
        lastId = tx.store.putRow(entityInfo.getEntityId(), id, row);
        row = null;
        return lastId;
    }

    protected long collect400000(long cursor, long id, int flags, int p1, String v1, int p2, String v2,
                                 int p3, String v3, int p4, String v4) {
        return collect(id, flags, p1, v1, p2, v2, p3, v3, p4, v4);
    }

    protected long collect004000(long cursor, long id, int flags, int p1, long v1, int p2, long v2,
                                 int p3, long v3, int p4, long v4) {
        return collect(id, flags, p1, v1, p2, v2, p3, v3, p4, v4);
    }

    protected long collect313311(long cursor, long id, int flags,
                                 int s1, String sv1, int s2, String sv2, int s3, String sv3,
                                 int b1, byte[] bv1,
                                 int l1, long lv1, int l2, long lv2, int l3, long lv3,
                                 int i1, int iv1, int i2, int iv2, int i3, int iv3,
                                 int f1, float fv1, int d1, double dv1) {
        return collect(id, flags, s1, sv1, s2, sv2, s3, sv3, b1, bv1, l1, lv1, l2, lv2, l3, lv3,
                i1, (long) iv1, i2, (long) iv2, i3, (long) iv3, f1, fv1, d1, dv1);
    }

    protected <TARGET> void checkApplyToManyToDb(List<TARGET> toMany, Class<TARGET> targetClass) {
        if (!(toMany instanceof ToMany)) return;
        RelationInfo<?, TARGET> relation = ((ToMany<TARGET>) toMany).getRelationInfo();
        Box<TARGET> box = boxStoreForEntities.boxFor(targetClass);
        List<Long> targetIds = new ArrayList<>();
        for (TARGET target : new ArrayList<>(toMany)) {
            long id = relation.targetInfo.getIdGetter().getId(target);
            targetIds.add(id != 0 ? id : box.put(target));
        }
        tx.store.putRelationTargetIds(relation.relationId, entityInfo.getEntityId(), lastId, targetIds);
    }
}
