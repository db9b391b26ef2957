package unnamed

/** What the lesson challenges screen hands its view model (shown, back, close, start, play). */
interface ChallengeEvent
