/*
 * Shared Compose body that draws CategoryListContent with its arguments left null, and skips
 * itself when nothing changed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose
public final class CategoryListLambda extends Lambda implements Function2 {
    public static final CategoryListLambda instance = new CategoryListLambda(2);

    // Constructor
    public CategoryListLambda(int p0) {
        super(p0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();
        // With changed flags 2, 2 & 11 is 2, so a skipping composer jumps to the group end. Flags
        // 3 give 3 and always recompose.
        if ((i & 11) != 2 || !composer.getSkipping()) { // Check for recomposition
            CategoryListScreenKt.CategoryListContent(null, null, null, null, composer, 0, 15);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
