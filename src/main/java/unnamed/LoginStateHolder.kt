package unnamed

/** Holds the sign-in state; the container registers LoginStateHolderImpl under this type. */
interface LoginStateHolder
