/*
 * A mutable list of GraphRequest that keeps its own ArrayList copy of the given requests. Each
 * instance takes a string id from a counter shared by all instances. Indexed reads and writes go
 * straight to the backing list. remove, contains, indexOf and lastIndexOf defer to AbstractList,
 * which works through get, size and removeAt.
 */
package unnamed

import android.os.Handler
import com.facebook.GraphRequest
import java.util.AbstractList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class RequestList : AbstractList<GraphRequest> {
    companion object {
        /**
         * AtomicInteger keeps ids distinct even when lists are created on several threads.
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
     * incrementAndGet runs before the first read, so the first list gets "1", the next "2", and so
     * on.
     */
    val _id = idCounter.incrementAndGet().toString()

    val pending = ArrayList<Any?>()

    val requests: ArrayList<GraphRequest>

    /**
     * The collection is copied, so later changes to the argument do not reach this list.
     */
    constructor(requests: Collection<GraphRequest>) {
        this.requests = ArrayList(requests)
    }

    constructor(vararg requests: GraphRequest) {
        this.requests = ArrayList(requests.asList())
    }

    override val size: Int
        get() = requests.size

    override fun get(index: Int): GraphRequest {
        return requests[index]
    }

    override fun add(element: GraphRequest): Boolean {
        return requests.add(element)
    }

    override fun add(index: Int, element: GraphRequest) {
        requests.add(index, element)
    }

    override fun set(index: Int, element: GraphRequest): GraphRequest {
        return requests.set(index, element)
    }

    override fun removeAt(index: Int): GraphRequest {
        return requests.removeAt(index)
    }

    override fun clear() {
        requests.clear()
    }

    override fun remove(element: GraphRequest): Boolean {
        return super.remove(element)
    }

    override fun contains(element: GraphRequest): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: GraphRequest): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GraphRequest): Int {
        return super.lastIndexOf(element)
    }
}
