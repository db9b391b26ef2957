package unnamed

/** Handed to the home screen as the app's preferences; the home calls none of its members yet. */
class AppPreferences
