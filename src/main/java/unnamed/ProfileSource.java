/*
 * Supplies a StringAppender from getSettings and a ListPair from getAuthToken.
 */
package unnamed;

public interface ProfileSource {
    StringAppender getSettings();

    ListPair getAuthToken();
}
