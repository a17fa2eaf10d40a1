/*
 * Suspend lambda that turns a wrapped result of clinic information into a wrapped result of the
 * mapped clinic. invoke builds a fresh instance bound to the given continuation, stores the
 * incoming result in input, and at once runs invokeSuspend with Unit. invokeSuspend does not
 * suspend. It maps a success with ClinicMappers.toClinic, and it returns a failure result for a
 * null mapping or an upstream failure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import se.elnefen.clinic.models.ClinicInformation;

@DebugMetadata(c = "se.elnefen.listing.enlist.terms.ListingTermsLogic$clinicByIdFlow$1", f = "ListingTermsLogic.kt", l = {}, m = "invokeSuspend")
public final class ClinicInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object input;

    public ClinicInfoLoader() {
        super(0, null);
        throw null;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call keeps the input field separate between calls.
        ClinicInfoLoader clinicInfoLoader = new ClinicInfoLoader(2, continuation);
        clinicInfoLoader.input = obj;
        return (Continuation<Unit>) (Continuation) clinicInfoLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming result's value is rewrapped in a new Result before it is stored as input.
        return ((ClinicInfoLoader) (Object) create(new Result(((Result) obj).value), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; on the invoke path it is Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        Result<ClinicInformation> result = (Result) this.input;
        Object value = result.value;
        Result3 unwrap = ResultHelper.unwrap(value);
        if (unwrap instanceof Result3.Success) {
            Object clinicInfo = ClinicMappers.toClinic((ClinicInformation) ((Result3.Success) unwrap).value);
            if (clinicInfo != null) {
                Result.Companion companion = Result.Companion;
                return new Result(clinicInfo);
            }
            Result.Companion companion2 = Result.Companion;
            return new Result(ResultKt.createFailure(new Exception("Failed ot parse clinic data")));
        }
        // Anything that is neither Success nor Failure throws IllegalResultException.
        if (!(unwrap instanceof Result3.Failure)) {
            throw new IllegalResultException(0);
        }
        // Upstream failures are logged, and their original throwable is carried unchanged into the
        // failure result.
        Logger logger2 = Logger.INSTANCE;
        Throwable th = ((Result3.Failure) unwrap).exception;
        logger2.log("Failed to get listing terms clinics: " + th);
        Result.Companion companion3 = Result.Companion;
        return new Result(ResultKt.createFailure(th));
    }

    public ClinicInfoLoader(int i, Continuation continuation) {
        super(i, continuation);
    }
}
