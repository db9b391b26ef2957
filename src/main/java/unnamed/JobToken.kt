package unnamed

/**
 * Identity of one transport session: tokens compare by identity only.
 */
class JobToken
