/*
 * Builds a CacheManager from a disk cache tied to the application context and a network client,
 * then starts its dispatcher threads. First, any cache or network dispatcher the manager already
 * holds is told to quit and is interrupted. Then one cache dispatcher, and one network dispatcher
 * per slot of networkDispatchers, are created over the manager's shared queues, cache and
 * delivery. A separate helper attaches a suppressed exception through reflection and swallows any
 * failure.
 */
package unnamed

import android.content.Context

import com.rentavo.domain.KeyTakeawayVariant
import com.rentavo.domain.LessonGoalsVariant
import com.rentavo.domain.LessonVariant
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.entities.DismissersDiscountArm
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant

import kotlin.time.Duration.Companion.seconds

object PlatformUtils {
    fun createCache(context: Context): CacheManager {
        val network = NetworkClient(TaggedObject(18.toByte()))
        val applicationContext = context.applicationContext
        val directorySupplier = CacheDirectorySupplier()
        directorySupplier.context = applicationContext
        directorySupplier.directory = null
        val cache = DiskCache(0)
        // The true third argument puts the map in access order, so iteration runs from the least
        // to the most recently used entry.
        cache.entries = LinkedHashMap(16, 0.75f, true)
        cache.totalSize = 0L
        cache.directorySupplier = directorySupplier
        val manager = CacheManager(cache, network)
        // Stop any running dispatchers before starting new ones.
        manager.cacheDispatcher?.let {
            it.quit = true
            it.interrupt()
        }
        for (dispatcher in manager.networkDispatchers) {
            if (dispatcher != null) {
                dispatcher.quit = true
                dispatcher.interrupt()
            }
        }
        val cacheDispatcher = CacheDispatcher(manager.cacheQueue, manager.networkQueue, manager.cache, manager.delivery)
        manager.cacheDispatcher = cacheDispatcher
        cacheDispatcher.start()
        // Each slot in networkDispatchers gets its own started thread, so the array length fixes
        // how many network threads run.
        for (i in manager.networkDispatchers.indices) {
            val dispatcher = NetworkDispatcher(manager.networkQueue, manager.network, manager.cache, manager.delivery)
            manager.networkDispatchers[i] = dispatcher
            dispatcher.start()
        }
        return manager
    }

    fun addSuppressedSafely(first: Throwable, second: Throwable) {
        try {
            val addSuppressed = Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
            addSuppressed.invoke(first, second)
        } catch (e: Exception) {
            // Ignore if addSuppressed is not available or fails for any reason.
        }
    }
}
