package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** The file [name] (a relative path) under this directory, its parent directories made. */
fun File.resolveChildFile(name: String): File = resolve(name).also { it.parentFile?.mkdirs() }

fun <T> T.toStateFlow(): MutableStateFlow<T> = MutableStateFlow(this)
