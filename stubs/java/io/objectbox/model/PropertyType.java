// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). Type
// codes written into the model bytes by ModelBuilder.
package io.objectbox.model;

public final class PropertyType {
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;
}
