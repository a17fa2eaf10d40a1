/*
 * Holds five int audio settings and turns them into a platform AudioAttributes only when first
 * asked, through the nested Impl. getImpl builds the Impl once and caches it in mImpl. Impl passes
 * content type, flags and usage to an AudioAttributes.Builder, then adds the capture policy on SDK
 * 29+ and the spatialization behavior on SDK 32+ through the Api29 and Api32 helpers. equals and
 * hashCode compare only the five ints and never look at mImpl. DEFAULT is built by the no-argument
 * constructor.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * Content type, flags, usage, allowed capture policy and spatialization behavior,
 * built into {@link AudioAttributes} on first use.
 */
public final class AudioAttributesCompat {
    public static final AudioAttributesCompat DEFAULT = new AudioAttributesCompat();

    /**
     * Null until the first getImpl call. Because the five settings are final, the cached
     * attributes never drift from them.
     */
    public Impl mImpl;
    public final int mContentType;
    public final int mFlags;
    public final int mUsage;
    public final int mAllowedCapturePolicy;
    public final int mSpatializationBehavior;

    static {
        AudioUsageSet.assertValues(0, 1, 2, 3, 4);
    }

    public AudioAttributesCompat() {
        mContentType = 0;
        mFlags = 0;
        mUsage = 1;
        mAllowedCapturePolicy = 1;
        mSpatializationBehavior = 0;
    }

    public final Impl getImpl() {
        if (mImpl == null) {
            mImpl = new Impl(this);
        }
        return mImpl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioAttributesCompat that = (AudioAttributesCompat) o;
        return mContentType == that.mContentType
                && mFlags == that.mFlags
                && mUsage == that.mUsage
                && mAllowedCapturePolicy == that.mAllowedCapturePolicy
                && mSpatializationBehavior == that.mSpatializationBehavior;
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and multiplies by 31 before adding each field, using the same fields as
        // equals, so equal objects always hash alike.
        int result = 17;
        result = 31 * result + mContentType;
        result = 31 * result + mFlags;
        result = 31 * result + mUsage;
        result = 31 * result + mAllowedCapturePolicy;
        result = 31 * result + mSpatializationBehavior;
        return result;
    }

    public static final class Impl {
        public final AudioAttributes mAudioAttributes;

        public Impl(AudioAttributesCompat attrs) {
            AudioAttributes.Builder bob = new AudioAttributes.Builder()
                    .setContentType(attrs.mContentType)
                    .setFlags(attrs.mFlags)
                    .setUsage(attrs.mUsage);
            // The extra setters run only on API levels whose builder offers them, so on older
            // devices the attributes carry just content type, flags and usage.
            int sdkInt = Util.SDK_INT;
            if (sdkInt >= 29) {
                AudioAttributesCompat.Api29.set(bob, attrs.mAllowedCapturePolicy);
            }
            if (sdkInt >= 32) {
                AudioAttributesCompat.Api32.set(bob, attrs.mSpatializationBehavior);
            }
            mAudioAttributes = bob.build();
        }
    }

    /**
     * Called only from Impl, after its SDK 32 check, just as Api29 is called only after the SDK 29
     * check.
     */
    public static final class Api32 {
        public static void set(AudioAttributes.Builder builder, int in) {
            AudioApi32.setSpatializationBehavior(builder, in);
        }
    }

    public static final class Api29 {
        public static void set(AudioAttributes.Builder builder, int capturePolicy) {
            AudioApi29.setAllowedCapturePolicy(builder, capturePolicy);
        }
    }
}
