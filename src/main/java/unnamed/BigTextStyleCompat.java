/*
 * Applies a big-text notification style to a platform Notification.Builder, carrying a title, the
 * big text and an optional summary, and reports a compat class name for the style.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BigTextStyleCompat extends NotificationStyle {
    public CharSequence bigText;

    @NonNull
    public final void setBigContentTitle(CharSequence charSequence) {
        this.mBigContentTitle = NotificationBuilder.normalizeText(charSequence);
    }

    @NonNull
    public final void setSummaryText(CharSequence charSequence) {
        this.mSummaryText = NotificationBuilder.normalizeText(charSequence);
        // The flag records that a summary was given, so apply adds the summary only when this
        // setter was called.
        this.mSummaryTextSet = true;
    }

    @Override
    public final void addCompatExtras(@NonNull Bundle bundle) {
        super.addCompatExtras(bundle);
    }

    @Override
    public final void apply(BuilderHolder builderHolder) {
        Notification.BigTextStyle bigText = new Notification.BigTextStyle(((PlatformBuilderHolder) builderHolder).builder).setBigContentTitle(this.mBigContentTitle).bigText(this.bigText);
        if (this.mSummaryTextSet) {
            bigText.setSummaryText(this.mSummaryText);
        }
    }

    @Override
    @NonNull
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
