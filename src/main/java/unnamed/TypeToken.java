package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.runtimeType = TypeUtils.canonicalize(type);
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();

        if (superclass instanceof ParameterizedType pt && (pt.getRawType() == TypeToken.class)) {
            this.runtimeType = TypeUtils.canonicalize(pt.getActualTypeArguments()[0]);
            this.hash = this.runtimeType.hashCode();
            this.rawType = (Class<? super T>) TypeUtils.getRawType(this.runtimeType);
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
            return TypeUtils.equalsType(this.runtimeType, other.runtimeType);
        }
    }

    public final String toString() {
        return TypeUtils.typeToString(this.runtimeType);
    }

    public final Class<? super T> rawType;
    public final Type runtimeType;
    public final int hash;

    public final int hashCode() { return this.hash; }
}
