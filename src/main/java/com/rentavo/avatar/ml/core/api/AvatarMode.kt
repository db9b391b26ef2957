package com.rentavo.avatar.ml.core.api

/** What the avatar shows: its idle loop, or talking frames for an utterance. */
enum class AvatarMode { Idle, Talking }
