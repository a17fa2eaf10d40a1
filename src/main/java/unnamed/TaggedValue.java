/*
 * Pairs a value, cast unchecked to T, with an int tag; flags go to TaggedBase.
 */
package unnamed;

public final class TaggedValue<T> extends TaggedBase<T>
{
	public final T value;
	public final int tag;

	public TaggedValue(final int tag, final int flags, final Object value)
	{
		super(flags);
		this.value = (T) value;
		this.tag = tag;
	}
}
