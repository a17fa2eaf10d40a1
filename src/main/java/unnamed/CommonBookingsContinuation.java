package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/**
 * Saved locals of the suspending prescriptionItems call between its suspension points.
 */
@DebugMetadata(c = "se.elnefen.overview.repository.CategoriesRepository", f = "CategoriesRepository.kt", l = 64, m = "getCommonBookings")
public final class CommonBookingsContinuation extends ContextContinuation {
   public Object result;
   public int label;
   public AppointmentFilter query;
   public CategoriesRepository repository;
   public ArrayList bookings;
   public final CategoriesRepository owner;

  public CommonBookingsContinuation(CategoriesRepository owner, Continuation<? super CommonBookingsContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

   @Override
   public final Object invokeSuspend(@NotNull Object value) {
      this.result = value;
      // The sign bit of label marks a resume. prescriptionItems is re-entered with this
      // continuation and null arguments.
      this.label |= 0x80000000;
      return this.owner.prescriptionItems(null, null, null, this);
   }
}
