/*
 * Checked exception with no members of its own beyond Exception.
 */
package unnamed;

public final class ConfigException extends Exception {
}
