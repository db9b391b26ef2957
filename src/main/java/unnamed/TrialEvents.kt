package unnamed

/** The trial plans screen's one event: the trial was bought (TrialPlansViewModel.events). */
data object TrialEvents
