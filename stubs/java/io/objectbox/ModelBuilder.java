// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). Builds the model
// bytes as readable text, one line per call; the store itself works from the EntityInfo objects.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder text = new StringBuilder();

    private void line(String call, Object... values) {
        text.append(call);
        for (Object value : values) text.append(' ').append(value);
        text.append('\n');
    }

    public void lastEntityId(int id, long uid) {
        line("lastEntityId", id, uid);
    }

    public void lastIndexId(int id, long uid) {
        line("lastIndexId", id, uid);
    }

    public void lastRelationId(int id, long uid) {
        line("lastRelationId", id, uid);
    }

    public EntityBuilder entity(String name) {
        line("entity", name);
        return new EntityBuilder();
    }

    public byte[] build() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            line("  id", id, uid);
            return this;
        }

        public void lastPropertyId(int id, long uid) {
            line("  lastPropertyId", id, uid);
        }

        public void flags(int flags) {
            line("  flags", flags);
        }

        public PropertyBuilder property(String name, int type) {
            line("  property", name, type);
            return new PropertyBuilder();
        }

        public void relation(String name, int id, long uid, int targetEntityId, long targetEntityUid) {
            line("  relation", name, id, uid, targetEntityId, targetEntityUid);
        }

        public void entityDone() {
            line("entityDone");
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            line("    id", id, uid);
            return this;
        }

        public void flags(int flags) {
            line("    flags", flags);
        }
    }
}
