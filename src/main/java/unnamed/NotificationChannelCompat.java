/*
 * Copies a platform NotificationChannel's settings into fields and can rebuild an equivalent
 * channel from them. Every platform call goes through static forwarders in the nested classes: the
 * constructor reads through them, and toNotificationChannel writes back in much the same order.
 * Conversation fields are read only when SDK_INT is at least 30, and written only when, in
 * addition, both ids are non-null; otherwise they stay null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class NotificationChannelCompat {
    /**
     * Starts as Notification.AUDIO_ATTRIBUTES_DEFAULT, then the constructor replaces it with the
     * channel's own attributes.
     */
    public AudioAttributes audioAttributes;
    public final String description;
    public final String group;
    @NonNull
    public final String id;
    /**
     * Importance level read from the channel and given back unchanged to the NotificationChannel
     * constructor when rebuilding.
     */
    public final int importance;
    /**
     * Stays 0 until the constructor copies the channel's light color.
     */
    public int lightColor;
    public final boolean lightsEnabled;
    /**
     * Passed to the NotificationChannel constructor together with id and importance when
     * rebuilding.
     */
    public final CharSequence name;
    /**
     * Null below SDK 30. It must be non-null, together with conversationId, for
     * toNotificationChannel to set a conversation on the rebuilt channel.
     */
    public String parentChannelId;
    /**
     * Set to true first, then overwritten from the channel in the constructor.
     */
    public boolean showBadge;
    /**
     * Starts as the system default notification sound, then the constructor overwrites it with the
     * channel's sound.
     */
    public Uri sound;
    public final boolean vibrationEnabled;
    /**
     * Read from the channel and passed back to setVibrationPattern when rebuilding.
     */
    public final long[] vibrationPattern;
    public String conversationId;

    /**
     * Forwarder for canBubble; the constructor calls it only when SDK_INT is at least 29.
     */
    public static final class BubbleApi {
        public static boolean canBubble(NotificationChannel notificationChannel) {
            return notificationChannel.canBubble();
        }
    }

    /**
     * One-line static forwarders to NotificationChannel's getters, its setters and its
     * constructor.
     */
    public static final class ChannelApi {
        public static void enableVibration(NotificationChannel notificationChannel, boolean z) {
            notificationChannel.enableVibration(z);
        }

        public static AudioAttributes getAudioAttributes(NotificationChannel notificationChannel) {
            return notificationChannel.getAudioAttributes();
        }

        public static boolean canBypassDnd(NotificationChannel notificationChannel) {
            return notificationChannel.canBypassDnd();
        }

        public static String getId(NotificationChannel notificationChannel) {
            return notificationChannel.getId();
        }

        public static String getGroup(NotificationChannel notificationChannel) {
            return notificationChannel.getGroup();
        }

        /**
         * Builds the new platform channel from id, name and importance; toNotificationChannel
         * starts from it.
         */
        public static NotificationChannel createChannel(String str, CharSequence charSequence, int i) {
            return new NotificationChannel(str, charSequence, i);
        }

        public static int getImportance(NotificationChannel notificationChannel) {
            return notificationChannel.getImportance();
        }

        public static String getDescription(NotificationChannel notificationChannel) {
            return notificationChannel.getDescription();
        }

        public static boolean canShowBadge(NotificationChannel notificationChannel) {
            return notificationChannel.canShowBadge();
        }

        public static void enableLights(NotificationChannel notificationChannel, boolean z) {
            notificationChannel.enableLights(z);
        }

        public static int getLightColor(NotificationChannel notificationChannel) {
            return notificationChannel.getLightColor();
        }

        public static int getLockscreenVisibility(NotificationChannel notificationChannel) {
            return notificationChannel.getLockscreenVisibility();
        }

        public static CharSequence getName(NotificationChannel notificationChannel) {
            return notificationChannel.getName();
        }

        public static Uri getSound(NotificationChannel notificationChannel) {
            return notificationChannel.getSound();
        }

        public static long[] getVibrationPattern(NotificationChannel notificationChannel) {
            return notificationChannel.getVibrationPattern();
        }

        public static void setDescription(NotificationChannel notificationChannel, String str) {
            notificationChannel.setDescription(str);
        }

        public static void setGroup(NotificationChannel notificationChannel, String str) {
            notificationChannel.setGroup(str);
        }

        public static void setLightColor(NotificationChannel notificationChannel, int i) {
            notificationChannel.setLightColor(i);
        }

        public static void setShowBadge(NotificationChannel notificationChannel, boolean z) {
            notificationChannel.setShowBadge(z);
        }

        public static void setSound(NotificationChannel notificationChannel, Uri uri, AudioAttributes audioAttributes) {
            notificationChannel.setSound(uri, audioAttributes);
        }

        public static void setVibrationPattern(NotificationChannel notificationChannel, long[] jArr) {
            notificationChannel.setVibrationPattern(jArr);
        }

        public static boolean shouldShowLights(NotificationChannel notificationChannel) {
            return notificationChannel.shouldShowLights();
        }

        public static boolean shouldVibrate(NotificationChannel notificationChannel) {
            return notificationChannel.shouldVibrate();
        }
    }

    /**
     * Forwarders for the conversation methods; both callers guard every call with an SDK_INT check
     * against 30.
     */
    public static final class ConversationApi {
        public static String getConversationId(NotificationChannel notificationChannel) {
            return notificationChannel.getConversationId();
        }

        public static boolean isImportantConversation(NotificationChannel notificationChannel) {
            return notificationChannel.isImportantConversation();
        }

        public static String getParentChannelId(NotificationChannel notificationChannel) {
            return notificationChannel.getParentChannelId();
        }

        /**
         * Takes the parent channel id first, then the conversation id.
         */
        public static void setConversationId(NotificationChannel notificationChannel, String str, String str2) {
            notificationChannel.setConversationId(str, str2);
        }
    }

    /**
     * Several fields first get defaults that are then overwritten from the channel, so each ends
     * up holding the channel's value.
     */
    public NotificationChannelCompat(@NonNull NotificationChannel notificationChannel) {
        String channelId = ChannelApi.getId(notificationChannel);
        int channelImportance = ChannelApi.getImportance(notificationChannel);
        this.showBadge = true;
        this.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        this.lightColor = 0;
        // A null channel id throws NullPointerException here, before id is assigned.
        Objects.requireNonNull(channelId);
        this.id = channelId;
        this.importance = channelImportance;
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        this.name = ChannelApi.getName(notificationChannel);
        this.description = ChannelApi.getDescription(notificationChannel);
        this.group = ChannelApi.getGroup(notificationChannel);
        this.showBadge = ChannelApi.canShowBadge(notificationChannel);
        this.sound = ChannelApi.getSound(notificationChannel);
        this.audioAttributes = ChannelApi.getAudioAttributes(notificationChannel);
        this.lightsEnabled = ChannelApi.shouldShowLights(notificationChannel);
        this.lightColor = ChannelApi.getLightColor(notificationChannel);
        this.vibrationEnabled = ChannelApi.shouldVibrate(notificationChannel);
        this.vibrationPattern = ChannelApi.getVibrationPattern(notificationChannel);
        if (Build.VERSION.SDK_INT >= 30) {
            this.parentChannelId = ConversationApi.getParentChannelId(notificationChannel);
            this.conversationId = ConversationApi.getConversationId(notificationChannel);
        }
        ChannelApi.canBypassDnd(notificationChannel);
        ChannelApi.getLockscreenVisibility(notificationChannel);
        if (Build.VERSION.SDK_INT >= 29) {
            BubbleApi.canBubble(notificationChannel);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ConversationApi.isImportantConversation(notificationChannel);
        }
    }

    /**
     * Creates the channel from id, name and importance, then applies each stored setting through
     * ChannelApi.
     */
    public final NotificationChannel toNotificationChannel() {
        NotificationChannel channel = ChannelApi.createChannel(this.id, this.name, this.importance);
        ChannelApi.setDescription(channel, this.description);
        ChannelApi.setGroup(channel, this.group);
        ChannelApi.setShowBadge(channel, this.showBadge);
        // Sound and audio attributes go in one call, so they are always applied as a pair.
        ChannelApi.setSound(channel, this.sound, this.audioAttributes);
        ChannelApi.enableLights(channel, this.lightsEnabled);
        ChannelApi.setLightColor(channel, this.lightColor);
        ChannelApi.setVibrationPattern(channel, this.vibrationPattern);
        // Runs after setVibrationPattern, so the channel ends up with the copied vibration flag
        // rather than any change the pattern call made to it.
        ChannelApi.enableVibration(channel, this.vibrationEnabled);
        if (Build.VERSION.SDK_INT >= 30) {
            String str = this.parentChannelId;
            // Skipped unless both ids are present, because setConversationId takes them together.
            if (str != null) {
                String str2 = this.conversationId;
                if (str2 != null) {
                    ConversationApi.setConversationId(channel, str, str2);
                }
            }
        }
        return channel;
    }
}
