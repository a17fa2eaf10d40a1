package unnamed;

/**
 * The serialization class every KeyFactory2 reports.
 */
public final class DefaultSerialization implements Serialization {
}
