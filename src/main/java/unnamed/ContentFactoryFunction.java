/*
 * One-argument Kotlin function that casts its argument to FactoryInput and otherwise ignores it.
 * Each call builds a fresh ContentModelInstance from the stored factory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ContentFactoryFunction extends Lambda implements Function1 {
    public final ContentModel.Factory factory;

    public ContentFactoryFunction(ContentModel.Factory code) {
        super(1);
        this.factory = code;
    }

    @Override
    public final Object invoke(Object value) {
        FactoryInput input = (FactoryInput) value;
        return new ContentModelInstance(factory);
    }
}
