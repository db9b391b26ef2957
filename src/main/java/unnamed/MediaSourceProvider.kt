package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File

/**
 * Hands a source's media to a player: URLs, files and raw resources as media items, bytes in
 * memory through a progressive source that reads the array. Preloaded media already sits in its
 * own player and is adopted, never loaded again.
 */
class MediaSourceProvider {
    fun preload(source: ByteSource, player: ExoPlayer) {
        when (source) {
            is Url -> player.setMediaItem(MediaItem.fromUri(source.value))
            is FilePathSource -> player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(source.path))))
            is ResourceSource -> player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(source.resId)))
            is ByteArraySource -> {
                val bytes = DataSource.Factory { ByteArrayDataSource(source.bytes) }
                player.setMediaSource(ProgressiveMediaSource.Factory(bytes).createMediaSource(MediaItem.fromUri(Uri.EMPTY)))
            }
            else -> throw IllegalArgumentException("No media to load for $source")
        }
    }
}
