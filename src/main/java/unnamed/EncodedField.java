/*
 * Runtime-retained annotation, readable by reflection, with one encoded flag that defaults to
 * false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface EncodedField {
    boolean encoded() default false;
}
