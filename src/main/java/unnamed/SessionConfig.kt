package unnamed

/**
 * The settings of the avatar's stream sessions, which the stream session factory
 * ([com.rentavo.avatar.ml.core.impl.session.MlSession]) is given (one for the app, AppComponent's).
 * What they hold is known from no file: nothing reads them yet.
 */
class SessionConfig
