package unnamed

/** A league participant as the backend sends it. */
abstract class UserDtoBase {
    abstract val isUser: Boolean
    abstract val imageUrl: String
    abstract val name: String
    abstract val isActive: Boolean
    abstract val isGhost: Boolean
    abstract val stars: Int
}
