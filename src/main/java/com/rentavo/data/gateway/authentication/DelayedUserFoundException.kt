/*
 * Exception that carries an attempt count. Equality, hash and text depend only on attempts, so two
 * instances with equal counts compare equal.
 */
package com.rentavo.data.gateway.authentication

class DelayedUserFoundException(val attempts: Int) : Exception("Firebase user found after $attempts attempts") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelayedUserFoundException) return false
        if (attempts != other.attempts) return false
        return true
    }

  override fun hashCode(): Int = attempts.hashCode()
  override fun toString(): String = "DelayedUserFoundException(attempts=$attempts)"
}
