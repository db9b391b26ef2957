package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks data that should be encoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
  /** Encoding for the annotated data. */
  String encoding() default "binary";
}
