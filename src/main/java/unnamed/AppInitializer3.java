/*
 * Implements several unrelated callback interfaces in one class. It releases a holder entry's
 * resource, registers crash, error and ANR report handlers when debugging is on, reads the app's
 * minimum SDK level, and turns a serialized AES-CMAC key record into a MacKey. Two static helpers
 * write a Long into a JSON-like object and append an index and a character to a key builder. No
 * state is kept between calls.
 */
package unnamed;

import com.facebook.FacebookSdk;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.security.GeneralSecurityException;

public final class AppInitializer3 implements KeyFactory2.Callback,
        Updater.Callback,
        ReportRegistry.Callback,
        ErrorChannel.Callback,
        Acceptor,

        Invokable {

    /**
     * Expects a ReleasableHolder.Entry; any other argument fails with ClassCastException before
     * anything is released.
     */
    @Override
    public void accept(Object _flowSignal) {
        ((ReleasableHolder.Entry)_flowSignal).resource.release();
    }

    @Override
    public void invoke(Object _flowMaker) {
        // The cast and the getClass() call throw if the argument is null or not a
        // CallbackArgument; nothing else is done with it.
        CallbackArgument adder = (CallbackArgument) _flowMaker;
        adder.getClass();
    }

    @Override
    public void initCrashReporting(boolean isDebug) {
        FacebookSdk mainDeployStarter = FacebookSdk.INSTANCE;
        // Handlers are registered only when isDebug is true and ReportingPolicy enables reporting;
        // otherwise the method registers nothing.
        if (isDebug && ReportingPolicy.isEnabled()) {
            ReportRegistry crashman =  ReportRegistry.INSTANCE;

            ReportRegistry.register(new FeatureToggleHandler(4), ReportRegistry.ReportType.CrashReport);
            ReportRegistry.register(new ErrorReportCollector(3), ReportRegistry.ReportType.ErrorReport);
            ReportRegistry.ReportType anrType = ReportRegistry.ReportType.AnrReport;
            ReportRegistry.register(new NetworkTypeRecorder(4), anrType);
        }
    }

    @Override
    public void onError(Exception exception) {

    }

    @Override
    public String getMinSdkVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields an empty string instead of a number.
        return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : "";
    }

    @Override
    public BaseDecoder parse(SerializedKey serialization) throws GeneralSecurityException {

        final ProtoSerializedKey protoSerialization = (ProtoSerializedKey) serialization;
        // Only the AES-CMAC type URL is accepted. This IllegalArgumentException is thrown outside
        // the try block, so it reaches the caller unconverted.
        if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        } else {
            try {
                KeyValueConfig keyProto = KeyValueConfig.parseFrom(protoSerialization.value, ParseRegistry.empty());
                // Any key version other than 0 is rejected before parameters are built.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                MacParameters.Builder key_params = new MacParameters.Builder();
                key_params.keySizeBytes = null;
                key_params.tagSizeBytes = null;
                key_params.variant = MacParameters.Variant.DEFAULT;
                // Key size comes from the actual length of the stored key bytes and tag size from
                // the stored parameters; e.g. a 32-byte key value gives keySizeBytes 32.
                key_params.setKeySizeBytes(keyProto.getKeyValue().size());
                key_params.setTagSizeBytes(keyProto.getParams().getTagSize());
                // The record's output prefix type decides the variant, replacing the DEFAULT set a
                // few lines above.
                key_params.variant = VariantConverter.fromOutputPrefix(protoSerialization.outputPrefixType);
                final MacParameters params = key_params.build();

                MacKey.Builder builder = new MacKey.Builder();
                builder.keyBytes = null;
                builder.idRequirement = null;
                builder.parameters = params;
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                builder.keyBytes = new ConfigHolder(KeyStore.copyFrom(keyBytes));
                builder.idRequirement = protoSerialization.idRequirement;
                final MacKey key = builder.build();
                return key;
            } catch (ProtoParseException | IllegalArgumentException parameters1) {
                throw new GeneralSecurityException("Parsing AesCmacKey failed");
            }
        }
    }

    public static void putLong(Long from, JsonObjectLike toInto, String atKey) {
        // The Long is unboxed first, so a null value throws NullPointerException before toInto is
        // touched.
        toInto.addNumber(from.longValue(), atKey);
    }

    /**
     * Appends to the caller's builder and returns its whole contents; e.g. builder "k", grip 2,
     * keyName 'x' returns "k2x" and leaves the builder holding "k2x".
     */
    public static String appendIndexed(StringBuilder keyBuilder, int grip, char keyName) {
        keyBuilder.append(grip);
        keyBuilder.append(keyName);
        return keyBuilder.toString();
    }
}
