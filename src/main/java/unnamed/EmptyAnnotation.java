/*
 * Singleton instance of the member-less MethodMarker2 annotation type. equals accepts any
 * MethodMarker2, and hashCode is 0, as the Annotation contract gives when there are no members.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class EmptyAnnotation implements MethodMarker2 {
    @Override
    public final Class<? extends Annotation> annotationType() {
        return MethodMarker2.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MethodMarker2;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + MethodMarker2.class.getName() + "()";
    }

    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();
}
