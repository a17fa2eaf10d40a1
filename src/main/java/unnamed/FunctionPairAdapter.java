/*
 * StateSaver built from two functions: save hands the predicate and value to the two-argument
 * function, and restore hands the saved value to the one-argument function, adding no conversion
 * of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FunctionPairAdapter implements StateSaver<Object, Object> {

    public final Function1<Object, Object> mapper;
    public final Function2<ObjectPredicate, Object, Object> saver;

    public FunctionPairAdapter(Function2<? super ObjectPredicate, Object, Object> function2, Function1<Object, Object> function1) {
        // Unchecked cast of the wildcard type with no runtime check, so a function that cannot
        // take an ObjectPredicate fails only when save calls it.
        this.saver = (Function2<ObjectPredicate, Object, Object>) function2;
        this.mapper = function1;
    }

    @Override
    public final Object restore(@NotNull Object obj) {
        return this.mapper.invoke(obj);
    }

    @Override
    public final Object save(@NotNull ObjectPredicate objectPredicate, Object obj) {
        return this.saver.invoke(objectPredicate, obj);
    }
}
