/*
 * Composable three-argument lambda that rebuilds an ItemListScope on each composition. It keeps
 * one scope instance in the composer's remembered slot, empties its item list and lets the stored
 * block fill it again. It then renders the items through the item provider. The first argument is
 * only cast to DropdownScope.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyItemContentBlock extends Lambda implements Function3 {
    public final Function1<ItemListScope, Unit> block;
    public final ItemProvider itemProvider;

    public LazyItemContentBlock(Function1<? super ItemListScope, Unit> block, ItemProvider itemProvider) {
        super(3);
        this.block = (Function1<ItemListScope, Unit>) block;
        this.itemProvider = itemProvider;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        DropdownScope dropdownScope = (DropdownScope) scope;
        Composer composer = (Composer) composerObj;
        // Skips the group only when the changed bits masked with 0x11 equal 16 and the composer
        // allows skipping. Otherwise the content is rebuilt.
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object slot = composer.rememberedValue();
            if (slot == Composer.Companion.getEmpty()) {
                slot = new ItemListScope();
                composer.updateRememberedValue(slot);
            }
            ItemListScope content = (ItemListScope) slot;
            content.items.clear();
            block.invoke(content);
            content.Content(itemProvider, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
