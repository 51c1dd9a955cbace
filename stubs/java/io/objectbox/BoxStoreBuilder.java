// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). Collects the
// entities and the Android context; build() opens a BoxStore over the directory ObjectBox uses,
// <files dir>/objectbox/objectbox. The model bytes are kept but not read.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Context context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        if (context == null) throw new IllegalStateException("No android context given");
        return new BoxStore(new File(new File(context.getFilesDir(), "objectbox"), "objectbox"), entities);
    }
}
