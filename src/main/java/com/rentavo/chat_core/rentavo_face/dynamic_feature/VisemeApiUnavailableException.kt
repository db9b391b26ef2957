/*
 * Exception signalling that the visemes API is unavailable.
 */
package com.rentavo.chat_core.rentavo_face.dynamic_feature

/**
 * Always carries the same fixed message and no cause.
 */
class VisemeApiUnavailableException : Exception("Visemes api is unavailable")
