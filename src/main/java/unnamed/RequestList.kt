package unnamed

import android.os.Handler
import com.facebook.GraphRequest as Request
import java.util.AbstractList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A mutable list backed by requests; every list operation reads or writes that array.
 */
class RequestList : AbstractList<Request> {
    companion object {
        /**
         * Shared by every instance in the process, so each list gets a distinct id.
         */
        val idCounter = AtomicInteger()
    }

    interface Callback {
        fun onRequest(list: RequestList)
    }

    interface FinishListener : Callback {
        fun onFinished()
    }

    var handler: Handler? = null

    /**
     * Ids start at "1" and increase by one per new list.
     */
    val _id = idCounter.incrementAndGet().toString()

    val pending = ArrayList<Any?>()

    val requests: ArrayList<Request>

    /**
     * Copies the given collection, so later changes to the argument do not reach this list.
     */
    constructor(requests: Collection<Request>) {
        this.requests = ArrayList(requests)
    }

    constructor(vararg requests: Request) {
        this.requests = ArrayList(requests.asList())
    }

    override val size: Int
        get() = requests.size

    override fun get(index: Int): Request {
        return requests[index]
    }

    override fun add(element: Request): Boolean {
        return requests.add(element)
    }

    override fun add(index: Int, element: Request) {
        requests.add(index, element)
    }

    override fun set(index: Int, element: Request): Request {
        return requests.set(index, element)
    }

    override fun removeAt(index: Int): Request {
        return requests.removeAt(index)
    }

    override fun clear() {
        requests.clear()
    }

    override fun remove(element: Request): Boolean {
        // The AbstractList versions search through get and size, so they see the backing requests.
        return super.remove(element)
    }

    override fun contains(element: Request): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Request): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Request): Int {
        return super.lastIndexOf(element)
    }
}
