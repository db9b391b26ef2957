package com.rentavo.avatar.integration.core.api

/** Where the avatar is shown; [kind] is what analytics and the prepare breadcrumb record. */
enum class AvatarSurface(val kind: String) {
    Chat("chat"),
    Quiz("quiz"),
    Personalization("personalization"),
}
