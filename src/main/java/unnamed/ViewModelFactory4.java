/*
 * Builds a ConversationListModel for Koin. When invoked with a Scope and a ParametersHolder, it
 * resolves an ErrorMapper, a RecentMedicinesStore, a ChatBotRepository and a SavedStateHandle from
 * that scope by class. It then passes all four to the constructor. Each result of get is cast to
 * the type the constructor expects.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class ViewModelFactory4 extends Lambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Each lookup passes no qualifier and no parameters, so it asks the scope for the
        // unqualified binding of that class.
        Object obj3 = viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null);
        Object obj5 = viewModel.get(Reflection.getOrCreateKotlinClass(RecentMedicinesStore.class), null, null);
        Object obj6 = viewModel.get(Reflection.getOrCreateKotlinClass(ChatBotRepository.class), null, null);
        SavedStateHandle stateHandle = (SavedStateHandle) viewModel.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null);
        return new ConversationListModel((ErrorMapper) obj3, (RecentMedicinesStore) obj5, (ChatBotRepository) obj6, stateHandle);
    }

    /**
     * The arity passed to Lambda is the function's parameter count, two for Function2.
     */
    public ViewModelFactory4(int arity) {
        super(arity);
    }
}
