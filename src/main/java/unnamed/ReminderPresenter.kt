package unnamed

/** The view model of the onboarding's reminders screen, as its fragment holds it. */
interface ReminderPresenter
