package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.Job

/** Waits for [job] to complete. */
private suspend fun awaitSpeechJob(job: Job) { job.join() }
