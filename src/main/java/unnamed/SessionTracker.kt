package unnamed

/** Handed to the home screen as the home's session tracking; the home calls none of its members yet. */
class SessionTracker
