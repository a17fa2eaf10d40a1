/*
 * Wraps a CarealotConfig as an HttpClientConfigProvider; the class declares no members of its own.
 */
package unnamed

internal class CarealotConfigProvider(
    private val carealotConfig: CarealotConfig
): HttpClientConfigProvider
