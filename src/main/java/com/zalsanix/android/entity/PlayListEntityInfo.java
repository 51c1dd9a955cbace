package com.zalsanix.android.entity;

import io.objectbox.a.a_2;
import io.objectbox.a.b_2;
import io.objectbox.c_2;
import io.objectbox.h;

public final class PlayListEntityInfo implements c_2<PlayListEntity> {

    public static final Class<PlayListEntity> entityClass = PlayListEntity.class;

    public static final a_2<PlayListEntity> cursorFactory = new PlayListEntityCursor.CursorFactory();

    static final IdGetter idGetter = new IdGetter();

    /**
     * instance must stay declared before idProperty. Static fields initialise in order, so
     * otherwise idProperty would receive null.
     */
    public static final PlayListEntityInfo instance = new PlayListEntityInfo();

    public static final h<PlayListEntity> idProperty = new h<PlayListEntity>(instance, 0, 1, long.class, "id", true, "id");

    /**
     * allProperties and primaryKey both refer to idProperty, so they must be declared after it.
     */
    public static final h<PlayListEntity>[] allProperties = {idProperty};

    public static final h<PlayListEntity> primaryKey = idProperty;

    @Override
    public Class<PlayListEntity> c() {
        return entityClass;
    }

    @Override
    public String a() {
        return "PlayListEntity";
    }

    @Override
    public int b() {
        return 1;
    }

    @Override
    public String d() {
        return "PlayListEntity";
    }

    @Override
    public h<PlayListEntity>[] e() {
        return allProperties;
    }

    @Override
    public b_2<PlayListEntity> f() {
        return idGetter;
    }

    @Override
    public a_2<PlayListEntity> g() {
        return cursorFactory;
    }

    /**
     * Reads the id field directly. The cursor's getEntityId uses this to look up ids.
     */
    static final class IdGetter implements b_2<PlayListEntity> {
        @Override
        public long a(PlayListEntity object) {
            return object.id;
        }
    }

}
