/*
 * One adapter implementing several callback interfaces, where type selects the behavior of
 * setEnabled and parse. With type 1, setEnabled schedules an EnableTask on the app executor when
 * enabled, guarded by CrashShieldHandler; other types set a shared flag. For parse, type 0 turns a
 * proto key serialization into a Tink AES-GCM key and any other type into an XChaCha20-Poly1305
 * key; both check the type URL, version and output prefix. The registrar and installer lookups do
 * not depend on type.
 */
package unnamed;

import android.content.Context;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class MultiPurposeAdapter implements ComponentSource.Factory, Generation.Creator, FeatureCheck.Callback, KeyParsing.ParseFunction, CallToAction {
    public final int type;

    public MultiPurposeAdapter(int i4) {
        this.type = i4;
    }

    /**
     * Joins prefix, first, separator and second in that order; for example (3, 4, "v", ".") gives
     * "v3.4".
     */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Wraps the position (list, index) as an entry and hands it to Entries.from; the index is not
     * checked against the list here.
     */
    public static EntryHandle entryAt(SourceList list, int index) {
        return Entries.from(new SourceList.Entry<>(list, index));
    }

    @Override
    public void setEnabled(boolean z4) {
        // Only type 1 has its own branch; type 0 and every other value fall to the default branch.
        switch (this.type) {
            case 1:
                if (z4) {
                    LenientResultOutputJsonAdapter lenientResultOutputJsonAdapter = LenientResultOutputJsonAdapter.instance;
                    // Returns early, without scheduling, when CrashShieldHandler has disabled this
                    // adapter class.
                    if (CrashShieldHandler.isObjectCrashing(LenientResultOutputJsonAdapter.class)) {
                        return;
                    }
                    // The inner catch takes Exceptions from scheduling; any other Throwable
                    // reaches the outer catch and goes to CrashShieldHandler instead of leaving
                    // setEnabled.
                    try {
                        try {
                            AppContextHolder.getExecutor().execute(new EnableTask());
                        } catch (Exception e4) {
                            // a failure to schedule the task is ignored
                            Logger logger = Logger.DEFAULT;
                            AppContextHolder appContextHolder = AppContextHolder.instance;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, LenientResultOutputJsonAdapter.class);
                        return;
                    }
                }
                return;
            default:
                if (z4) {
                    AppContextHolder.enabled = true;
                } else {
                    AppContextHolder appContextHolder2 = AppContextHolder.instance;
                }
                return;
        }
    }

    @Override
    public Object getRegistrarComponents(ComponentContainer container) {
        return TransportRegistrar.V(container);
    }

    @Override
    public String getInstallerPackage(Context context) {
        // getInstallerPackageName returns null when no installer is recorded for the package, and
        // that case yields an empty string instead of a coded name.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.Code(installerPackageName) : "";
    }

    @Override
    public ParsedKey parse(KeySerialization serialization) throws GeneralSecurityException {
        int i = this.type;
        ProtoKeySerialization keySerialization = (ProtoKeySerialization) serialization;
        switch (i) {
            case 0:
                // The type URL must match exactly; a mismatch throws IllegalArgumentException, not
                // GeneralSecurityException, so a caller that only catches the latter sees it
                // propagate.
                if (!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKeyProto parseFrom = AesGcmKeyProto.parseFrom(keySerialization.value, ExtensionRegistry.getEmptyRegistry());
                    // Only version 0 of the key proto is accepted, and this is checked before the
                    // key size.
                    if (parseFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // NO_PREFIX is the default and is kept only for prefix ordinal 3; ordinal 1
                    // maps to TINK, 2 and 4 to CRUNCHY, and any other ordinal throws.
                    AesGcmParameters.Variant variant = AesGcmParameters.Variant.NO_PREFIX;
                    int size = parseFrom.getKeyValue().size();
                    // AES accepts only 16, 24 or 32 byte keys; for example a 20-byte value throws
                    // InvalidAlgorithmParameterException, which is a GeneralSecurityException.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    OutputPrefixType outputPrefixType = keySerialization.outputPrefixType;
                    int ordinal = outputPrefixType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                }
                                variant = AesGcmParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmParameters.Variant.CRUNCHY;
                        }
                    } else {
                        variant = AesGcmParameters.Variant.TINK;
                    }
                    // The parameters are the key size, a 12-byte IV, a 16-byte tag and the chosen
                    // variant.
                    AesGcmParameters parameters = new AesGcmParameters(size, 12, 16, variant);
                    AesGcmKey.Builder builder = new AesGcmKey.Builder();
                    builder.keyBytes = null;
                    builder.idRequirement = null;
                    builder.parameters = parameters;
                    byte[] keyBytes = parseFrom.getKeyValue().toByteArray();
                    builder.keyBytes = new SecretKeyBytes(ByteArrays.copy(keyBytes));
                    // The id requirement is taken from the serialization as given.
                    builder.idRequirement = keySerialization.idRequirement;
                    return builder.build();
                } catch (InvalidProtocolBufferException unused) {
                    // Malformed proto bytes surface as GeneralSecurityException, and the parse
                    // exception is dropped.
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            default:
                if (!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaChaKeyProto parseFrom2 = XChaChaKeyProto.parseFrom(keySerialization.value, ExtensionRegistry.getEmptyRegistry());
                    if (parseFrom2.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Ordinals map as in the AES branch, except that ordinal 3 sets NO_PREFIX
                    // explicitly: 1 gives TINK, 2 and 4 give CRUNCHY, and other values throw.
                    OutputPrefixType outputPrefixType2 = keySerialization.outputPrefixType;
                    int ordinal2 = outputPrefixType2.ordinal();
                    XChaCha20Poly1305Parameters.Variant variant2;
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 == 3) {
                                variant2 = XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                            } else {
                                if (ordinal2 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType2.getNumber());
                                }
                                variant2 = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant2 = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                        }
                    } else {
                        variant2 = XChaCha20Poly1305Parameters.Variant.TINK;
                    }
                    byte[] keyBytes2 = parseFrom2.getKeyValue().toByteArray();
                    return XChaCha20Poly1305Keys.create(variant2, new SecretKeyBytes(ByteArrays.copy(keyBytes2)), keySerialization.idRequirement);
                } catch (InvalidProtocolBufferException unused2) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
        }
    }
}
