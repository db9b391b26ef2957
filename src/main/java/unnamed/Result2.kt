/*
 * Boxes a raw result value in which a Failure2 instance stands for failure and anything else,
 * including null, stands for success. The companion helpers work on unboxed values; for example,
 * valueOrNull(failure) gives null, and exceptionOrNull(42) gives null.
 */
package unnamed

class Result2(val value: Any?) {

  public companion object {
    @JvmStatic
    public fun exceptionOrNull(value: Any?): Throwable? {
      val failure: Failure2?
      if (value is Failure2) failure = value else failure = null
      return if (failure == null) null else failure.exception
    }

    @JvmStatic
    public fun valueOrNull(value: Any?): Any? {
      return if (value is Failure2) null else value
    }
  }

  public override fun equals(other: Any?): Boolean {
    return other is Result2 && this.value == other.value
  }

  public override fun hashCode(): Int {
    return if (this.value == null) 0 else this.value.hashCode()
  }

  public override fun toString(): String {
    return if (value is Failure2) this.value.toString() else "Value(" + this.value + ")"
  }
}
