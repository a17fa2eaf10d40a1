/*
 * Checks the category repository against a fake API that replays one settable answer and records
 * the cache directive of each call. The first test loads, looks up and refreshes under two
 * locales; the second looks up while the API fails. The default locale is saved at construction
 * and put back after each test.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.service.entity.CategoryEntity

@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryTest {
    private val locale = Locale.getDefault()
    /**
     * Starts as a failure, so a test that never sets a success sees an empty list.
     */
    private var answer: Result2<List<CategoryEntity>> = Result2.Failure("offline")
    private val directives = mutableListOf<String>()
    private val repository = CategoryRepository(object : CategoryApi {
        override suspend fun getCategories(cacheControl: String) = answer.also { directives += cacheControl }
    }, LanguageService())

    private fun category(id: Int, name: String) = CategoryEntity(id, name, priority = 0, staffOnly = false, disabled = false)

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun categoriesLoadSortedAndBypassTheCacheOnlyWhenTheLanguageChanged() = runBlocking {
        Locale.setDefault(Locale.ENGLISH)
        answer = Result2.Success(listOf(category(2, "Skin"), category(1, "Allergy")))
        repository.refreshCategories()
        assertEquals(listOf("Allergy", "Skin"), repository.categoryFlow.first().map { it.name })
        assertEquals("Skin", repository.categoryName(2))
        repository.refreshCategories()
        Locale.setDefault(Locale("sv"))
        repository.refreshCategories()
        // The first refresh and the one after the locale switch send no-cache. The repeat refresh
        // under the same locale sends an empty directive.
        assertEquals(listOf("no-cache", "", "no-cache"), directives)
    }

    @Test
    fun lookupInAnEmptyListRefreshesEachTime() = runBlocking {
        assertNull(repository.getCategoryById(1))
        assertNull(repository.categoryImageUrl(1))
        // With the list still empty, each lookup calls the API once, and both calls bypass the
        // cache.
        assertEquals(listOf("no-cache", "no-cache"), directives)
    }
}
