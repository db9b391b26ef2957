package unnamed

import java.io.File

/** The files of a model set provisioned into one directory. */
class DirModelFiles(dir: File) : ModelStore by PackModelFiles(listOf(dir))
