package com.rentavo.chat.protocol

/**
 * Kinds of tutor response, by the type name the server sends.
 */
enum class RentavoResponseType(val kind: String) {
    RentavoResponse("rentavo_response"),
    RentavoCloser("rentavo_closer"),
}
