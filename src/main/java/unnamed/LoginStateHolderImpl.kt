package unnamed

import android.content.Context

/** The sign-in state holder built from the app's context. */
class LoginStateHolderImpl(private val context: Context) : LoginStateHolder
