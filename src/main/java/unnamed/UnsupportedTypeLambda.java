/*
 * Builds, only when invoked, the error message for a type name that cannot map to a GraphQL
 * operation type, with the name in brackets.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UnsupportedTypeLambda extends Lambda implements Function0 {

    public final String typeName;

    public UnsupportedTypeLambda(String p0) {
        super(0);
        typeName = p0;
    }

    public final Object invoke() {
        return StringConcat.concat(new StringBuilder("Unable to convert ["), typeName, "] to a valid graphql operation type");
    }
}
