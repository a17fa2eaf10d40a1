/*
 * Describes one notification action: its icon, title, intent, extras, remote inputs and display
 * flags, all fixed at construction except icon, iconResId and visible. The Builder collects these
 * values, checks that a contextual action has an intent, and turns its remote-input list into the
 * arrays the constructor takes. getIcon rebuilds the icon from the stored resource id when needed.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * An action that can appear in a {@code Notification}.
 */
public final class NotificationAction
{

    /**
     * Set only for resource icons. getIcon uses it to recreate icon when icon is null.
     */
    @Deprecated
    public int iconResId;
    public IconCompat icon;

    public final
    PendingIntent actionIntent;
    public final CharSequence title;

    public final
    Bundle extras;

    public final RemoteInputCompat[] remoteInputs;

    /**
     * Whether this {@link NotificationAction} allows generated replies.
     */
    public final boolean allowGeneratedReplies;

    /**
     * The semantic action for this notification action.
     */
    public final int semanticAction;

    public boolean visible;

    /**
     * Whether this action should render in the UI as contextual action.
     */
    public final boolean isContextual;

    public final boolean authRequired;

    public
    NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent,
                       Bundle extras, RemoteInputCompat[] remoteInputs,
                       RemoteInputCompat[] dataOnlyRemoteInputs, boolean allowGeneratedReplies,
                       int semanticAction, boolean visible, boolean isContextual, boolean authRequired)
    {
        this.visible = true;
        this.icon = icon;
        if (icon != null)
        {
            // When mType is -1, the type is read from mObj1 through Api23Impl.getType; otherwise
            // mType is used directly.
            int type = icon.mType;
            // Type 2 is a resource icon, whose id is kept separately.
            if ((type == -1 ? IconCompat.Api23Impl.getType(icon.mObj1) : type) == 2)
            {
                iconResId = icon.getResId();
            }
        }
        this.title = NotificationBuilder.processText(title);
        this.actionIntent = actionIntent;
        // A null extras is replaced by a new empty Bundle, so extras is never null after
        // construction.
        this.extras = extras != null ? extras : new Bundle();
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.visible = visible;
        this.isContextual = isContextual;
        this.authRequired = authRequired;
    }

    /**
     * Returns icon if it is set. Otherwise, with a non-zero iconResId, it creates a resource icon
     * and stores it in icon, so later calls return the same object. With neither set, it returns
     * null.
     */
    public final IconCompat getIcon()
    {
        if (icon == null && iconResId != 0)
        {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }

    /**
     * Builder class for {@link NotificationAction} objects.
     */
    public static final class Builder
    {
        public final Bundle extras;
        public final IconCompat icon;
        public final CharSequence title;

        public final PendingIntent actionIntent;
        public final ArrayList<RemoteInputCompat> remoteInputs;
        public boolean allowGeneratedReplies;
        public final int semanticAction;
        public final boolean authRequired;
        public final boolean contextual;
        public boolean visible;

        /**
         * Construct a new builder for {@link NotificationAction} object.
         *
         * @param icon        icon to show for this action
         * @param title       the title of the action
         * @param actionIntent the intent to fire when the action is invoked by the user
         */
        public
        Builder(int icon, String title, PendingIntent actionIntent)
        {
            // An icon id of 0 gives a null icon rather than a resource icon.
            this(icon != 0 ? IconCompat.createWithResource(null, "", icon) : null, title, actionIntent,
                 new Bundle());
        }

        public
        Builder(IconCompat icon, CharSequence title, PendingIntent actionIntent,
                @NonNull Bundle extras)
        {
            // Sets fixed defaults: generated replies allowed, visible, not contextual, no auth,
            // semantic action 0 and no remote inputs. The caller's Bundle object is kept as extras
            // itself.
            this.allowGeneratedReplies = true;
            this.visible = true;
            this.icon = icon;
            this.title = NotificationBuilder.processText(title);
            this.actionIntent = actionIntent;
            this.extras = extras;
            this.remoteInputs = null;
            this.allowGeneratedReplies = true;
            this.semanticAction = 0;
            this.visible = true;
            this.contextual = false;
            this.authRequired = false;
        }

        /**
         * Builds a {@link NotificationAction} object.
         *
         * @return built NotificationAction object
         */
        @NonNull
        public final NotificationAction build()
        {
            // A contextual action without an intent fails here with NullPointerException before
            // anything is built.
            if (this.contextual && actionIntent == null)
            {
                throw new NullPointerException("Contextual Actions must contain a valid PendingIntent");
            }

            // Every remote input goes into the text list; the data-only list stays empty.
            ArrayList<RemoteInputCompat> dataOnlyInputs = new ArrayList<RemoteInputCompat>();
            ArrayList<RemoteInputCompat> textInputs = new ArrayList<RemoteInputCompat>();
            if (remoteInputs != null)
            {
                for (RemoteInputCompat remoteInput : remoteInputs)
                {
                    textInputs.add(remoteInput);
                }
            }
            // Empty lists become null, not zero-length arrays. With remoteInputs null, as the
            // constructor leaves it, both arrays passed on are null.
            RemoteInputCompat[] textInputsArr = textInputs.isEmpty() ? null :
                    textInputs.toArray(new RemoteInputCompat[textInputs.size()]);
            RemoteInputCompat[] dataOnlyInputsArr = dataOnlyInputs.isEmpty() ? null :
                    dataOnlyInputs.toArray(new RemoteInputCompat[dataOnlyInputs.size()]);
            return new NotificationAction(icon, title, actionIntent, extras,
                                          textInputsArr, dataOnlyInputsArr, allowGeneratedReplies,
                                          semanticAction, visible, contextual,
                                          authRequired);
        }
    }
}
