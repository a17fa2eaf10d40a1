/*
 * Plays three roles over one untyped object, casting it to whatever each method needs: curve
 * evaluation over a PiecewiseCurve, a camera-idle callback that removes a Function2 from the
 * shared registry, and registration delegated to RemoteConfigRegistrar. An instance must hold the
 * type its called method expects, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ListenerAdapter2 implements MapWrapper.IdleListener, Evaluator, Registrar {

	public final Object listenerManager;

	public ListenerAdapter2(Object listenerManager) {
		this.listenerManager = listenerManager;
	}


	@Override
	public double evaluate(double f) {
		PiecewiseCurve curve = (PiecewiseCurve) listenerManager;

		double g;
		// With threshold 1, slope 2, scale 1, offset 0 and exponent 2, input 0.5 gives 1.0 and
		// input 3 gives 9.
		if (f >= curve.threshold) {
			g = StrictMathHolder.pow((curve.scale * f) + curve.offset, curve.exponent);
		} else {
			g = f * curve.slope;
		}
		return g;
	}


	public void onCameraIdle() {
		Function2 function2 = (Function2) listenerManager;

		synchronized (ListenerRegistry.LOCK) {
			// Replaces the list under the lock with a new one; Kotlin's minus drops only the first
			// matching occurrence.
			ListenerRegistry.listeners = CollectionsKt.minus((Iterable) ListenerRegistry.listeners, function2);
			Unit unit = Unit.INSTANCE;
		}
	}

	public Object register(RegistrationContext context2) {
		return RemoteConfigRegistrar.Code((RegistrarHost) listenerManager, context2);
	}

	private static final class StrictMathHolder {
		static double pow(double base, double exponent) {
			return Math.pow(base, exponent);
		}
	}
}
