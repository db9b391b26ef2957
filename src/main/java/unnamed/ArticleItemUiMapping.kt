package unnamed

import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import kotlinx.collections.immutable.toImmutableList

/**
 * The read-and-talk screen's item for a content library article. Each timed word of the audio is
 * found in the text after the previous one, which gives its start index and length for the
 * highlight; a timed word the text does not hold there is left out.
 */
fun Article.toArticleItemUi(): ArticleItemUi {
    var cursor = 0
    val syncPoints = audio.audioSyncPoints.filterIsInstance<WordTiming>().mapNotNull { timing ->
        val index = text.indexOf(timing.word, cursor)
        if (index < 0) return@mapNotNull null
        cursor = index + timing.word.length
        ArticleItemUi.ArticleItemAudioSyncPointsUi(
            timing.start.inWholeMilliseconds,
            timing.end.inWholeMilliseconds,
            timing.word,
            index,
            timing.word.length,
        )
    }
    return ArticleItemUi(
        itemId = id,
        title = title,
        text = text,
        imageUrl = imageUrl,
        opener = opener,
        imageUrlSmall = imageUrlSmall,
        englishLevels = englishLevels.filterNotNull().toImmutableList(),
        interests = interests.filterNotNull().toImmutableList(),
        extractedTopics = extractedTopics.filterNotNull().toImmutableList(),
        audioInfo = ArticleItemUi.ArticleItemAudioUi(audio.audioUrl, syncPoints.toImmutableList()),
    )
}
