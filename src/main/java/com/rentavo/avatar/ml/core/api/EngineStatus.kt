package com.rentavo.avatar.ml.core.api

/** Where the avatar engine stands, as its controller shows it. */
enum class EngineStatus { Initializing, Idle, Ready, Active, Teardown }
