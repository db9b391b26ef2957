/*
 * Immutable description of how a recording is written out: minimum file size, extension,
 * directory, file name and RecordingOrigin. Equality, hashing and the text form all cover these
 * five fields in the same order, so configs with equal fields behave alike as map keys.
 */
package unnamed

import com.rentavo.audio.recording.RecordingOrigin

public class AudioOutputConfig(
  minFileSizeBytes: Long,
  fileExtension: String,
  directory: String,
  fileName: String,
  origin: RecordingOrigin
) {
  public final val directory: String

  public final val fileExtension: String

  public final val fileName: String

  public final val minFileSizeBytes: Long

  public final val origin: RecordingOrigin

  init {
    this.minFileSizeBytes = minFileSizeBytes
    this.fileExtension = fileExtension
    this.directory = directory
    this.fileName = fileName
    this.origin = origin
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AudioOutputConfig) {
      return false
    }
    if (this.minFileSizeBytes != other.minFileSizeBytes) {
      return false
    }
    if (this.fileExtension != other.fileExtension) {
      return false
    }
    if (this.directory != other.directory) {
      return false
    }
    if (this.fileName != other.fileName) {
      return false
    }
    return this.origin == other.origin
  }

  public override fun hashCode(): Int {
    // Standard 31-multiplier chain in field order, (((size*31 + ext)*31 + dir)*31 + name)*31 +
    // origin, where Int overflow wraps silently. Reordering the steps changes every hash already
    // stored.
    val sizeHash: Int = java.lang.Long.hashCode(this.minFileSizeBytes)
    val extensionHash: Int = (sizeHash * 31 + this.fileExtension.hashCode()) * 31
    val directoryHash: Int = (extensionHash + this.directory.hashCode()) * 31
    return (directoryHash + this.fileName.hashCode()) * 31 + this.origin.hashCode()
  }

  public override fun toString(): String {
    // Output reads like AudioOutputConfig(minFileSizeBytes=1024, fileExtension=m4a, directory=...,
    // fileName=..., origin=...).
    val builder: StringBuilder = StringBuilder("AudioOutputConfig(minFileSizeBytes=")
    builder.append(this.minFileSizeBytes)
    builder.append(", fileExtension=")
    builder.append(this.fileExtension)
    builder.append(", directory=")
    builder.append(this.directory)
    builder.append(", fileName=")
    builder.append(this.fileName)
    builder.append(", origin=")
    builder.append(this.origin)
    builder.append(')')
    return builder.toString()
  }
}
