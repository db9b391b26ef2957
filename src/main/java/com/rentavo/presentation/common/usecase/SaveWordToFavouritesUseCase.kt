/*
 * Adds a word to the front of the stored favourites or removes it, doing each read-modify-write
 * under a mutex and returning any thrown failure as a Result.
 */
package com.rentavo.presentation.common.usecase

import favourites.FavouritesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class SaveWordToFavouritesUseCase(
    private val scope: CoroutineScope,
    private val favouritesStore: FavouritesStore,
) {
    /**
     * Keeps concurrent calls from both reading the same list and then overwriting each other's
     * save.
     */
    private val mutex = Mutex()

    public suspend operator fun invoke(word: String, prepend: Boolean): Result<Unit> = runCatching {
        refreshSavedWords(word, prepend)
    }

    private suspend fun refreshSavedWords(word: String, prepend: Boolean) {
        run {
            mutex.withLock {
                val words = favouritesStore.getFavourites()
                // Null from the store counts as an empty list; removing before inserting avoids
                // duplicates, e.g. [b, a] with a prepended gives [a, b].
                val list = words.orEmpty().toMutableList()
                // A saved word moves to the front; otherwise it is dropped.
                if (prepend) {
                    list.remove(word)
                    list.add(0, word)
                } else {
                    list.remove(word)
                }
                favouritesStore.saveFavourites(list.toList())
            }
        }
    }
}
