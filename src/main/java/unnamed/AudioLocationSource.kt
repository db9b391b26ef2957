package unnamed

/** The playback source of an audio clip: a clip at a URL is streamed, a local one read from its file. */
fun LessonLevel.toSource(): ByteSource = when (this) {
    is AudioUrl -> Url(url)
    is AudioPath -> FilePathSource(path)
}
