package unnamed

/** A league participant as the app keeps it. */
abstract class UserBase {
    abstract val isUser: Boolean
    abstract val imageUrl: String
    abstract val name: String
    abstract val isActive: Boolean
    abstract val isGhost: Boolean
    abstract val stars: Int
}
