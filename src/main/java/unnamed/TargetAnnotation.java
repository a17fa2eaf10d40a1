/*
 * Member-less marker annotation usable on parameters, methods and fields only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface TargetAnnotation {
}
