/*
 * One two-argument lambda class that does one of three jobs, chosen by the switching value fixed
 * at construction. Mode 0 tests whether a nullable point lies outside a rectangle. Modes 1 and 2
 * are Koin definition bodies: each resolves its dependencies from the given Scope and
 * ParametersHolder, then builds a repository or a use case.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class DefinitionFactory
extends Lambda
implements Function2 {
    /**
     * The shared instance runs mode 0, the point-outside-rectangle test.
     */
    public static final DefinitionFactory INSTANCE = new DefinitionFactory(2, 0);
    public final int switching;

    public DefinitionFactory(int arity, int switching) {
        super(arity);
        this.switching = switching;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switching) {
            // Returns false for a null offset. Otherwise it returns true when either coordinate
            // falls outside the rectangle; the edges count as inside. With left 0 and right 100, x
            // = 100 gives false and x = 101 gives true.
            case 0: {
                Dimensions offset = (Dimensions) object;
                IntRect intRect = (IntRect) object2;
                boolean bl = false;
                if (offset != null) {
                    long packedValue = offset.packedValue;
                    if (Dimensions.getX(packedValue) < intRect.left || Dimensions.getX(packedValue) > intRect.right || Dimensions.getY(packedValue) < intRect.top || Dimensions.getY(packedValue) > intRect.bottom) {
                        bl = true;
                    }
                }
                return bl;
            }
            // Builds a StaffProfileRepository from the AccountApi and ChatMessageMapper found in
            // the scope.
            case 1: {
                Scope scope = (Scope) object;
                Object accountApi = scope.get(KoinScopeHelper.resolveClass(scope, "$this$single", (ParametersHolder) object2, "it", AccountApi.class), null, null);
                ChatMessageMapper chatMessageMapper = (ChatMessageMapper) scope.get(Reflection.getOrCreateKotlinClass(ChatMessageMapper.class), null, null);
                return new StaffProfileRepository((AccountApi) accountApi, chatMessageMapper);
            }
            // Every switching value other than 0 and 1 lands here. It builds a SendTextUseCase
            // from five scope lookups, so each of those types must be registered or resolution
            // fails.
            default: {
                Scope scope = (Scope) object;
                Object chatRepository = scope.get(KoinScopeHelper.resolveClass(scope, "$this$factory", (ParametersHolder) object2, "it", ChatRepository.class), null, null);
                Object chatMessageFactory = scope.get(Reflection.getOrCreateKotlinClass(ChatMessageFactory.class), null, null);
                Object chatMessageMapper = scope.get(Reflection.getOrCreateKotlinClass(ChatMessageMapper.class), null, null);
                Object businessHoursService = scope.get(Reflection.getOrCreateKotlinClass(BusinessHoursService.class), null, null);
                ReactiveStore conversationStore = (ReactiveStore) scope.get(Reflection.getOrCreateKotlinClass(ReactiveStore.class), null, null);
                return new SendTextUseCase((ChatRepository) chatRepository, (ChatMessageFactory) chatMessageFactory, (ChatMessageMapper) chatMessageMapper, (BusinessHoursService) businessHoursService, conversationStore);
            }
        }
    }
}
