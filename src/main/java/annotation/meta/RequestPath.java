/*
 * Declares a method annotation kept at runtime so reflection can read its one string value.
 */
package annotation.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RequestPath {

    // Empty unless given.
    String value() default "";
}
