/*
 * Pairs an optional resource id with a flag saying whether it was resolved.
 */
package unnamed

data class AvatarPlaceholderState(val res: Int?, val resolved: Boolean)
