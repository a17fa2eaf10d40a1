/*
 * Holds the settings for one identity instance and gives it value semantics. Equality, hashing and
 * the text form all cover the same six properties, so two configurations built from equal
 * arguments compare equal and hash alike.
 */
package unnamed

import com.amplitude.common.Logger
import com.amplitude.id.IdentityStorageProvider
import java.io.File

/**
 * storageDirectory defaults to null. experimentApiKey is not a constructor argument, so it stays
 * null on every instance.
 */
class IdentityConfiguration(
    instanceName: String,
    apiKey: String?,
    identityStorageProvider: IdentityStorageProvider,
    storageDirectory: File? = null,
    logger: Logger?,
) {
    val instanceName: String
    val apiKey: String?
    val experimentApiKey: String? = null
    val identityStorageProvider: IdentityStorageProvider
    val storageDirectory: File?
    val logger: Logger?

    init {
        this.instanceName = instanceName
        this.apiKey = apiKey
        this.identityStorageProvider = identityStorageProvider
        this.storageDirectory = storageDirectory
        this.logger = logger
    }

    /**
     * Providers, directories and loggers are compared with their own equals, so whether two
     * configurations match depends on how those types define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdentityConfiguration) {
            return false
        }

        val config: IdentityConfiguration = other
        if (instanceName != config.instanceName) {
            return false
        }
        if (apiKey != config.apiKey) {
            return false
        }
        if (experimentApiKey != config.experimentApiKey) {
            return false
        }
        if (identityStorageProvider != config.identityStorageProvider) {
            return false
        }
        if (storageDirectory != config.storageDirectory) {
            return false
        }
        if (logger != config.logger) {
            return false
        }

        return true
    }

    /**
     * Folds each field with the usual 31 multiplier and takes 0 for a null. For example, with
     * instance name hash h and a null apiKey, the second step gives 31*h + 0 = 31*h.
     */
    override fun hashCode(): Int {
        var result = instanceName.hashCode()
        result = 31 * result + (if ((apiKey == null)) 0 else apiKey.hashCode())
        result = 31 * result + (if ((experimentApiKey == null)) 0 else experimentApiKey.hashCode())
        result = 31 * result + identityStorageProvider.hashCode()
        result = 31 * result + (if ((storageDirectory == null)) 0 else storageDirectory.hashCode())
        result = 31 * result + (if ((logger == null)) 0 else logger.hashCode())
        return result
    }

    /**
     * Null fields print as the word null through string concatenation.
     */
    override fun toString(): String {
        return ("IdentityConfiguration(instanceName=" +
                instanceName +
                ", apiKey=" +
                this.apiKey +
                ", experimentApiKey=" +
                this.experimentApiKey +
                ", identityStorageProvider=" +
                identityStorageProvider +
                ", storageDirectory=" +
                this.storageDirectory +
                ", logger=" +
                logger +
                ")"
                )
    }
}
