// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). One
// side of a to-many relation: its source and target entities and the relation id under which the
// store keeps each source's ordered target ids (the list getters are not needed here).
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.internal.ToManyGetter;

public class RelationInfo<SOURCE, TARGET> {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final int relationId;

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE> toManyGetter, int relationId) {
        this(sourceInfo, targetInfo, toManyGetter, null, relationId);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE> toManyGetter, ToManyGetter<TARGET> backlinkToManyGetter,
                        int relationId) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.relationId = relationId;
    }
}
