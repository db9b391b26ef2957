/*
 * Internal exception built from a message alone, with no cause attached.
 */
package com.rentavo.dynamic_feature

internal class UserRejectedException(msg: String) : Exception(msg)
