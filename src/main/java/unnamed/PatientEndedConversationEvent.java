/*
 * Singleton event whose fixed name is passed to NamedAttributes. The public constructor accepts
 * other names, but equality ignores them.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PatientEndedConversationEvent extends NamedAttributes {
    @NotNull
    public static final PatientEndedConversationEvent INSTANCE = new PatientEndedConversationEvent("conversation.call.patient_ended");

    public PatientEndedConversationEvent(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object other) {
        // Any two instances compare equal whatever name they hold, which matches the constant
        // hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientEndedConversationEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 389484614;
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns a fixed label, not the event name.
        return "ConversationPatientEnded";
    }
}
