/*
 * Describes PlayListEntity to ObjectBox: its class, its name, its single id property, and the
 * cursor factory and id getter used to write and read it. The static fields build one shared
 * instance. idProperty passes that instance, so instance must be initialized first, and its
 * earlier declaration ensures this.
 */
package com.zalsanix.android.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class PlayListEntityInfo implements EntityInfo<PlayListEntity> {

    public static final Class<PlayListEntity> entityClass = PlayListEntity.class;

    public static final CursorFactory<PlayListEntity> cursorFactory = new PlayListEntityCursor.CursorFactory();

    static final IdGetter idGetter = new IdGetter();

    public static final PlayListEntityInfo instance = new PlayListEntityInfo();

    /**
     * The only property, marked as the primary key. allProperties and primaryKey both refer to
     * this same object.
     */
    public static final Property<PlayListEntity> idProperty = new Property<PlayListEntity>(instance, 0, 1, long.class, "id", true, "id");

    public static final Property<PlayListEntity>[] allProperties = new Property[]{idProperty};

    public static final Property<PlayListEntity> primaryKey = idProperty;

    @Override
    public Class<PlayListEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "PlayListEntity";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getDbName() {
        // Returns the same name as getEntityName().
        return "PlayListEntity";
    }

    @Override
    public Property<PlayListEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<PlayListEntity> getIdProperty() {
        return idProperty;
    }

    @Override
    public io.objectbox.internal.IdGetter<PlayListEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<PlayListEntity> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Reads the id field directly, which is possible because this class and PlayListEntity are in
     * the same package.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<PlayListEntity> {
        @Override
        public long getId(PlayListEntity object) {
            return object.id;
        }
    }

}
