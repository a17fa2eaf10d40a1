/*
 * Models signing flows as a sealed set of cases, each with hand-written value equality, hashing
 * and string forms. Two values are equal only when they are the same case and their fields match.
 * Hashes combine fields with the multiply-by-31 step. ListeningState is a single object with a
 * fixed hash and name.
 */
package unnamed

/**
 * Being sealed, every subclass is declared here, so a when over SigningMethod can cover all cases
 * without an else branch.
 */
sealed class SigningMethod {
    /**
     * Automatic 1177 signing with the given listing parameters.
     */
    class AutomaticSigning(val automaticListingParameters: BankIdLoginFragment.Parameters) : SigningMethod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Nested classes are final, so this check also rejects every other case of the sealed
            // class.
            if (other !is AutomaticSigning) {
                return false
            }
            // Equality here depends on the equals of Parameters.
            if (automaticListingParameters != other.automaticListingParameters) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return automaticListingParameters.hashCode()
        }

        override fun toString(): String {
            // Prints the label Automatic1177 instead of the class name, so logs show that label.
            return "Automatic1177(automaticListingParameters=" + automaticListingParameters + ")"
        }
    }

    /**
     * Manual 1177 signing at [signUrl].
     */
    class ManualSigning(val signUrl: String) : SigningMethod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ManualSigning) {
                return false
            }
            // String comparison is by content, so two instances built from equal URLs compare
            // equal.
            if (signUrl != other.signUrl) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return signUrl.hashCode()
        }

        override fun toString(): String {
            return "Manual1177(signUrl=" + signUrl + ")"
        }
    }

    /**
     * BankID signing with a sign URL and a session.
     */
    class BankIdSigning(val signUrl: String, val session: String) : SigningMethod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BankIdSigning) {
                return false
            }
            if (signUrl != other.signUrl) {
                return false
            }
            if (session != other.session) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val i = signUrl.hashCode()
            // Example: signUrl "a" (hash 97) and session "b" (hash 98) give 31 * 97 + 98 = 3105;
            // large hashes wrap around on overflow.
            return ((i * 31)) + session.hashCode()
        }

        override fun toString(): String {
            return "BankId(signUrl=" + signUrl + ", session=" + session + ")"
        }
    }

    /**
     * The listening state.
     */
    object ListeningState : SigningMethod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Every reference to ListeningState is the same instance, so in practice this check
            // only rejects other types.
            if (other !is ListeningState) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A fixed constant keeps the hash the same across runs; since only one instance
            // exists, it stays consistent with equals.
            return 327344476
        }

        override fun toString(): String {
            return "Listening"
        }
    }

    /**
     * Signing of a form for a clinic and the given patients, without a signing URL.
     */
    class FormListing(val clinicId: String, val patientIds: List<String>) : SigningMethod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FormListing) {
                return false
            }
            if (clinicId != other.clinicId) {
                return false
            }
            // List equality compares elements in order, so the same patient ids in a different
            // order are not equal.
            if (patientIds != other.patientIds) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val i = clinicId.hashCode()
            // List hashCode also depends on order, matching the equality above.
            return ((i * 31)) + patientIds.hashCode()
        }

        override fun toString(): String {
            return "Form(clinicId=" + clinicId + ", patientIds=" + patientIds + ")"
        }

    }
}
