package com.rentavo.avatar.ml.engine.api

import java.util.concurrent.CancellationException

/** Generation stopped before it finished: it was cancelled, or its input ran out. */
class GenerationAborted : CancellationException("avatar generation aborted")
