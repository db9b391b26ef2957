package unnamed

/**
 * The avatar frame engine's animator (ProviderFactory3 #10, made beside the default
 * [AvatarRuntimeConfig]; ComponentFactory #0 hands it to the frame engine). What it holds is known
 * from no file: nothing reads it yet.
 */
class AvatarAnimator
