package unnamed

import com.rentavo.avatar.integration.core.api.AvatarSurface

/**
 * Mounts the avatar a surface shows: a session with its renderer, or null when none could be
 * mounted.
 */
interface AvatarHandleFactory {
    suspend fun createHandle(scope: ChatScope, surface: AvatarSurface): AvatarHandle?

    /** Whether [handle] no longer matches the avatar kind now selected. */
    suspend fun isStale(handle: AvatarHandle): Boolean

    /** The drawable shown while the avatar loads, or null for none. */
    suspend fun placeholderRes(): Int?
}
