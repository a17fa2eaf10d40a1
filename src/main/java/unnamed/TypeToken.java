/*
 * Wraps a Java Type, canonicalized with Gson's $Gson$Types, together with its raw class and a hash
 * computed once at construction. The no-argument constructor reads the type from an anonymous
 * subclass's generic superclass, while the other constructor takes the type directly; equals
 * compares the canonical types and hashCode returns the stored hash.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public TypeToken(Type type) {
        // A null type throws NullPointerException before any field is set.
        Objects.requireNonNull(type);
        this.runtimeType = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();

        // Only a direct subclass that names a type argument reaches this branch; for example, new
        // TypeToken<List<String>>() {} yields List<String> with raw type List.
        if (superclass instanceof ParameterizedType pt && (pt.getRawType() == TypeToken.class)) {
            this.runtimeType = $Gson$Types.canonicalize(pt.getActualTypeArguments()[0]);
            this.hash = this.runtimeType.hashCode();
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        } else {
            if (superclass == TypeToken.class) {
                throw new IllegalStateException(
                        "TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                                + "When using code shrinkers (ProGuard, R8, ...) make sure that generic "
                                + "signatures are preserved.");
            }

            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
    }

    public final boolean equals(Object o) {
        if(!(o instanceof TypeToken))
            return false;
        else {
            TypeToken other = (TypeToken)o;
            return $Gson$Types.equals(this.runtimeType, other.runtimeType);
        }
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }

    public final Class<? super T> rawType;
    public final Type runtimeType;
    public final int hash;

    public final int hashCode() { return this.hash; }
}
