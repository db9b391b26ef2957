package com.rentavo.data.manager

/**
 * Thrown when an edit of the DataStore fails.
 */
internal data class CoroutineDataStoreEditorException(
  override val message: String,
  override val cause: Throwable
) : Exception(message, cause)
