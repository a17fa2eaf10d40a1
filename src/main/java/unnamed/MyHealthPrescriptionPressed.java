/*
 * Singleton event identified by its key string. equals compares by class, so every instance equals
 * INSTANCE, and hashCode returns a fixed constant to match; toString returns the class name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MyHealthPrescriptionPressed extends NamedAttributes {
    @NotNull
    public static final MyHealthPrescriptionPressed INSTANCE = new  MyHealthPrescriptionPressed("my_health.prescriptions.cta_pressed");

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            return object instanceof MyHealthPrescriptionPressed;
        }
    }

    @Override
    public final int hashCode() {
        return 227535410;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MyHealthPrescriptionPressed";
    }

    public MyHealthPrescriptionPressed(String s) {
        super(s);
    }
}
