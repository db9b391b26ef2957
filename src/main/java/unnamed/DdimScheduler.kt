package unnamed

/** DDIM sampling over [schedule]; [predictionType] says what the denoiser predicts ("x_start" or noise). */
class DdimScheduler(val schedule: NoiseSchedule, val predictionType: String)
