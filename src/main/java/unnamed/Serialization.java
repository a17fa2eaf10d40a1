package unnamed;

/**
 * A serialized key that a KeyFactory2 parses; the parsers read no members of it here.
 */
public interface Serialization {
}
