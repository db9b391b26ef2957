/*
 * Sorts values of many unrelated kinds through one Comparator, choosing the rule by the kind byte
 * fixed at construction. Every compare call casts both arguments to the type its kind expects, so
 * a list must be sorted only with the instance whose kind matches its elements, or a
 * ClassCastException follows. Most kinds compare one key per element with compareValues, some swap
 * the arguments to get descending order, and a few chain several keys, moving to the next key only
 * on a tie.
 */
package unnamed

import android.view.View
import com.rentavo.avatar.ml.runtime.api.ModelKey
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.domain.entities.LessonChallengeType
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal
import java.io.File
import java.util.Comparator

/**
 * The kind value picks the branch in compare; the companion names kinds 0 to 4, and any other kind
 * needs its byte passed to the constructor.
 */
class FocusOrderComparator(@JvmField val kind: Byte) : Comparator<Any?> {
    companion object {
        @JvmField
        val FocusOrder = FocusOrderComparator(0)
        @JvmField
        val SemanticsTopLeft = FocusOrderComparator(1)
        @JvmField
        val LayoutDepth = FocusOrderComparator(2)
        @JvmField
        val SemanticsBottomRight = FocusOrderComparator(3)
        @JvmField
        val BoundsPair = FocusOrderComparator(4)
    }

