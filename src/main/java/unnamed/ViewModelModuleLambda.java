/*
 * Koin definition that builds a BookingViewModel from a Scope. Each of the seven dependencies is
 * resolved by its Kotlin class, with no qualifier and no parameters, and the parameters argument
 * passed to invoke is ignored. Resolution happens on every invocation, so the scope's own
 * definitions decide whether the instances are shared.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelModuleLambda extends Lambda implements Function2 {

        @Override
        public final Object invoke(Object scopeObject, Object parameters) {
            Scope scope = (Scope) scopeObject;
            // Dependencies are resolved in constructor order. If any one lacks a definition,
            // scope.get fails and no view model is created.
            return new BookingViewModel((BookingRepository) scope.get(Reflection.getOrCreateKotlinClass(BookingRepository.class), null, null),
                    (StaffProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(StaffProfileRepository.class), null, null),
                    (ChatBotDataRepository) scope.get(Reflection.getOrCreateKotlinClass(ChatBotDataRepository.class), null, null),
                    (SdkServiceImpl) scope.get(Reflection.getOrCreateKotlinClass(SdkServiceImpl.class), null, null),
                    (ErrorMapper) scope.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null),
                    (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
                    (SavedStateHandle) scope.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null));
        }

        /**
         * The arity is passed to Lambda. invoke takes 2 arguments.
         */
        public ViewModelModuleLambda(int i) {
            super(i);
        }
    }
