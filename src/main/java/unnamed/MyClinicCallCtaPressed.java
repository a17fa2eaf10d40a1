/*
 * Fixed event whose name, myclinic.call_clinic.cta_pressed, goes to NamedAttributes. Equality
 * holds for any two instances of this class regardless of name, hashCode is a single constant
 * consistent with that, and toString returns the class name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MyClinicCallCtaPressed extends NamedAttributes {
    @NotNull
    public static final MyClinicCallCtaPressed INSTANCE = new MyClinicCallCtaPressed("myclinic.call_clinic.cta_pressed");

    public MyClinicCallCtaPressed(String s) {
        super(s);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyClinicCallCtaPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 420457650;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MyClinicCallCtaPressed";
    }
}
