/*
 * Singleton one-argument function that unboxes its argument as a Number and returns null;
 * IntervalContent.Item uses it as the default type lookup.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DefaultItemType extends Lambda implements Function1{
	public DefaultItemType(int i) {
		super(i);
	}

	public final Object invoke(Object obj) {
		((Number) obj).intValue();
		return null;
	}

	public static final DefaultItemType INSTANCE = new DefaultItemType(1);
}