    override fun compare(o: Any?, o1: Any?): Int {
        // The byte is widened to Int to match the literal branches; any kind other than 0 to 28,
        // negatives included, falls to the last branch, which puts the larger RankedEntry rank
        // first.
        return when (this.kind.toInt()) {
            0 -> {
                val inScopeA = o as androidx.compose.ui.focus.d
                val inScopeB = o1 as androidx.compose.ui.focus.d
                // Eligible nodes sort before ineligible ones, and two ineligible nodes compare as
                // 0.
                if (FocusSearchUtils.isEligibleForFocusSearch(inScopeA) && FocusSearchUtils.isEligibleForFocusSearch(inScopeB)) {
                    val layoutNodeA = NodeUtils.requireLayoutNode(inScopeA)
                    val layoutNodeB = NodeUtils.requireLayoutNode(inScopeB)
                    // Two entries on the same layout node compare as 0 without building any path.
                    if (layoutNodeA != layoutNodeB) {
                        // Paths run from the root down to each node.
                        val pathToA = mutableListOf<androidx.compose.ui.node.h>()
                        val pathToB = mutableListOf<androidx.compose.ui.node.h>()
                        // Each step inserts at index 0, so the node reached last through u() ends
                        // up at the front of pathToA.
                        var node: androidx.compose.ui.node.h? = layoutNodeA
                        while (node != null) {
                            pathToA.add(0, node)
                            node = node.u()
                        }
                        node = layoutNodeB
                        while (node != null) {
                            pathToB.add(0, node)
                            node = node.u()
                        }
                        // Only indices both paths have are checked; for paths of 3 and 5 entries
                        // the limit is 2, so indices 0, 1 and 2 are compared.
                        val limit = minOf(pathToA.size - 1, pathToB.size - 1)
                        for (i in 0..limit) {
                            // The first index where the paths differ decides the result, through
                            // the v() values of the two differing entries.
                            if (pathToA[i] != pathToB[i]) {
                                return pathToA[i].v().compareTo(pathToB[i].v())
                            }
                        }
                        // Reached only when one path is a prefix of the other, so no differing
                        // entry exists within the shared length.
                        ErrorUtils.fail("Could not find a common ancestor between the two FocusModifiers.")
                    }
                    0
                } else if (FocusSearchUtils.isEligibleForFocusSearch(inScopeA)) {
                    -1
                } else if (FocusSearchUtils.isEligibleForFocusSearch(inScopeB)) {
                    1
                } else {
                    0
                }
            }
            // Keys are checked in the order x, y, w, z, each ascending; with equal x and y of 10
            // against 5, the result is positive and the second value sorts first.
            1 -> {
                val aBounds = (o as androidx.compose.ui.semantics.c).h()
                val bBounds = (o1 as androidx.compose.ui.semantics.c).h()
                val x = aBounds.x.compareTo(bBounds.x)
                if (x != 0) x else {
                    val y = aBounds.y.compareTo(bBounds.y)
                    if (y != 0) y else {
                        val w = aBounds.w.compareTo(bBounds.w)
                        if (w != 0) w else aBounds.z.compareTo(bBounds.z)
                    }
                }
            }
            // Larger p sorts first; equal p falls back to hashCode, so two distinct nodes with
            // equal p and equal hashes compare as 0.
            2 -> {
                val depthA = (o as androidx.compose.ui.node.h).p
                val depthB = (o1 as androidx.compose.ui.node.h).p
                depthB.compareTo(depthA).takeIf { it != 0 } ?: o.hashCode().compareTo(o1.hashCode())
            }
            // Order is z descending, then y ascending, then w ascending, then x descending.
            3 -> {
                val aBounds = (o as androidx.compose.ui.semantics.c).h()
                val bBounds = (o1 as androidx.compose.ui.semantics.c).h()
                val primary = bBounds.z.compareTo(aBounds.z)
                if (primary != 0) primary else {
                    val secondary = aBounds.y.compareTo(bBounds.y)
                    if (secondary != 0) secondary else {
                        val tertiary = aBounds.w.compareTo(bBounds.w)
                        if (tertiary != 0) tertiary else bBounds.x.compareTo(aBounds.x)
                    }
                }
            }
            // Only the Rectangle in first is read, so second never affects the order; a tie on y
            // falls to w.
            4 -> {
                val aPair = o as Pair<*, *>
                val bPair = o1 as Pair<*, *>
                val aBounds = aPair.first as Rectangle
                val bBounds = bPair.first as Rectangle
                val y = aBounds.y.compareTo(bBounds.y)
                if (y != 0) y else aBounds.w.compareTo(bBounds.w)
            }
            // compareValues puts a null sortKey before any non-null one.
            5 -> compareValues((o as SortableEntry).sortKey, (o1 as SortableEntry).sortKey)
            6 -> compareValues((o as SortableEntry).sortKey, (o1 as SortableEntry).sortKey)
            // false sorts before true, so items whose type is not Challenge come before Challenge
            // items.
            7 -> compareValues((o as MicroWinItem).type == ChatMicroWinInfo.Type.Challenge, (o1 as MicroWinItem).type == ChatMicroWinInfo.Type.Challenge)
            8 -> compareValues((o as MicroWinItem).type == ChatMicroWinInfo.Type.Challenge, (o1 as MicroWinItem).type == ChatMicroWinInfo.Type.Challenge)
            9 -> {
                val leftString = o as ByteArray
                val rightString = o1 as ByteArray
                // Shorter arrays come first; arrays of equal length compare as 0 whatever their
                // bytes.
                leftString.size - rightString.size
            }
            // The arguments are swapped, so a larger weight sorts first.
            10 -> compareValues((o1 as WeightedEntry).weight(), (o as WeightedEntry).weight())
            11 -> {
                // Higher elevation first.
                val z1 = (o as View).z
                val z2 = (o1 as View).z
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            12 -> {
                val depthA = (o as androidx.compose.ui.node.h).p
                val depthB = (o1 as androidx.compose.ui.node.h).p
                depthA.compareTo(depthB).takeIf { it != 0 } ?: o.hashCode().compareTo(o1.hashCode())
            }
            13 -> (o as IndexedEntry).index - (o1 as IndexedEntry).index
            14 -> {
                val task = o as PrefetchTask
                val other = o1 as PrefetchTask
                val view = task.recyclerView
                // Tasks with a view come first, then immediate ones, then by velocity and distance.
                if ((view == null) != (other.recyclerView == null)) {
                    if (view != null) -1 else 1
                } else if (task.immediate != other.immediate) {
                    if (task.immediate) -1 else 1
                } else {
                    // Subtracting task from other puts the larger velocity first: velocities 5 and
                    // 3 give -2, so task comes first; equal velocities fall to the smaller
                    // distance first.
                    val velocityDelta = other.viewVelocity - task.viewVelocity
                    if (velocityDelta != 0) velocityDelta else task.distanceToItem - other.distanceToItem
                }
            }
            15 -> compareValues((o as SortableRecord).sortKey, (o1 as SortableRecord).sortKey)
            16 -> compareValues((o as SortableRecord).sortKey, (o1 as SortableRecord).sortKey)
            17 -> compareValues((o as SortableItem).sortKey, (o1 as SortableItem).sortKey)
            18 -> compareValues((o as SortableItem).sortKey, (o1 as SortableItem).sortKey)
            19 -> compareValues((o as SortableValue).sortKey, (o1 as SortableValue).sortKey)
            // Goals follow their NewUserGoal ordinal; an id for which findNewUserGoal returns null
            // gets Int.MAX_VALUE and sorts last.
            20 -> compareValues(NewUserGoal.findNewUserGoal((o as GoalOption).userGoalId)?.ordinal ?: Int.MAX_VALUE, NewUserGoal.findNewUserGoal((o1 as GoalOption).userGoalId)?.ordinal ?: Int.MAX_VALUE)
            // The arguments are swapped, so DAILY_WORD challenges come before all others.
            21 -> compareValues((o1 as LessonChallengeUiState).type == LessonChallengeType.DAILY_WORD, (o as LessonChallengeUiState).type == LessonChallengeType.DAILY_WORD)
            22 -> compareValues((o1 as LessonChallengeUiState).type == LessonChallengeType.DAILY_WORD, (o as LessonChallengeUiState).type == LessonChallengeType.DAILY_WORD)
            // Files with an earlier lastModified value sort first.
            23 -> compareValues((o as File).lastModified(), (o1 as File).lastModified())
            // The id is converted to Int before comparing.
            24 -> compareValues((o as OnboardingChallengeData).id.toInt(), (o1 as OnboardingChallengeData).id.toInt())
            25 -> compareValues((o as AcquisitionSources2).title, (o1 as AcquisitionSources2).title)
            26 -> compareValues((o as UserGoalVerticals).name, (o1 as UserGoalVerticals).name)
            27 -> compareValues(NewUserGoal.findNewUserGoal((o as UserGoalVerticals).userGoalId)?.ordinal ?: Int.MAX_VALUE, NewUserGoal.findNewUserGoal((o1 as UserGoalVerticals).userGoalId)?.ordinal ?: Int.MAX_VALUE)
            // Entries are ordered by the name of their ModelKey key; the map value is ignored.
            28 -> compareValues(((o as Map.Entry<*, *>).key as ModelKey).name, ((o1 as Map.Entry<*, *>).key as ModelKey).name)
            else -> compareValues((o1 as RankedEntry).rank, (o as RankedEntry).rank)
        }
    }
}
