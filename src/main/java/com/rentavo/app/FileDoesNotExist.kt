/*
 * Exception that carries the missing file's path and repeats it in its message.
 */
package com.rentavo.app

data class FileDoesNotExist(
    val filePath: String
) : Exception("File does not exist: $filePath")
