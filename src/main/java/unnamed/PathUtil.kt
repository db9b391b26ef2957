package unnamed

import okio.ByteString

object PathUtil {
    val SLASH: ByteString = ByteStrings.encodeUtf8("/")
    val BACKSLASH: ByteString = ByteStrings.encodeUtf8("\\")
    val SLASH_BACKSLASH: ByteString = ByteStrings.encodeUtf8("/\\")
    val DOT: ByteString = ByteStrings.encodeUtf8(".")
    val DOT_DOT: ByteString = ByteStrings.encodeUtf8("..")

    /**
     * Resolves [other] against this path. [other] is returned unchanged if it has a root or a volume letter.
     */
    fun FilePath.resolve(other: FilePath, normalize: Boolean): FilePath {
        if (rootLength(other) != -1 || other.volumeLetter != null) return other

        // The separator comes from this path, else from other, else the platform default.
        var typePrefix = rootOf(this) ?: rootOf(other) ?: separatorOf(FilePath.separator)

        val canonical = SegmentBuffer().apply {
            write(this@resolve.bytes)

            // No separator is added after an empty path, so "" resolved with "a" gives "a".
            if (size > 0L) write(typePrefix)

            // A trailing separator in this path doubles up here, but empty segments are dropped
            // when the path is built.
            write(other.bytes)
        }.toFilePath(normalize)

        return canonical
    }

    /**
     * Returns the separator found in the path, or null if it contains none.
     */
    fun rootOf(path: FilePath): ByteString? {
        return when {
            // Slash wins whenever present, even if a backslash comes first: "a\b/c" gives SLASH.
            path.bytes.indexOf(SLASH) != -1 -> SLASH
            path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
            else -> null
        }
    }

    /**
     * Returns the length of the path's root, or -1 if this path is relative.
     *
     * - absolute path on Linux and macOS filesystems: 1
     * - absolute path on Windows hard drives: 3
     * - UNC path on Windows filesystems: index of the separator after the server name, or the whole length
     */
    fun rootLength(path: FilePath): Int {
        return with(path) {
            when {
                bytes.size == 0 -> -1 // Path length is 0: not root
                bytes[0] == '/'.code.toByte() -> 1 // Linux and macOS absolute path: root
                bytes[0] == '\\'.code.toByte() -> { // Windows UNC path
                    if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
                        // For "\\server\share" this is 8, the backslash after the server name.
                        val nextSlash: Int = bytes.indexOf(BACKSLASH.m(), 2)
                        if (nextSlash == -1) bytes.size else nextSlash
                    } else {
                        // Rooted path without a drive, like `\foo`
                        1
                    }
                }
                // Only a backslash counts after the colon: "C:\" has length 3, "C:/" is relative.
                bytes.size > 2 && bytes[1] == ':'.code.toByte() &&
                    bytes[2] == '\\'.code.toByte() &&
                    (bytes[0].toInt().toChar() in 'a'..'z' || bytes[0].toInt().toChar() in 'A'..'Z') -> 3 // Windows hard drive.
                else -> -1 // Not root
            }
        }
    }

    /**
     * Create a path from this buffer.
     *
     * Leading separators collapse to one, or to two for a path starting with two or more backslashes.
     * Empty and "." segments are dropped. With [normalize], ".." removes the preceding segment; ".." right
     * after a root is always dropped. An empty result becomes ".".
     */
    fun SegmentBuffer.toFilePath(normalize: Boolean): FilePath {
        val inner = SegmentBuffer().also { result ->
            val rbuffer = this@toFilePath

            // Skip over the leading separators, remembering the first one.
            var beginningOfFirstSegment = 0
            var leadingSeparator: ByteString? = null
            while (rbuffer.rangeEquals(0L, SLASH) || rbuffer.rangeEquals(0L, BACKSLASH)) {
                val byte = rbuffer.readByte()
                if (leadingSeparator == null) {
                    leadingSeparator = separatorOf(byte)
                }
                beginningOfFirstSegment++
            }

            // Two or more leading backslashes mark a UNC path and keep two; "//a" keeps one slash.
            val requiresSlashes = beginningOfFirstSegment >= 2 && leadingSeparator == BACKSLASH
            if (requiresSlashes) {
                result.write(leadingSeparator!!)
                result.write(leadingSeparator)
            } else if (beginningOfFirstSegment > 0) {
                result.write(leadingSeparator!!)
            } else {
                // A relative path uses its first separator for joining segments, or the platform
                // one if it has none.
                val bytesIn = rbuffer.indexOfElement(SLASH_BACKSLASH)
                if (leadingSeparator == null) {
                    leadingSeparator =
                        if (bytesIn == -1L) separatorOf(FilePath.separator) else separatorOf(rbuffer.getByte(bytesIn))
                }
                if (leadingSeparator == BACKSLASH && rbuffer.size >= 2L && rbuffer.getByte(1L) == ':'.code.toByte()) {
                    val c = rbuffer.getByte(0L).toInt().toChar()
                    if (c in 'a'..'z' || c in 'A'..'Z') {
                        // "C:\x" copies the three-byte prefix "C:\"; "C:x" copies only "C:".
                        if (bytesIn == 2L) {
                            result.writeFrom(rbuffer, 3L)
                        } else {
                            result.writeFrom(rbuffer, 2L)
                        }
                    }
                }
            }

            // A drive prefix counts as absolute, so ".." cannot climb above "C:".
            val absolute = result.size > 0L
            val segments = ArrayList<ByteString>()

            while (!rbuffer.exhausted()) {
                val nextSegmentIndex = rbuffer.indexOfElement(SLASH_BACKSLASH)
                val segment: ByteString = if (nextSegmentIndex == -1L) {
                    rbuffer.readByteString(rbuffer.size)
                } else {
                    val result = rbuffer.readByteString(nextSegmentIndex)
                    // Consumes the separator so the next segment starts after it; with normalize,
                    // "a/./b//../c" becomes "a/c".
                    rbuffer.readByte()
                    result
                }
                if (segment == DOT_DOT) {
                    if (absolute && segments.isEmpty()) {
                        // Omit ".." after root.
                        continue
                    }
                    if (!normalize || !absolute && (segments.isEmpty() || segments.last() == DOT_DOT)) {
                        // Preserve ".." when not normalizing, at start of relative path or after another "..".
                        segments.add(segment)
                        continue
                    }
                    if (requiresSlashes && segments.size == 1) {
                        // Keep the first segment of a UNC path.
                    } else {
                        segments.removeLastOrNull()
                    } // Discard ".." and preceding segment.
                } else if (segment == DOT || segment == ByteString.EMPTY) {
                    // No-op.
                } else {
                    segments.add(segment)
                }
            }

            for (i in segments.indices) {
                if (i > 0) result.write(leadingSeparator)
                result.write(segments[i])
            }

            if (result.size == 0L) result.write(DOT)
        }

        return FilePath(inner.readByteString(inner.size))
    }

    fun separatorOf(byte: Byte): ByteString = when (byte) {
        '/'.code.toByte() -> SLASH
        '\\'.code.toByte() -> BACKSLASH
        else -> ArgumentChecks.fail("not a directory separator: $byte")
    }

    fun separatorOf(char: String): ByteString {
        return when (char) {
            "/" -> SLASH
            "\\" -> BACKSLASH
            else -> ArgumentChecks.fail("not a directory separator: $char")
        }
    }
}
