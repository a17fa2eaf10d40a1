/*
 * Keeps the suspended state of postListingData on the patient listing service. That state is the
 * resume label, the last result, and the string, list, response and clinic values saved across a
 * suspension point. On resume it calls postListingData again with this object and wraps any
 * outcome that did not suspend in a ResultHolder.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import se.elnefen.clinic.service.models.ClinicData;
import se.elnefen.clinic.service.models.InitiateListingResponse;

@DebugMetadata(c = "se.elnefen.listing.enlist.start.StartListingLogic", f = "StartListingLogic.kt", l = 135, m = "onAutoSignMode-BWLJW6A")
public final class OnAutoSignModeContinuation extends ContinuationImpl {
   public String savedString;
   public Object result;
   public int label;
   public List savedList;
   public InitiateListingResponse savedResponse;
   public ClinicData savedClinic;
   public final PatientListingService service;

   public OnAutoSignModeContinuation(PatientListingService service, Continuation<? super OnAutoSignModeContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit on label marks a resumption, letting postListingData tell it apart from a
      // fresh call and read its state from these fields instead of from the null arguments.
      this.label |= Integer.MIN_VALUE;
      Object outcome = PatientListingService.postListingData(this.service, null, null, null, this);
      // The suspension marker must pass through unwrapped so that the caller suspends as well.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new ResultHolder<>(outcome);
   }
}
