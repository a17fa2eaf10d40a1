/*
 * Singleton analytics event for the my-clinic profile toggle press, created once with its event
 * name and exposed as PROFILE_TOGGLE_PRESSED.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MyClinicProfileToggleEvent extends NamedAttributes {

    @NotNull
    public static final MyClinicProfileToggleEvent PROFILE_TOGGLE_PRESSED;


    public MyClinicProfileToggleEvent(String str) {
        super(str);
    }

    static {
        MyClinicProfileToggleEvent myClinicProfileTogglePressed = new MyClinicProfileToggleEvent("my_clinic.profile_toggle.pressed");
        PROFILE_TOGGLE_PRESSED = myClinicProfileTogglePressed;
    }

    /**
     * Any two instances are equal whatever name was given to the constructor, which matches the
     * constant hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyClinicProfileToggleEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1157287239;
    }

    @Override
    @NotNull
    public final String toString() {
        // The returned label differs from the event name string passed to the superclass.
        return "MyClinicProfileTogglePressed";
    }
}
