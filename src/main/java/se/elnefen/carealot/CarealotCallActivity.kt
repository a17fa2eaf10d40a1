/*
 * Builds the Intent that starts CarealotCallActivity, copying the conversation, new-call and theme
 * values from CallData into extras.
 */
package se.elnefen.carealot

import android.content.Intent
import unnamed.CallData
import androidx.appcompat.app.AppCompatActivity
import unnamed.IncomingCallActivity

class CarealotCallActivity : IncomingCallActivity() {
  companion object {
    @JvmField
    val initialFlags: Int = 0
  }

  object IntentFactory {
    @JvmStatic
    operator fun invoke(context: AppCompatActivity, callData: CallData): Intent {
      val intent = Intent(context, CarealotCallActivity::class.java)
      intent.putExtra("conversation_id", callData.conversationId)
      intent.putExtra("is_new_call", callData.newCall)
      intent.putExtra("use_custom_theme", callData.useCustomTheme)
      // The answer action is set only for answerCallImmediately; otherwise the Intent carries no
      // action.
      if (callData.answerCallImmediately) {
        intent.action = "doktor.action.answerCall"
      }

      return intent
    }
  }

}
