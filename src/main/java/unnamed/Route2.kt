package unnamed

import java.net.InetSocketAddress
import okhttp3.Address
import java.net.Proxy

class Route2(address: Address, proxy: Proxy, socketAddress: InetSocketAddress) {
    /** Returns the address of this route.  */
    val address: Address

    /** Returns the [Proxy] of this route.  */
    val proxy: Proxy

    /** Returns the IP address and port to connect to.  */
    val socketAddress: InetSocketAddress

    init {
        this.address = address
        this.proxy = proxy
        this.socketAddress = socketAddress
    }

    override fun equals(other: Any?): Boolean {
        return other is Route2
           && other.address == address && other.proxy == proxy && other.socketAddress == socketAddress
    }

    /**
     * Uses the same three fields as equals, seeded with 17.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    /**
     * Prints only socketAddress, so routes differing by address or proxy look identical.
     */
    override fun toString(): String = "Route{$socketAddress}"
}
