package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A list on ItemList: remove at an index takes that element out of the list and hands it back.
 */
class ItemListTest {
    @Test
    fun removeTakesTheElementOut() {
        val backing = mutableListOf("a", "b", "c")
        val list = object : ItemList<String>() {
            override fun getCount() = backing.size
            override fun get(index: Int) = backing[index]
            override fun removeAt(index: Int) = backing.removeAt(index)
        }
        assertEquals("b", list.removeAt(1))
        assertEquals(listOf("a", "c"), list.toList())
        assertEquals(2, list.size)
    }
}
