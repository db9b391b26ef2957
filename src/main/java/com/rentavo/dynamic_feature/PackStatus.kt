package com.rentavo.dynamic_feature

/** A pack's delivery status; the ordinal is the status code the delivery service reports. */
enum class PackStatus {
    UNKNOWN, PENDING, DOWNLOADING, TRANSFERRING, COMPLETED, FAILED, CANCELED, WAITING_FOR_WIFI,
    NOT_INSTALLED, REQUIRES_USER_CONFIRMATION;

    companion object {
        /** Codes 0..9 map one to one; any other code is UNKNOWN. */
        fun of(code: Int): PackStatus = entries.getOrElse(code) { UNKNOWN }
    }
}
