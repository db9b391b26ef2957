package com.rentavo.domain.entities

/**
 * Audio file types the app records and plays, by file extension.
 */
enum class AudioMimeType(val extension: String) {
    M4A(".m4a"),
}
