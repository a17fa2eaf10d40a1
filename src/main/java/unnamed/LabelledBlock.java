/*
 * Property-writing function: given a PropertyWriter, it sets the stored label and stores under
 * PropertyType.VALUE a PropertyValue whose first argument is null and whose second is a
 * BlockLambda built from 1 and the stored block.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LabelledBlock extends Lambda implements Function1 {
    public final Function0<Unit> block;
    public final String label;

    public LabelledBlock(String str, Function0<Unit> function) {
        super(1);
        this.label = str;
        this.block = function;
    }

    @Override
    public final Object invoke(Object obj) {
        PropertyWriter propertyWriter = (PropertyWriter) obj;
        PropertyWriters.setLabel(propertyWriter, this.label);
        propertyWriter.set(PropertyType.VALUE, new PropertyValue<>(null, new BlockLambda(1, this.block)));
        return Unit.INSTANCE;
    }
}
