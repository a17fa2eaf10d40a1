/*
 * Reads the exercise catalogue from ExerciseVideoRepository over an empty ExerciseApi
 * implementation and checks its six category ids in order and the first category's four program
 * videos.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExerciseVideoRepositoryTest {
    @Test
    fun exerciseCatalogueListsSixCategoriesInOrder() = runBlocking {
        val repository = ExerciseVideoRepository(object : ExerciseApi {})
        val categories = (repository.getExercisesVideos() as Result2.Success).value.categories
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), categories.map { it.id })
        assertEquals(4, categories.first().programVideos.size)
    }
}
