package unnamed

/**
 * The avatar frame engine's settings (ProviderFactory3 #11, made beside the default
 * [AvatarRuntimeConfig]): the engine factory's config, which the frame engine is also handed
 * (SwitchingProvider2 #1 and ComponentFactory #0 cast it as AvatarFrameRecorder and FrameSink).
 * It holds nothing, and nothing reads it.
 */
class AvatarEngineConfig
