/*
 * Analytics event with a fixed key, shared as the SEEK_CARE_CTA_PRESSED instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SeekCareCtaPressedEvent extends NamedAttributes {

    @NotNull
    public static final SeekCareCtaPressedEvent SEEK_CARE_CTA_PRESSED = new SeekCareCtaPressedEvent("my_clinic.listed.seek_care_cta_pressed");

    public SeekCareCtaPressedEvent(String eventKey) {
        super(eventKey);
    }

    @Override
    public final boolean equals(Object o) {
        // Any two instances are equal whatever their key, which matches the constant hashCode.
        if (this != o) {
            return o instanceof SeekCareCtaPressedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1725916477;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MyClinicSeekCareCTAPressed";
    }
}
