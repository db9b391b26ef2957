/*
 * Bundles several unrelated callbacks into one function object: invoke branches on kind, casts p1,
 * p2 and the argument to the types that branch expects, and uses k as that branch's integer, such
 * as an index, inset, row id, token, resource id or cap. The branches add list items, report item
 * positions, run two SQL reads mapped to entities, prune stale recompose-scope observations, build
 * a Rive animation view, and place children under scroll offsets. The secondary constructors fix
 * kinds 8, 0 and 5. Every other kind goes through the primary constructor, and p1 and p2 must
 * match that branch's casts or invoke throws ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Loop
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment
import kotlin.collections.CollectionsKt

/**
 * Shared function object; [kind] selects which behaviour [invoke] runs.
 */
class MultiLambda(val kind: Byte, val k: Int, val p1: Any?, val p2: Any?) : (Any?) -> Any? {

    /**
     * Fixes kind 8, which falls into the else branch of invoke, where layout and placeable become
     * p1 and p2 for the text-scroll placement.
     */
    constructor(layout: VerticalScrollLayoutNode, placeable: PlaceableNode, k: Int) : this(8, k, layout, placeable)

    /**
     * Fixes kind 0, the branch that adds the saved-words items to a list scope.
     */
    constructor(k: Int, fragment: AllSavedWordsFragment, function: Function1<*, *>) : this(0, k, fragment, function)

