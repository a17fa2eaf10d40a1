/*
 * Wraps one ResultPayload in a final field.
 */
package unnamed;

public final class FlowValue {
	public final ResultPayload value;

	public FlowValue(ResultPayload value) {
		this.value = value;
	}
}
