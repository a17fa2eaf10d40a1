package unnamed

import se.elnefen.carealot.internal.data.service.entity.BusinessHoursEntity

interface BusinessHoursApi {
    /**
     * The result is wrapped in Result, so callers check for failure instead of catching.
     */
    @Zt0("/business_hours")
    suspend fun fetchBusinessHours(): Result2<BusinessHoursEntity>
}
