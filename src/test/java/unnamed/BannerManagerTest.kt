/*
 * Tests BannerManager with a CarealotApi proxy that answers null to every call, adding and
 * removing banners and checking the set that stateFlow shows.
 */
package unnamed

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class BannerManagerTest {
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, _, _ -> null } as CarealotApi

    @Test
    fun onlyTheHighestPriorityBannersAreShown() {
        val manager = BannerManager(carealot)
        manager.addBanner(BannerManager.Banner.NetworkOffline)
        manager.addBanner(BannerManager.Banner.ClosingSoon)
        assertEquals(setOf(BannerManager.Banner.NetworkOffline, BannerManager.Banner.ClosingSoon), manager.stateFlow.value)
        manager.addBanner(BannerManager.Banner.SocketConnection)
        manager.addBanner(BannerManager.Banner.SocketConnection)
        // SocketConnection outranks both earlier banners, so the set shrinks to it alone. Adding
        // it twice still leaves one entry.
        assertEquals(setOf(BannerManager.Banner.SocketConnection), manager.stateFlow.value)
        manager.removeBanner(BannerManager.Banner.SocketConnection)
        // Removing it brings back both earlier banners, which were kept while hidden.
        assertEquals(2, manager.stateFlow.value.size)
        manager.removeBanner(BannerManager.Banner.NetworkOffline)
        manager.removeBanner(BannerManager.Banner.ClosingSoon)
        // Once every banner is removed, the set is empty.
        assertEquals(emptySet<BannerManager.Banner>(), manager.stateFlow.value)
    }
}
