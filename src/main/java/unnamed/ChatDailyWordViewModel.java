/*
 * Declares the daily-word chat's view model type, adding no members of its own.
 */
package unnamed;

public interface ChatDailyWordViewModel extends NavDirectionsViewModel {
}
