/*
 * Abstract subtype of RequestTask that adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractRequestTask extends RequestTask {
}
