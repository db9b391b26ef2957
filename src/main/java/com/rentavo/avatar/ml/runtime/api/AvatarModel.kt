package com.rentavo.avatar.ml.runtime.api

/** The models of an avatar model set; [kind] names the model in its files, plans and logs. */
enum class AvatarModel(val kind: String) {
    WHISPER_ENCODER("whisper_encoder"),
    EMBED_AUDIO("embed_audio"),
    DENOISE_STEP("denoise_step"),
    FACE_DECODER("face_decoder"),
}
