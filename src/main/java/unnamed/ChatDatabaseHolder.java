/*
 * Carries one ChatLocalDataSource reference, set at construction and never reassigned.
 */
package unnamed;

import com.rentavo.chat.core.data.database.ChatLocalDataSource;

public final class ChatDatabaseHolder {
    public final ChatLocalDataSource database;

    public ChatDatabaseHolder(ChatLocalDataSource chatLocalDataSource) {
        this.database = chatLocalDataSource;
    }
}
