package com.rentavo.dynamic_feature

/** The avatar's model packs; each is delivered as the "avatar_models" AI pack. */
enum class ModelPack { AVATAR_MODELS }
