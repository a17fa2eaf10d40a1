package unnamed

/**
 * Different events that can happen throughout a BankID flow for both signing and authorizing.
 */
sealed interface BankIdFlowEvent {
    /**
     * The flow was completed.
     */
    data object FlowCompleted : BankIdFlowEvent {
        /**
         * Prints only the event name, with no package or hash code.
         */
        override fun toString() = "FlowCompleted"
    }

    /**
     * Goes back to the previous state.
     */
    data object GoBack : BankIdFlowEvent {
        override fun toString() = "GoBack"
    }

    /**
     * Indicates an interest in loading data.
     */
    data object LoadData : BankIdFlowEvent {
        override fun toString() = "LoadData"
    }

    /**
     * When receiving the result from BankID.
     *
     * @property resultCode The result code from BankID.
     */
    data class OnReceiveBankIdResult(val resultCode: Int) : BankIdFlowEvent {
        /**
         * For resultCode 0 this prints OnReceiveBankIdResult(resultCode=0).
         */
        override fun toString() = "OnReceiveBankIdResult(resultCode=$resultCode)"
    }

    /**
     * Indicates an interest in signing.
     */
    data object Sign : BankIdFlowEvent {
        override fun toString() = "Sign"
    }

    /**
     * Sent when a sign attempt failed.
     */
    data class SignFailed(val data: CommonDialogData) : BankIdFlowEvent
}
