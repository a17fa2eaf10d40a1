/*
 * Declares a deprecated method annotation that is kept at runtime so reflection can read it. Its
 * single value is a Lifecycle.Event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
@Deprecated
public @interface ActionBinding {
    public Lifecycle.Event value();
}
