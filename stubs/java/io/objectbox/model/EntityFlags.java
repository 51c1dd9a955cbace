// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore).
// Entity flag bits written into the model bytes by ModelBuilder.
package io.objectbox.model;

public final class EntityFlags {
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}
