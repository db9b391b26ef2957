package com.rentavo.avatar.ml.core.api

/** The engine's frame producer failed with [cause]. */
class ProducerFailure(val cause: Throwable)
