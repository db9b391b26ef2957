package unnamed

/**
 * What the personalization screen hands its view model: shown, selections, replays,
 * translations, retry, exit, resume and restart.
 */
interface PersonalizationIntent
