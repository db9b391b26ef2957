/*
 * Exception whose message names the resource that could not be found.
 */
package com.rentavo.chat_core.rentavo_face.dynamic_feature

data class VisemeApiResNotFoundException(
    val resName: String,
) : Exception("Resource not found: $resName")
