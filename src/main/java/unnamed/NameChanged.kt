/*
 * Form event carrying a new name string; only code in the same module can construct it.
 */
package unnamed

data class NameChanged internal constructor(val value: String) : FormEvent
