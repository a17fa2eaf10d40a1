/*
 * Click listener that passes the clicked view straight to a static method of the in-app message
 * view wrapper.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class InAppMessageClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View it)
    {
        DefaultInAppMessageViewWrapper.Z(it);
    }
}
