package unnamed

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.fragment.app.FragmentActivity

internal suspend fun callPermissionsResult(chatController: ScaffoldState, context: Context) {
	// The cast throws unless the context is a FragmentActivity.
	val message = (context as FragmentActivity).resources.getString(2131951906)
	chatController.showPermissionMessage(context, message)
}
