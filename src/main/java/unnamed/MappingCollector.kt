package unnamed

/**
 * Flow-ekstensjon som mapper med [MyClinicViewModel.modelMappers] og filtrerer bort alt annet enn [DoctorProfile]
 */
class MappingCollector<T>(
    val upstream: ValueCollector<T>,
    val source: MyClinicViewModel
) : ValueCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Every emitted value must be a ClinicState. Anything else throws ClassCastException.
        val mappedValues = source.modelMappers
            .map(value as ClinicState)
            .filterIsInstance<DoctorProfile>()
        // The cast is unchecked, so downstream receives the filtered list whatever T is.
        upstream.emit(mappedValues as T)
    }
}
