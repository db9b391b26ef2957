/*
 * Wraps a Retrofit HttpException, keeping errorMessage readable as a property.
 */
package com.rentavo.domain.exceptions

import java.io.IOException

import retrofit2.HttpException

class SsoApiException(val errorMessage: String, cause: HttpException) : IOException(errorMessage, cause)
