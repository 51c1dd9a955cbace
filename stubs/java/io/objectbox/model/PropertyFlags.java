// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore).
// Property flag bits written into the model bytes by ModelBuilder.
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NOT_NULL = 4;
}
