/*
 * Bundles many small one-argument functions into one Function1, with the opcode fixed at
 * construction choosing the branch invoke runs. The branches read every chat row from the local
 * database into ChatDbEntity objects, clear the local user table, negate integers, name tracked
 * events, test lists for emptiness, set flags on node or handled-flag objects, and accept several
 * receivers and do nothing with them. Each branch casts the single argument to the type it
 * expects, so a caller must pair every opcode with the matching argument type or get a
 * ClassCastException. Whatever a branch throws leaves invoke unchanged through rethrow.
 */
package unnamed;

import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo;
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ActionDispatcher implements Function1 {
   /**
    * Branch selector read by invoke on every call; values 0 to 28 have their own case, and any
    * other value falls to the default branch.
    */
   public final byte opcode;

   public ActionDispatcher(byte opcode) {
      this.opcode = opcode;
   }

   /**
    * The helper argument is not stored; this form always selects opcode 0, the chat-row query.
    */
   public ActionDispatcher(RoomSuspendHelper helper) {
      this.opcode = (byte)0;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         // Read only by case 19, where it supplies the false outcome.
         boolean defaultResult = false;
         switch (this.opcode) {
            case 0: {
               ChatDatabaseConnection database = (ChatDatabaseConnection)connection;
               // Non-negative ids come first in ascending order, then negative ids in ascending
               // order: ids 3, -2, 7, -5 come back as 3, 7, -5, -2.
               String sql = "SELECT * FROM ChatDBEntity ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC";
               // The prepared statement is owned here and closed in the finally block, even when
               // mapping a row throws.
               SqliteStatement _stmt = database.prepare(sql);
               ArrayList _items;

               try {
                  // Every column index is resolved once before the loop, and a missing column
                  // throws here before any row is read.
                  int _columnIndexOfIdLocal = UiHelpers.getColumnIndexOrThrow(_stmt, "idLocal");
                  int _columnIndexOfChatDBType = UiHelpers.getColumnIndexOrThrow(_stmt, "chatDBType");
                  int _columnIndexOfLessonUUID = UiHelpers.getColumnIndexOrThrow(_stmt, "lessonUuid");
                  int _columnIndexOfId = UiHelpers.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfTransactionUniqueId = UiHelpers.getColumnIndexOrThrow(_stmt, "transactionUniqueId");
                  int _columnIndexOfCreatedAt = UiHelpers.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfLastActivity = UiHelpers.getColumnIndexOrThrow(_stmt, "lastActivity");
                  int _columnIndexOfProgress = UiHelpers.getColumnIndexOrThrow(_stmt, "progress");
                  int _columnIndexOfStars = UiHelpers.getColumnIndexOrThrow(_stmt, "stars");
                  int _columnIndexOfText = UiHelpers.getColumnIndexOrThrow(_stmt, "text");
                  int _columnIndexOfAudioPath = UiHelpers.getColumnIndexOrThrow(_stmt, "audio_path");
                  int _columnIndexOfIsAudio = UiHelpers.getColumnIndexOrThrow(_stmt, "isAudio");
                  int _columnIndexOfChatDBCoachmarkType = UiHelpers.getColumnIndexOrThrow(_stmt, "chatDBCoachmarkType");
                  int _columnIndexOfShowCoachmarkAnimation = UiHelpers.getColumnIndexOrThrow(_stmt, "showCoachmarkAnimation");
                  int _columnIndexOfRentavoCloser = UiHelpers.getColumnIndexOrThrow(_stmt, "rentavoCloser");
                  int _columnIndexOfChatDBRealTimeFeedback = UiHelpers.getColumnIndexOrThrow(_stmt, "chatDBRealTimeFeedback");
                  int _columnIndexOfChatDBMicroWinInfo = UiHelpers.getColumnIndexOrThrow(_stmt, "chatDBMicroWinInfo");
                  int _columnIndexOfShowMicroWinAnimation = UiHelpers.getColumnIndexOrThrow(_stmt, "showMicroWinAnimation");
                  int _columnIndexOfEditModeButtonVisible = UiHelpers.getColumnIndexOrThrow(_stmt, "editModeButtonVisible");
                  int _columnIndexOfWordsCount = UiHelpers.getColumnIndexOrThrow(_stmt, "wordsCount");
                  int _columnIndexOfTtsDurationSec = UiHelpers.getColumnIndexOrThrow(_stmt, "ttsDurationSec");
                  int _columnIndexOfVoiceError = UiHelpers.getColumnIndexOrThrow(_stmt, "voiceError");
                  int _columnIndexOfTopicId = UiHelpers.getColumnIndexOrThrow(_stmt, "topic_id");
                  int _columnIndexOfTopicName = UiHelpers.getColumnIndexOrThrow(_stmt, "topic_name");
                  int _columnIndexOfScoreTitle = UiHelpers.getColumnIndexOrThrow(_stmt, "lessonFeedback_scoreTitle");
                  _items = new ArrayList();

                  // Each step moves to the next row and returns false when none remain, so an
                  // empty table gives an empty list.
                  while (_stmt.step()) {
                     long _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
                     String _tmpChatDBTypeName = _stmt.isNull(_columnIndexOfChatDBType) ? null : _stmt.getString(_columnIndexOfChatDBType);
                     ChatTypeDbo _tmpChatDBType = AlignmentHolder.toChatType(_tmpChatDBTypeName);
                     // A row whose type name the converter cannot map aborts the whole read with
                     // this exception; rows already mapped are dropped and the statement is still
                     // closed.
                     if (_tmpChatDBType == null) {
                        String message = "Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatTypeDbo', but it was NULL.";
                        throw new IllegalStateException(message);
                     }

                     String _tmpLessonUuid = _stmt.getString(_columnIndexOfLessonUUID);
                     // The column is read as a long and narrowed, so only its low 32 bits survive.
                     int _tmpId = (int)_stmt.getLong(_columnIndexOfId);
                     String _tmpTransactionUniqueId;
                     if (_stmt.isNull(_columnIndexOfTransactionUniqueId)) {
                        _tmpTransactionUniqueId = null;
                     } else {
                        _tmpTransactionUniqueId = _stmt.getString(_columnIndexOfTransactionUniqueId);
                     }

                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     long _tmpLastActivity = _stmt.getLong(_columnIndexOfLastActivity);
                     Integer _tmpProgress;
                     // Nullable integer columns are checked with isNull first, because getLong
                     // alone cannot tell NULL from zero.
                     if (_stmt.isNull(_columnIndexOfProgress)) {
                        _tmpProgress = null;
                     } else {
                        _tmpProgress = (int)_stmt.getLong(_columnIndexOfProgress);
                     }

                     Integer _tmpStars;
                     if (_stmt.isNull(_columnIndexOfStars)) {
                        _tmpStars = null;
                     } else {
                        _tmpStars = (int)_stmt.getLong(_columnIndexOfStars);
                     }

                     String _tmpText = _stmt.getString(_columnIndexOfText);
                     String _tmpAudioPath;
                     if (_stmt.isNull(_columnIndexOfAudioPath)) {
                        _tmpAudioPath = null;
                     } else {
                        _tmpAudioPath = _stmt.getString(_columnIndexOfAudioPath);
                     }

                     // Boolean columns are stored as integers, and any non-zero value reads as
                     // true.
                     boolean _tmpIsAudio = (int)_stmt.getLong(_columnIndexOfIsAudio) != 0;

                     String _tmpChatDBCoachmarkTypeName;
                     if (_stmt.isNull(_columnIndexOfChatDBCoachmarkType)) {
                        _tmpChatDBCoachmarkTypeName = null;
                     } else {
                        _tmpChatDBCoachmarkTypeName = _stmt.getString(_columnIndexOfChatDBCoachmarkType);
                     }

                     // A NULL coachmark column passes null into the converter rather than skipping
                     // it.
                     ChatCoachmarkDbo _tmpChatDBCoachmarkType = MultiRoleHelper.toCoachmark(_tmpChatDBCoachmarkTypeName);
                     boolean _tmpShowCoachmarkAnimation = (int)_stmt.getLong(_columnIndexOfShowCoachmarkAnimation) != 0;
                     boolean _tmpRentavoCloser = (int)_stmt.getLong(_columnIndexOfRentavoCloser) != 0;
                     RealTimeFeedback _tmpChatDBRealTimeFeedback = RealTimeFeedbackConverter.toRealTimeFeedback(
                           _stmt.isNull(_columnIndexOfChatDBRealTimeFeedback) ? null : _stmt.getString(_columnIndexOfChatDBRealTimeFeedback)
                     );
                     List _tmpChatDBMicroWinInfo = MicroWinConverter.toMicroWinInfo(
                           _stmt.isNull(_columnIndexOfChatDBMicroWinInfo) ? null : _stmt.getString(_columnIndexOfChatDBMicroWinInfo)
                     );
                     boolean _tmpShowMicroWinAnimation = (int)_stmt.getLong(_columnIndexOfShowMicroWinAnimation) != 0;
                     boolean _tmpEditModeButtonVisible = (int)_stmt.getLong(_columnIndexOfEditModeButtonVisible) != 0;
                     Integer _tmpWordsCount;
                     if (_stmt.isNull(_columnIndexOfWordsCount)) {
                        _tmpWordsCount = null;
                     } else {
                        _tmpWordsCount = (int)_stmt.getLong(_columnIndexOfWordsCount);
                     }

                     Float _tmpTtsDurationSec;
                     if (_stmt.isNull(_columnIndexOfTtsDurationSec)) {
                        _tmpTtsDurationSec = null;
                     } else {
                        // The stored double is narrowed to float, so it can lose precision.
                        _tmpTtsDurationSec = (float)_stmt.getDouble(_columnIndexOfTtsDurationSec);
                     }

                     Number _tmpVoiceErrorValue;
                     if (_stmt.isNull(_columnIndexOfVoiceError)) {
                        _tmpVoiceErrorValue = null;
                     } else {
                        _tmpVoiceErrorValue = (int)_stmt.getLong(_columnIndexOfVoiceError);
                     }

                     // Tri-state value: NULL stays null, 0 becomes false, and any other number
                     // becomes true.
                     Boolean _tmpVoiceError = _tmpVoiceErrorValue != null ? Boolean.valueOf(_tmpVoiceErrorValue.intValue() != 0) : null;
                     ChatTopic _tmpTopic;
                     // The topic is null only when both columns are NULL; if either one holds a
                     // value, both are read and a ChatTopic is built.
                     if (_stmt.isNull(_columnIndexOfTopicId) && _stmt.isNull(_columnIndexOfTopicName)) {
                        _tmpTopic = null;
                     } else {
                        String _tmpTopicId = _stmt.getString(_columnIndexOfTopicId);
                        String _tmpTopicName = _stmt.getString(_columnIndexOfTopicName);
                        _tmpTopic = new ChatTopic(_tmpTopicId, _tmpTopicName);
                     }

                     LessonFeedback _tmpLessonFeedback;
                     // Lesson feedback exists only when the score title is not NULL; otherwise the
                     // entity gets null.
                     if (!_stmt.isNull(_columnIndexOfScoreTitle)) {
                        String _tmpScoreTitle = _stmt.isNull(_columnIndexOfScoreTitle) ? null : _stmt.getString(_columnIndexOfScoreTitle);
                        _tmpLessonFeedback = new LessonFeedback(_tmpScoreTitle);
                     } else {
                        _tmpLessonFeedback = null;
                     }

                     // The arguments are positional and must keep the order of the ChatDbEntity
                     // constructor parameters.
                     _items.add(
                           new ChatDbEntity(
                                 _tmpIdLocal, _tmpChatDBType, _tmpLessonUuid, _tmpId, _tmpTransactionUniqueId, _tmpCreatedAt,
                                 _tmpLastActivity, _tmpProgress, _tmpStars, _tmpText, _tmpAudioPath, _tmpIsAudio,
                                 _tmpChatDBCoachmarkType, _tmpShowCoachmarkAnimation, _tmpRentavoCloser, _tmpChatDBRealTimeFeedback,
                                 _tmpChatDBMicroWinInfo, _tmpShowMicroWinAnimation, _tmpEditModeButtonVisible, _tmpWordsCount,
                                 _tmpTtsDurationSec, _tmpVoiceError, _tmpTopic, _tmpLessonFeedback
                           )
                     );
                  }
               } finally {
                  _stmt.close();
               }

               return _items;
            }
            case 1:
               // Integer.MIN_VALUE negates to itself because of two's-complement overflow.
               return -((Integer)connection).intValue();
            case 2:
               return -((Integer)connection).intValue();
            case 3: {
               // Kotlin gives no simple name for anonymous or local classes, and "Unknown" stands
               // in for that null.
               String simpleName = Reflection.getOrCreateKotlinClass(((TrackedEvent)connection).getClass()).getSimpleName();
               return simpleName == null ? "Unknown" : simpleName;
            }
            case 4: {
               TrackedEvent event = (TrackedEvent)connection;
               // Unlike case 3, this branch can return null.
               return Reflection.getOrCreateKotlinClass(event.getClass()).getSimpleName();
            }
            case 5: {
               TrackedEvent event = (TrackedEvent)connection;
               return event.getName();
            }
            case 6:
               return StringsKt.K((String)connection);
            case 7: {
               ChatDatabaseConnection database = (ChatDatabaseConnection)connection;
               // Removes every row of the table; a single step runs the statement, and the branch
               // returns Unit.
               String sql = "DELETE FROM ChatUserLocalDBEntity";
               SqliteStatement _stmt = database.prepare(sql);

               try {
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            case 8: {
               // Only the cast runs, so a wrong argument type throws ClassCastException; otherwise
               // the branch returns Unit. Cases 9, 11, 13, 14, 22 and 26 follow the same pattern.
               Throwable error = (Throwable)connection;
               return Unit.INSTANCE;
            }
            case 9: {
               SemanticsReceiver receiver = (SemanticsReceiver)connection;
               return Unit.INSTANCE;
            }
            case 10: {
               NodeFlags nodeFlags = (NodeFlags)connection;
               // The bit is added only on the first call: flags 0x0003 become 0x8003 and flagSet
               // turns true, and later calls leave flags untouched even if the bit has since been
               // cleared.
               if (!nodeFlags.flagSet) {
                  nodeFlags.flags |= 0x8000;
                  nodeFlags.flagSet = true;
               }

               return Unit.INSTANCE;
            }
            case 11: {
               SemanticsReceiver receiver = (SemanticsReceiver)connection;
               return Unit.INSTANCE;
            }
            case 12: {
               TreeNode node = (TreeNode)connection;
               TreeNodeImpl nodeImpl = (TreeNodeImpl)node;
               // enabled is cleared before the invalidate call, and the branch always returns
               // FALSE.
               nodeImpl.enabled = false;
               NodeInvalidator.invalidate(nodeImpl);
               return Boolean.FALSE;
            }
            case 13: {
               LayoutReceiver receiver = (LayoutReceiver)connection;
               return Unit.INSTANCE;
            }
            case 14: {
               ChatUiEvent event = (ChatUiEvent)connection;
               return Unit.INSTANCE;
            }
            case 15: {
               List list = (List)connection;
               // Cases 15 to 18 perform the same emptiness test; a null list throws
               // NullPointerException.
               return list.isEmpty();
            }
            case 16: {
               List list = (List)connection;
               return list.isEmpty();
            }
            case 17: {
               List list = (List)connection;
               return list.isEmpty();
            }
            case 18: {
               List list = (List)connection;
               return list.isEmpty();
            }
            case 19: {
               PairedSelection selection = (PairedSelection)connection;
               // True only when both sides hold elements: first [a] with second [] gives false.
               return !selection.first.isEmpty() && !selection.second.isEmpty() ? true : defaultResult;
            }
            case 20: {
               Collection collection = (List)connection;
               // Cases 20 and 21 are the inverse of cases 15 to 18 and return true for a list with
               // at least one element.
               return !collection.isEmpty();
            }
            case 21: {
               Collection collection = (List)connection;
               return !collection.isEmpty();
            }
            case 22: {
               DrawReceiver receiver = (DrawReceiver)connection;
               return Unit.INSTANCE;
            }
            case 23: {
               CoroutineContext.Element element = (CoroutineContext.Element)connection;
               // Passes the element through only when it is a ContextElementMarker and returns
               // null for any other element.
               return element instanceof ContextElementMarker ? (ContextElementMarker)element : null;
            }
            case 24: {
               HandledFlag flag = (HandledFlag)connection;
               // Cases 24 and 25 both mark the flag handled and return Unit.
               flag.handled = true;
               return Unit.INSTANCE;
            }
            case 25: {
               HandledFlag flag = (HandledFlag)connection;
               flag.handled = true;
               return Unit.INSTANCE;
            }
            case 26: {
               SemanticsReceiver receiver = (SemanticsReceiver)connection;
               return Unit.INSTANCE;
            }
            case 27:
               androidx.compose.ui.semantics.f.d((SemanticsReceiver)connection);
               return Unit.INSTANCE;
            case 28:
               androidx.compose.ui.semantics.f.d((SemanticsReceiver)connection);
               return Unit.INSTANCE;
            default: {
               // Any opcode without a case lands here and returns the same Integer; a null
               // argument throws NullPointerException at intValue.
               Integer integer = (Integer)connection;
               integer.intValue();
               return integer;
            }
         }
      } catch (Throwable thrown) {
         // The throwable escapes unchanged, checked types included, so callers see the original
         // exception rather than a wrapper.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
