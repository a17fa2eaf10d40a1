/*
 * Click handler that asks its chat fragment's ViewModel to navigate to the downloads screen.
 */
package unnamed;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final ChatFragment owner;

    public OwnerClickListener(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment.Companion companion = ChatFragment.Companion;
        ChatViewModel chatViewModel = this.owner.getChatViewModel();
        // The discarded getClass call throws NullPointerException here if the ViewModel is null,
        // before navigation.
        chatViewModel.getClass();
        chatViewModel.navigate(ChatNavigationEvent.NavigateToDownloads.INSTANCE);
    }
}
