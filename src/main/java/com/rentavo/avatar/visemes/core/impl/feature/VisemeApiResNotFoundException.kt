/*
 * Exception carrying the name of a resource that was not found.
 */
package com.rentavo.avatar.visemes.core.impl.feature

data class VisemeApiResNotFoundException(val resName: String) :
    Exception("Resource not found: $resName")
