// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). Marks
// an entity class; the store works from the generated *Info classes, not from this annotation.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
