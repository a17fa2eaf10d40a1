/*
 * A two-argument Kotlin lambda whose work is picked by variant. Variant 0 reads valueAt and
 * variant 1 reads itemAt on an IndexedAccessor at the integer argument. Any other variant treats
 * the receiver as a Koin scope, resolves a BusinessHoursRepository and a ConversationRepository,
 * and builds a BusinessHoursService from them. The two shared instances cover variants 0 and 1
 * only.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class DefinitionCreator extends Lambda implements Function2 {
    public static final DefinitionCreator DEFINITION_CREATOR =
        new DefinitionCreator(2, 0);
    public static final DefinitionCreator FACTORY_CREATOR =
        new DefinitionCreator(2, 1);
    public final int variant;

    public DefinitionCreator(int arity, int variant) {
        // Arity 2 matches Function2's two parameters.
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.variant) {
            case 0:
                // The argument may be any Number: 3L gives index 3, and a long outside int range
                // is truncated by intValue.
                return ((IndexedAccessor) receiver).valueAt(((Number) argument).intValue());
            case 1:
                return ((IndexedAccessor) receiver).itemAt(((Number) argument).intValue());
            default:
                Scope scope = (Scope) receiver;

                // The argument must be DefinitionParams here, or the cast throws before
                // resolution.
                Object businessHoursRepo = scope.resolve(
                    DefinitionHelpers.checkedClassKey(
                        scope,
                        "$this$single",
                        (DefinitionParams) argument,
                        "it",
                        BusinessHoursRepository.class
                    ),
                    null,
                    null
                );

                // Unlike the first lookup, this key is built directly without the receiver and
                // argument names; both lookups pass no qualifier and no parameters.
                ConversationRepository conversationRepo =
                    (ConversationRepository) scope.resolve(ClassKeys.of(ConversationRepository.class), null, null);

                return new BusinessHoursService((BusinessHoursRepository) businessHoursRepo, conversationRepo);
        }
    }
}