    /**
     * Fixes kind 5, where k is passed to setRiveResource and animName with loop go to play.
     */
    constructor(k: Int, animName: String, loop: Loop) : this(5, k, animName, loop)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind not listed, including 8, runs the else branch; a mismatched p1, p2 or arg fails
        // with ClassCastException at that branch's first cast.
        return when (kind.toInt()) {
            0 -> {
                val fragment = this.p1 as AllSavedWordsFragment
                val function = this.p2 as (Any?) -> Any?
                val scope = arg as ListScope
                // Adds two entries to the list scope in order: first the content built from k, the
                // fragment and the callback, then a shared trailing item.
                val content = SavedWordsItemContent(k, fragment, function)
                ListScope.item(scope, null, androidx.compose.runtime.internal.a(true, -914082450, content), 3)
                ListScope.item(scope, null, SavedWordsSingletons.trailingItem, 3)
                Unit
            }
            1 -> {
                val state = this.p1 as ChatItemState
                val chatDelegate = this.p2 as ChatDelegate
                val coordinates = arg as NodeCoordinates
                // Nothing is reported for detached coordinates, when the state is disabled, or
                // when it has no items.
                if (coordinates.isAttached()) {
                    val show = state.enabled
                    val entries = state.items
                    if (show && !entries.isEmpty()) {
                        // Bottom edge of the item in root coordinates, minus the given inset
                        val top = Float.fromBits((coordinates.localToRoot(0L) and 0xffffffffL).toInt()) +
                                (coordinates.size() and 0xffffffffL).toInt() - k
                        val sorted = CollectionsKt.d0(MultiComparator(7.toByte()), entries) as List<*>
                        for (entry in sorted) {
                            // Each entry in sorted becomes one ChatItemPosition with the same
                            // message id and top value, so an item with three highlights calls
                            // onItemPositioned three times.
                            chatDelegate.onItemPositioned.invoke(ChatItemPosition(state.messageId, entry as ChatHighlight, top))
                        }
                    }
                }
                Unit
            }
            2 -> {
                val lessonUuid = this.p1 as String
                val dao = this.p2 as ChatDao
                val connection = arg as DbConnection
                // Returns rows whose id is at least k, with non-negative ids first in ascending
                // order and negative ids after them; for example k = -5 with ids -3, 0 and 2
                // yields 0, 2, -3.
                val st = connection.prepare("SELECT * FROM ChatDBEntity WHERE lessonUuid = ? AND id >= ? ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
                // The statement is closed in finally, so it is released whether mapping finishes
                // or a conversion throws.
                try {
                    st.bindText(1, lessonUuid)
                    st.bindInt(2, k)
                    // Column indexes are resolved by name once, before the first step, and reused
                    // for every row.
                    val idLocalIndex = StatementColumns.indexOrThrow(st, "idLocal")
                    val chatDBTypeIndex = StatementColumns.indexOrThrow(st, "chatDBType")
                    val lessonUuidIndex = StatementColumns.indexOrThrow(st, "lessonUuid")
                    val idIndex = StatementColumns.indexOrThrow(st, "id")
                    val transactionUniqueIdIndex = StatementColumns.indexOrThrow(st, "transactionUniqueId")
                    val createdAtIndex = StatementColumns.indexOrThrow(st, "createdAt")
                    val lastActivityIndex = StatementColumns.indexOrThrow(st, "lastActivity")
                    val progressIndex = StatementColumns.indexOrThrow(st, "progress")
                    val starsIndex = StatementColumns.indexOrThrow(st, "stars")
                    val textIndex = StatementColumns.indexOrThrow(st, "text")
                    val audioPathIndex = StatementColumns.indexOrThrow(st, "audio_path")
                    val isAudioIndex = StatementColumns.indexOrThrow(st, "isAudio")
                    val coachmarkTypeIndex = StatementColumns.indexOrThrow(st, "chatDBCoachmarkType")
                    val showCoachmarkAnimationIndex = StatementColumns.indexOrThrow(st, "showCoachmarkAnimation")
                    val rentavoCloserIndex = StatementColumns.indexOrThrow(st, "rentavoCloser")
                    val realTimeFeedbackIndex = StatementColumns.indexOrThrow(st, "chatDBRealTimeFeedback")
                    val microWinInfoIndex = StatementColumns.indexOrThrow(st, "chatDBMicroWinInfo")
                    val showMicroWinAnimationIndex = StatementColumns.indexOrThrow(st, "showMicroWinAnimation")
                    val editModeButtonVisibleIndex = StatementColumns.indexOrThrow(st, "editModeButtonVisible")
                    val wordsCountIndex = StatementColumns.indexOrThrow(st, "wordsCount")
                    val ttsDurationSecIndex = StatementColumns.indexOrThrow(st, "ttsDurationSec")
                    val voiceErrorIndex = StatementColumns.indexOrThrow(st, "voiceError")
                    val topicIdIndex = StatementColumns.indexOrThrow(st, "topic_id")
                    val topicNameIndex = StatementColumns.indexOrThrow(st, "topic_name")
                    val scoreTitleIndex = StatementColumns.indexOrThrow(st, "lessonFeedback_scoreTitle")
                    val result = ArrayList<ChatEntity>()
                    while (st.step()) {
                        val idLocal = st.getLong(idLocalIndex)
                        val chatTypeName = if (st.isNull(chatDBTypeIndex)) null else st.getText(chatDBTypeIndex)
                        val converter = dao.converter
                        // When toChatType returns null, the whole read stops with
                        // IllegalStateException instead of skipping the row.
                        val chatType: ChatTypeDbo = ChatTypeConverter.toChatType(chatTypeName)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatTypeDbo', but it was NULL.")
                        val rowLessonUuid = st.getText(lessonUuidIndex)
                        val id = st.getLong(idIndex).toInt()
                        val transactionUniqueId = if (st.isNull(transactionUniqueIdIndex)) null else st.getText(transactionUniqueIdIndex)
                        val createdAt = st.getLong(createdAtIndex)
                        val lastActivity = st.getLong(lastActivityIndex)
                        val progress: Int? = if (st.isNull(progressIndex)) null else st.getLong(progressIndex).toInt()
                        val stars: Int? = if (st.isNull(starsIndex)) null else st.getLong(starsIndex).toInt()
                        val text = st.getText(textIndex)
                        val audioPath = if (st.isNull(audioPathIndex)) null else st.getText(audioPathIndex)
                        // Flag columns are read as integers, and any non-zero value maps to true.
                        val isAudio = st.getLong(isAudioIndex).toInt() != 0
                        val coachmark: ChatCoachmarkDbo? = DboConverter.toChatCoachmark(if (st.isNull(coachmarkTypeIndex)) null else st.getText(coachmarkTypeIndex))
                        val showCoachmarkAnimation = st.getLong(showCoachmarkAnimationIndex).toInt() != 0
                        val rentavoCloser = st.getLong(rentavoCloserIndex).toInt() != 0
                        val realTimeFeedback = FeedbackConverter.toRealTimeFeedback(if (st.isNull(realTimeFeedbackIndex)) null else st.getText(realTimeFeedbackIndex))
                        val microWinInfo = MicroWinConverter.toMicroWinInfoList(if (st.isNull(microWinInfoIndex)) null else st.getText(microWinInfoIndex))
                        val showMicroWinAnimation = st.getLong(showMicroWinAnimationIndex).toInt() != 0
                        val editModeButtonVisible = st.getLong(editModeButtonVisibleIndex).toInt() != 0
                        val wordsCount: Int? = if (st.isNull(wordsCountIndex)) null else st.getLong(wordsCountIndex).toInt()
                        val ttsDurationSec: Float? = if (st.isNull(ttsDurationSecIndex)) null else st.getDouble(ttsDurationSecIndex).toFloat()
                        val voiceErrorValue: Int? = if (st.isNull(voiceErrorIndex)) null else st.getLong(voiceErrorIndex).toInt()
                        // voiceError keeps three states: SQL NULL stays null, 0 becomes false and
                        // any other number becomes true.
                        val voiceError: Boolean? = if (voiceErrorValue != null) voiceErrorValue != 0 else null
                        // A topic is built unless both topic columns are NULL, so one non-null
                        // column is enough to construct it.
                        val topic: ChatTopic? = if (st.isNull(topicIdIndex) && st.isNull(topicNameIndex)) {
                            null
                        } else {
                            ChatTopic(st.getText(topicIdIndex), st.getText(topicNameIndex))
                        }
                        // lessonFeedback exists only when the score title column is non-null.
                        val lessonFeedback: LessonFeedback? = if (!st.isNull(scoreTitleIndex)) {
                            LessonFeedback(if (st.isNull(scoreTitleIndex)) null else st.getText(scoreTitleIndex))
                        } else {
                            null
                        }
                        result.add(
                            ChatEntity(
                                idLocal, chatType, rowLessonUuid, id, transactionUniqueId, createdAt, lastActivity,
                                progress, stars, text, audioPath, isAudio, coachmark, showCoachmarkAnimation,
                                rentavoCloser, realTimeFeedback, microWinInfo, showMicroWinAnimation,
                                editModeButtonVisible, wordsCount, ttsDurationSec, voiceError, topic, lessonFeedback
                            )
                        )
                    }
                    // The list is empty when no row matches.
                    result
                } finally {
                    st.close()
                }
            }
            3 -> {
                val lessonUuid = this.p1 as String
                val dao = this.p2 as ChatUserLocalDao
                val connection = arg as DbConnection
                // LIMIT 1 with a single step maps at most one row, and with no match the branch
                // returns null.
                val st = connection.prepare("SELECT * FROM ChatUserLocalDBEntity WHERE lessonUuid = ? AND id = ? LIMIT 1")
                try {
                    st.bindText(1, lessonUuid)
                    st.bindInt(2, k)
                    val idLocalIndex = StatementColumns.indexOrThrow(st, "idLocal")
                    val lessonUuidIndex = StatementColumns.indexOrThrow(st, "lessonUuid")
                    val idIndex = StatementColumns.indexOrThrow(st, "id")
                    val typeIndex = StatementColumns.indexOrThrow(st, "chatUserLocalDBType")
                    val messageIndex = StatementColumns.indexOrThrow(st, "message")
                    val audioPathIndex = StatementColumns.indexOrThrow(st, "audio_path")
                    var entity: ChatUserLocalEntity? = null
                    if (st.step()) {
                        val idLocal = st.getLong(idLocalIndex)
                        val rowLessonUuid = st.getText(lessonUuidIndex)
                        val id = st.getLong(idIndex).toInt()
                        val typeName = if (st.isNull(typeIndex)) null else st.getText(typeIndex)
                        val converter = dao.converter
                        // As in kind 2, a null conversion result throws rather than producing an
                        // entity.
                        val type: ChatUserLocalTypeDbo = DboConverter.toChatUserLocalType(typeName)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatUserLocalTypeDbo', but it was NULL.")
                        val message = if (st.isNull(messageIndex)) null else st.getText(messageIndex)
                        val audioPath = if (st.isNull(audioPathIndex)) null else st.getText(audioPathIndex)
                        entity = ChatUserLocalEntity(idLocal, rowLessonUuid, id, type, message, audioPath)
                    }
                    entity
                } finally {
                    st.close()
                }
            }
            4 -> {
                val scope = this.p1 as RecomposeScope
                val instances = this.p2 as ScatterMap
                val composition = arg as CompositionHandle?
                if (scope.currentToken == k && instances == scope.trackedInstances && composition is CompositionState) {
                    val metadata = instances.nodes
                    // The control array ends with a cloned group, so the last real group is at
                    // size - 2, and a size below 2 leaves nothing to scan.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // Skip groups that contain no occupied slots
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last one.
                                // For group < lastGroup the inverted difference is non-negative
                                // and shifts to 0; for group == lastGroup it is -1 and shifts to
                                // 1.
                                val bitCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    // Under ScatterMap's encoding, a control byte below 128 marks
                                    // an occupied slot, so empty and deleted bytes are skipped.
                                    if ((0xffL and slot) < 128L) {
                                        val index = (group shl 3) + j
                                        val instance = instances.data[index]
                                        // An entry whose stored int differs from k was not
                                        // recorded under the current token, so it is dropped.
                                        val stale = instances.meta[index] != k
                                        if (stale) {
                                            val observations = composition.observations
                                            // The scope is detached from the instance's observers
                                            // first. A derived value loses its derived-state entry
                                            // only when no other scope still observes it.
                                            ScopeMapOps.removeScope(observations, instance, scope)
                                            if (instance is DerivedValue) {
                                                if (!observations.containsKey(instance)) {
                                                    ScopeMapOps.removeKey(composition.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                        }
                                        if (stale) {
                                            // Removal only rewrites the control byte, so the copy
                                            // already held in slot keeps driving this group's
                                            // scan.
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A count below 8 means the last group was just scanned, so the
                                // loop ends.
                                if (bitCount != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                }
                Unit
            }
            5 -> {
                val animName = this.p1 as String
                val loop = this.p2 as Loop
                val ctx = arg as Context
                // Builds a new view on every call, with k as the resource id and animName started
                // right away in the given loop mode, and returns that view.
                val view = RiveAnimationView(ctx)
                view.setRiveResource(k)
                view.play(animName, loop)
                view
            }
            6 -> {
                val layoutNode = this.p1 as ScrollLayoutNode
                val placeable = this.p2 as PlaceableNode
                val scope = arg as PlaceScope
                var scroll = layoutNode.scrollState.getValue()
                // Negative scroll values are treated as 0 before clamping.
                if (scroll < 0) {
                    scroll = 0
                }
                // The child moves by the scroll value but never by more than k: with k 100, a
                // scroll of 250 gives offset -100 and a scroll of 40 gives -40.
                val offset = -(if (scroll <= k) scroll else k)
                val isVertical = layoutNode.isVertical
                val x = if (isVertical) 0 else offset
                val y = if (!isVertical) 0 else offset
                // The flag is set only around this placement and reset right after, so later
                // placements in the same scope are unaffected.
                scope.frameOfReferencePlacement = true
                PlaceScope.placeWithLayer(scope, placeable, x, y)
                scope.frameOfReferencePlacement = false
                Unit
            }
            7 -> {
                val ranges = this.p1 as List<*>
                val onClick = this.p2 as (Any?) -> Any?
                val offset = arg as Int
                var found: Any? = null
                // Only the list at index k is searched, and an index outside ranges throws from
                // List.get.
                for (candidate in ranges[k] as Iterable<*>) {
                    val range = candidate as SpanRange
                    // Ranges are half-open, so start 3 and end 8 match offsets 3 to 7, and the
                    // first matching range wins.
                    if (offset < range.end && range.start <= offset) {
                        found = candidate
                        break
                    }
                }
                var target: Any? = null
                if (found != null) {
                    target = SpanUtils.resolve((found as SpanRange).item)
                }
                // onClick runs only when a range matched and resolve returned a non-null value.
                if (target != null) {
                    onClick.invoke(target)
                }
                Unit
            }
            else -> {
                val layout = this.p1 as VerticalScrollLayoutNode
                val placeable = this.p2 as PlaceableNode
                val scope = arg as PlaceScope
                val cursorOffset = layout.cursorOffset
                val scrollerPosition = layout.scrollerPosition
                val transformedText = layout.transformedText
                // Without a proxy the layout result stays null and is passed to the cursor
                // geometry as null.
                val proxy = layout.textLayoutResultProvider.invoke() as TextLayoutProxy?
                var layoutResult: TextLayoutData? = null
                if (proxy != null) {
                    layoutResult = proxy.layoutResult
                }
                val cursorRect = ScrollerGeometry.cursorRectInScroller(scope, cursorOffset, transformedText, layoutResult, false, placeable.width)
                // The scroller position is updated from the cursor rectangle, k and the child's
                // height before placement, so the offset read on the next line reflects the
                // current cursor.
                scrollerPosition.update(Orientation.Vertical, cursorRect, k, placeable.height)
                // The child is placed at x 0 and shifted up by the rounded scroll offset, so an
                // offset of 12.6 places it at y -13.
                PlaceScope.place(scope, placeable, 0, Math.round(-scrollerPosition.offset.floatValue()))
                Unit
            }
        }
    }
}
