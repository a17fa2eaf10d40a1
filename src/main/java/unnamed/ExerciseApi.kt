package unnamed

/**
 * Backend of the exercise videos. ExerciseVideoRepository holds it but still serves its catalogue
 * from memory, so no call is declared yet.
 */
interface ExerciseApi
