/*
 * Holds one shared BaseDecoder instance, created with the value 21.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ApiLevel21Holder extends BaseDecoder {
    @NotNull
    public static final ApiLevel21Holder INSTANCE_21 = new ApiLevel21Holder(21);

    public ApiLevel21Holder(int i) {
        super(i);
    }
}
