/*
 * A no-argument function bound to a ChatFragment. invoke builds a CloseConversationBottomSheet
 * around a CancelReasonDialogLauncher named after the fragment's
 * askReasonsBeforeCancelConversation method. It shows the sheet on the parent fragment manager
 * under the tag cancelDialog and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelConversationAction extends Lambda implements Function0  {
  public final ChatFragment owner;

  public CancelConversationAction(ChatFragment chatFragment) {
    super(0);
    this.owner = chatFragment;
  }

  @Override
  public final Object invoke() {
    CloseConversationBottomSheet closeConversationBottomSheet = new CloseConversationBottomSheet(
        new CancelReasonDialogLauncher(0, owner,
            ChatFragment.class,
            "askReasonsBeforeCancelConversation",
            "askReasonsBeforeCancelConversation()V",
            0));

    closeConversationBottomSheet.show(owner.getParentFragmentManager(), "cancelDialog");
    return Unit.INSTANCE;
  }
}
