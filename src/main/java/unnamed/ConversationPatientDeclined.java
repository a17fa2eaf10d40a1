/*
 * Singleton event key named conversation.call.patient_declined. Any two instances of this class
 * compare equal, share one fixed hash code and print as the class name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConversationPatientDeclined extends NamedAttributes {

    @NotNull
    public static final ConversationPatientDeclined INSTANCE = new ConversationPatientDeclined("conversation.call.patient_declined");

    public ConversationPatientDeclined(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConversationPatientDeclined);
    }

    @Override
    public final int hashCode() {
        return 1267153698;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ConversationPatientDeclined";
    }
}
