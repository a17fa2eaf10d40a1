/*
 * Koin definition lambda whose output is chosen by the stored index: 0 builds a
 * CallNotificationHelper and any other value builds a SocketConnectionViewModel. Each branch takes
 * one dependency from the definition parameters and the rest from the scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactoryLambda extends Lambda implements Function2 {
	public final int i;

	public ModuleFactoryLambda(int i, int i2) {
		// The first argument goes to Lambda as its arity; the second is kept as the branch
		// selector.
		super(i);
		this.i = i2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Scope scope2 = (Scope) obj;
		ParametersHolder parameterDI = (ParametersHolder) obj2;
		switch (this.i) {
			case 0: {
				// Context comes from the definition parameters; CarealotApi and
				// ApplicationInfoProvider are resolved from the scope.
				Object obj3 = scope2.get(KoinScopeHelper.resolveClass(scope2, "$this$factory", parameterDI, "it", Context.class), null, null);
				Object obj4 = scope2.get(Reflection.getOrCreateKotlinClass(CarealotApi.class), null, null);
				ApplicationInfoProvider provider = (ApplicationInfoProvider) scope2.get(Reflection.getOrCreateKotlinClass(ApplicationInfoProvider.class), null, null);
				CarealotApi callManager = (CarealotApi) obj4;
				Context context = (Context) obj3;
				return new CallNotificationHelper(context, callManager, provider);
			}
			// Every index other than 0 lands here.
			default: {
				// BannerManager comes from the definition parameters, and SocketClient is resolved
				// from the scope.
				Object obj3 = scope2.get(KoinScopeHelper.resolveClass(scope2, "$this$viewModel", parameterDI, "it", BannerManager.class), null, null);
				SocketClient client = (SocketClient) scope2.get(Reflection.getOrCreateKotlinClass(SocketClient.class), null, null);
				BannerManager lm = (BannerManager) obj3;
				return new SocketConnectionViewModel(lm, client);
			}
		}
	}
}
