/*
 * Runs one write of a chat entity on a database connection, chosen by the variant byte. Variant 0
 * prepares and runs an UPDATE keyed by idLocal, using the helper's update adapter to bind the
 * values. Any other variant hands the entity to the helper's insert adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatEntityUpdateLambda implements Function1
{
    public final byte variant;
    public final RoomSuspendHelper helper;
    public final ChatDbo entity;

    public ChatEntityUpdateLambda( RoomSuspendHelper chatTempDao_Impl, ChatDbo chatDBEntity, byte b )
    {
        this.variant = b;
        this.helper = chatTempDao_Impl;
        this.entity = chatDBEntity;
    }

    @Override
    public final Object invoke( Object obj )
    {
        ChatDatabaseConnection chatDatabaseConnection = (ChatDatabaseConnection)obj;
        switch (this.variant)
        {
            case 0:
                ChatDao chatDBDao_Impl = this.helper.updateAdapter;
                ChatDbo chatDBEntity = this.entity;
                // A null entity skips the update entirely and still returns Unit.
                if (chatDBEntity != null)
                {
                    // The placeholders run in column order, with the final one bound to the WHERE
                    // idLocal. The bind call has to fill them in that order.
                    SqliteStatement sqLiteStatementWrapper = chatDatabaseConnection.prepare("UPDATE OR ABORT `ChatDBEntity` SET `idLocal` = ?,`chatDBType` = ?,`lessonUuid` = ?,`id` = ?,`transactionUniqueId` = ?,`createdAt` = ?,`lastActivity` = ?,`progress` = ?,`stars` = ?,`text` = ?,`audio_path` = ?,`isAudio` = ?,`chatDBCoachmarkType` = ?,`showCoachmarkAnimation` = ?,`rentavoCloser` = ?,`chatDBRealTimeFeedback` = ?,`chatDBMicroWinInfo` = ?,`showMicroWinAnimation` = ?,`editModeButtonVisible` = ?,`wordsCount` = ?,`ttsDurationSec` = ?,`voiceError` = ?,`topic_id` = ?,`topic_name` = ?,`lessonFeedback_scoreTitle` = ? WHERE `idLocal` = ?");
                    try
                    {
                        chatDBDao_Impl.bind(sqLiteStatementWrapper, chatDBEntity);
                        sqLiteStatementWrapper.step();
                    }
                    catch (Throwable th)
                    {
                        try
                        {
                            // The failure is rethrown, and the statement is closed with that
                            // throwable passed along. The success path closes it separately with
                            // null.
                            throw th;
                        }
                        finally
                        {
                            AppUtils2.closeResource(sqLiteStatementWrapper, th);
                        }
                    }
                    AppUtils2.closeResource(sqLiteStatementWrapper, null);
                    // This runs only after the statement has been closed on the success path.
                    ComposeScreenHelpers.getChangesCount(chatDatabaseConnection);
                }
                return Unit.INSTANCE;
            default:
                this.helper.insertAdapter.insert(chatDatabaseConnection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
