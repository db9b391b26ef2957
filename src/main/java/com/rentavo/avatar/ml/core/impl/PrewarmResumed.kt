package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.impl.session.SessionController

/**
 * Suspends until the controller's prewarmer resumes, and throws if the reference is not a
 * SessionController.
 */
internal suspend fun awaitPrewarmResumed(session: FrameCaptureSession) {
    (session.controllerRef.value as SessionController).prewarmer.awaitResumed()
}
