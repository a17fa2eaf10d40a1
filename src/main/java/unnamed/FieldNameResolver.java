/*
 * Maps a reflected Field to the string name that should be used for it.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameResolver {

    String resolve(Field field);
}
