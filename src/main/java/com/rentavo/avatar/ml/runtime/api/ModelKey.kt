package com.rentavo.avatar.ml.runtime.api

/** A model as the runtime configuration keys its provider overrides and fallbacks. */
enum class ModelKey { WHISPER_ENCODER, EMBED_AUDIO, DENOISE_STEP, FACE_DECODER }
