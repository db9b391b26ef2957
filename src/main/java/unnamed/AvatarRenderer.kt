package unnamed

/**
 * The avatar frame engine's render settings (ProviderFactory3 #11, made beside the default
 * [AvatarRuntimeConfig]): the engine factory's config and the frame engine's frame sink
 * (SwitchingProvider2 #1 and ComponentFactory #0 cast it under those names). What it holds is known
 * from no file: nothing reads it yet.
 */
class AvatarRenderer
