/*
 * Forwards touches from an anchor view to a popup: getPopup hands back the holder, and when
 * forwarding starts on a hidden popup, the owner's text direction and alignment are first applied
 * to its layout.
 */
package unnamed;

import android.view.View;

public final class PopupViewHelper extends TouchForwarder
{
    public final PopupWidget owner;

    public final PopupWidget.PopupHolder holder;

    public PopupViewHelper(PopupWidget popupWidget, View view, PopupWidget.PopupHolder popupHolder)
    {
        super(view);
        owner = popupWidget;
        holder = popupHolder;
    }

    /**
     * Returns true in every case, so forwarding proceeds whether or not the popup was already
     * showing.
     */
    @Override
    public final boolean onForwardingStarted()
    {
        PopupWidget popup = this.owner;
        if (!popup.getInternalPopup().isShowing())
        {
            int textDirection = popup.getTextDirection();
            int textAlignment = popup.getTextAlignment();
            ContextMenu menu = popup.layout;
            menu.apply(textDirection, textAlignment);
        }
        return true;
    }

    @Override
    public final ShowablePopup getPopup()
    {
        return holder;
    }
}
