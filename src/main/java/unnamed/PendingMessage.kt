package unnamed

/**
 * A chat item that stands in for a message still on its way ([MyProgress], [RentavoProgress]):
 * while one is shown, no suggestion is selected and the input waits.
 */
interface PendingMessage
