/*
 * Records a reflected call (class, receiver, method and arguments) for display.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReflectedMethod {
    public final Class<?> targetClass;
    public final Object target;
    public final Method method;
    public final List<?> arguments;

    public ReflectedMethod(Class<?> targetClass, Object target, Method method, ArrayList<?> arguments) {
        this.targetClass = targetClass;
        this.target = target;
        this.method = method;
        // An unmodifiable view: callers cannot change the arguments through it, but later changes
        // to the passed list still show.
        this.arguments = Collections.unmodifiableList(arguments);
    }


    @Override
    public final String toString() {
        // For example, class Foo, method bar and arguments [1, a] give Foo.bar() [1, a].
        return String.format("%s.%s() %s", new Object[]{targetClass.getName(), this.method.getName(), this.arguments});
    }

}
