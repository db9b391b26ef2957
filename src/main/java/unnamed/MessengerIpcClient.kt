/*
 * Several constructors set up unrelated roles on the same four fields. As a messaging client,
 * instance1 holds the application context, secondary an executor and tertiary the current
 * MessengerConnection, and enqueue replaces that connection whenever it refuses a request. As a
 * reference-counted holder, state1 counts users, and the last release() quits the HandlerThread in
 * tertiary under a lock on instance1. As a navigation helper, instance1 is a DestinationGraph and
 * secondary an IntSparseArray of destinations, which findNode and collectResults walk both down
 * into child graphs and up to parents. getInstance creates one shared messaging client on first
 * use.
 */
package unnamed

import android.content.Context
import android.os.HandlerThread
import android.util.Log
import com.google.android.gms.internal.cloudmessaging.zze
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MessengerIpcClient {
    /**
     * Starts at 1 for the messaging client; release() treats it as a count that must stay
     * positive.
     */
    var state1: Int = 0
    val instance1: Any
    var secondary: Any? = null
    var tertiary: Any? = null

    constructor(
        context: Context,
        executor3: ScheduledExecutorService,
    ) {
        // The connection needs this client, so it is created before the remaining fields are set.
        this.tertiary = MessengerConnection(this)
        this.state1 = 1
        this.secondary = executor3
        // The application context is stored, not the context passed in.
        this.instance1 = context.applicationContext
    }

    constructor(state: Int, tertiary: String, instance1: ArrayList<*>, secondary: ArrayList<*>) {
        this.state1 = state
        this.tertiary = tertiary
        this.instance1 = instance1
        this.secondary = secondary
    }

    constructor(state: Int, first: DoubleArray, second: DoubleArray, third: DoubleArray, fourth: DoubleArray, fifth: DoubleArray) {
        this.state1 = state
        this.instance1 = first
        this.secondary = fourth
        this.tertiary = fifth
    }

    constructor(graph: DestinationGraph) {
        this.instance1 = graph
        // Starts as an empty sparse array with initial capacity 0.
        this.secondary = IntSparseArray(0)
    }

    constructor() {
        this.instance1 = Any()
        this.secondary = null
        this.tertiary = null
        this.state1 = 0
    }

    fun release() {
        synchronized(this.instance1) {
            // Calling release() more times than the count allows fails this check before any
            // decrement.
            Assertions.checkState(this.state1 > 0)
            // Example: with a count of 2, the first call leaves 1 and changes nothing else, and
            // the second call quits the thread.
            if (--this.state1 == 0) {
                val d = this.tertiary as HandlerThread?

                if (d != null) {
                    d.quit()
                    this.tertiary = null
                    this.secondary = null
                }
            }
        }
    }

    fun enqueue(request: IpcRequest<*>): Task<*> {
        synchronized(this) {
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                Log.d("MessengerIpcClient", "Queueing ".plus(request))
            }
            // Synchronizing on this means only one caller at a time can check or swap the
            // connection. When the current connection rejects the request, a new one takes its
            // place and receives the request.
            if (! (this.tertiary as MessengerConnection).trySend(request)) {
                val connection = MessengerConnection(this)
                this.tertiary = connection
                connection.trySend(request)
            }
            return request.completion.task
        }
    }

    /**
     * Searches this graph's own destinations first, then child graphs, then the parent chain. The
     * graph it came from is passed along as excluded, so no step walks straight back the way it
     * came.
     */
    fun findNode(id: Int, excluded: Destination?, reference: Destination?, searchChildren: Boolean): Destination? {
        val graph = this.instance1 as DestinationGraph
        val nodes = this.secondary as IntSparseArray
        var found: Destination? = SparseArrays.get(nodes, id) as Destination?

        if (reference != null) {
            // With a reference, a direct hit counts only if it is that same destination under the
            // same parent; otherwise the search goes on as if nothing was found.
            if (found != null && found == reference && found.parent == reference.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        if (searchChildren) {
            val iterator = IteratorSequences.asIterable(SparseValueIterator(nodes, 3.toByte())).iterator()
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                val child = iterator.next() as Destination
                // Children that are not graphs, and the excluded graph, are skipped. Passing this
                // graph as excluded stops the child from climbing back up into it.
                found = if (child is DestinationGraph && child != excluded) child.impl.findNode(id, graph, reference, true) else null
            } while (found == null)
        }
        if (found == null) {
            val parent = graph.parent
            if (parent != null && parent != excluded) {
                // The parent gets this graph as excluded, so it does not search back down into it.
                return parent.impl.findNode(id, graph, reference, searchChildren)
            }
            return null
        }
        return found
    }

    fun collectResults(bestMatch: DestinationMatch?, request: MatchRequest, searchParent: Boolean, excluded: Destination): DestinationMatch? {
        val graph = this.instance1 as DestinationGraph
        val list = ArrayList<DestinationMatch>()
        for (child in graph) {
            // The excluded child is skipped, so a caller coming up from a child does not get that
            // child matched again.
            val childMatch = if (child == excluded) null else child.match(request)
            if (childMatch != null) list.add(childMatch)
        }
        val bestChildMatch = list.maxOrNull()
        val parent = graph.parent
        // Picks the largest of the given best match, the best child match and the parent's match
        // with this graph excluded, ignoring nulls. Returns null when all three are null.
        return listOfNotNull(bestMatch, bestChildMatch, if (parent != null && searchParent && parent != excluded) parent.matchExcluding(request, graph) else null).maxOrNull()
    }

    companion object {
        /** Used when obtaining a reference to the singleton instance.  */
        @JvmField
        var instance: MessengerIpcClient? = null

        /**
         * Returns the singleton instance of [MessengerIpcClient].
         */
        @JvmStatic
        fun getInstance(context: Context): MessengerIpcClient {
            // Locking on the class object ensures that callers racing on the first call build only
            // one client.
            synchronized(MessengerIpcClient::class.java) {
                var client = instance
                if (client == null) {
                    zze.zza()
                    // A single worker thread, wrapped with unconfigurableScheduledExecutorService
                    // so holders of the executor cannot cast it back and change its settings.
                    val scheduledExecutorServiceNewScheduledThreadPool =
                        Executors.newScheduledThreadPool(
                            1,
                            NamedThreadFactory("MessengerIpcClient")
                        )

                    client =
                        MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(
                            scheduledExecutorServiceNewScheduledThreadPool
                        )
                        )
                    instance = client
                }
                return client
            }
        }
    }
}
