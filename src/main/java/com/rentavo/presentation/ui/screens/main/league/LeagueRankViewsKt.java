/*
 * Builds the rows of a league ranking list with Jetpack Compose. LeagueUsersView is the entry
 * point. It remembers a list state, a coroutine scope, a scrolling flag and the current user's
 * index, and keys a launched effect on that index. It then hands a content lambda and an action to
 * a container. Each row comes from LeagueRankItem: LeagueEntryContent draws the rank, avatar and
 * name on the left, and RankStarBadge draws the points on the right. Below its row, an item may
 * add a podium/graduates header or a dropouts header. Each function starts a restart group, may
 * skip when its inputs are unchanged, and at the end registers a block that can rerun it with the
 * same arguments.
 */
package com.rentavo.presentation.ui.screens.main.league;

import androidx.compose.runtime.l;

import com.rentavo.app.R;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AbstractMutableIntState;
import unnamed.ActionContainers;
import unnamed.Alignment;
import unnamed.AlignmentLambda;
import unnamed.AlignmentLine;
import unnamed.AlignmentLineElement;
import unnamed.Alignments;
import unnamed.AppColors;
import unnamed.AppTheme;
import unnamed.AppTypography;
import unnamed.Arrangements;
import unnamed.AsyncImages;
import unnamed.BackgroundModifiers;
import unnamed.BooleanRestartInvoker;
import unnamed.BoxLayout;
import unnamed.BoxScopeInstance;
import unnamed.CircleShapes;
import unnamed.ClipModifiers;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.ContentScales;
import unnamed.CoroutineContextProvider;
import unnamed.DividerLines;
import unnamed.Effects;
import unnamed.GroupEnders;
import unnamed.HorizontalAlignment;
import unnamed.IconModifierElement;
import unnamed.ImageComposables;
import unnamed.IntRestartInvoker;
import unnamed.LazyListStates;
import unnamed.LeagueEntryInvoker;
import unnamed.LeagueInfo;
import unnamed.LeagueParticipant2;
import unnamed.LeagueRankItemInvoker;
import unnamed.LeagueUsersContentLambda;
import unnamed.LeagueUsersInvoker;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.PaddingModifiers;
import unnamed.PainterResources;
import unnamed.RankStarBadgeInvoker;
import unnamed.RecomposeScopeImpl;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.RowWeights;
import unnamed.ShapeDefaults;
import unnamed.SizeModifiers;
import unnamed.SpacedAlignedArrangement;
import unnamed.StateElement;
import unnamed.StringResources;
import unnamed.StudentLeagueInfoUi;
import unnamed.TextAlign;
import unnamed.TextComposables;
import unnamed.TextStyle;
import unnamed.TextUnits;
import unnamed.TypographyLocals;
import unnamed.VerticalAlignment;

/**
 * Holds only static composable functions; no instance state is kept here, all state lives in the
 * composer's slots.
 */
public abstract class LeagueRankViewsKt {
    /**
     * Draws a 16dp star icon followed by the points count, laid out in a row that wraps its
     * content width.
     */
    public static final void RankStarBadge(int stars, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1734433871);
        int dirty;
        // Slot 0 of changed (mask 6) holds what the caller knows about stars; when it is zero the
        // composer compares stars itself, giving 4 for different and 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(stars) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slot 1 (mask 0x30) covers the modifier companion; LeagueRankItem passes 0x30 here, so
        // this comparison is not done for calls from that function.
        int modifierBits = changed & 0x30;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        if (modifierBits == 0) {
            dirty |= composerImpl.changed(companion) ? 32 : 16;
        }
        // Skips only when bit 0 is clear and both slots read "same": with stars unchanged and 0x30
        // passed in, dirty is 0x32 and 0x32 & 0x13 is 18, so the body is skipped; a changed stars
        // value gives 0x34 & 0x13 = 16 and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Row: star icon followed by the points count
            Modifier rowModifier = SizeModifiers.wrapContentWidth(companion, null, 3);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            // Resolves the modifier chain against the composer before it is set on the node.
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only the setters below update it, so these calls must stay paired with
            // the end(true) that closes the node.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are written in this
            // order onto the node opened above.
            Updater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            Updater.applyDeferred(composerImpl, androidx.compose.ui.node.d.h_2);
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            ImageComposables.image(PainterResources.painterResource(R.drawable.ic_star, composerImpl, 0),
                    SizeModifiers.size(companion, 16.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            // The points are shown as their plain decimal value, so a negative count shows its
            // minus sign.
            String starsText = String.valueOf(stars);
            TextStyle starsStyle = TextStyle.copy(
                    ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).small, AppColors.starText,
                    0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
            // 2dp of start padding separates the count from the star.
            TextComposables.text(starsText, PaddingModifiers.padding(companion, 2.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null,
                    0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, starsStyle, composerImpl, 48, 0, 130044);
            // Closes the row node opened by startNode.
            composerImpl.end(true);
        } else {
            // When skipping, the output of the previous composition is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        // The restart scope is null when nothing read inside the group can trigger a
        // recomposition; otherwise it gets a block built from the same stars and changed values.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RankStarBadgeInvoker(stars, changed);
        }
    }

    /**
     * Draws a full-width divider header: a line, a centered label between two green arrows, and
     * another line; the label reads as the podium string when isPodium is true and the graduates
     * string otherwise.
     */
    public static final void PodiumOrGraduatesHeader(boolean isPodium, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1071374315);
        int dirty;
        // isPodium is compared only when the caller left its slot empty; LeagueRankItem fills it
        // from its own second changed word.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedBoolean(isPodium) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The body is skipped only when isPodium is known unchanged (slot bits equal 2) and bit 0
        // is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The background fills the whole width before the symmetric padding is added to the
            // chain.
            Modifier rowModifier = PaddingModifiers.paddingSymmetric(20.0F,
                    BackgroundModifiers.background(SizeModifiers.fillMaxWidth(companion, 1.0F), AppColors.surface,
                            ShapeDefaults.RECTANGLE),
                    0.0F, 2);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            Updater.set(composerImpl, rowPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(composerImpl, localMap, setLocals);
            Integer keyHashBoxed = keyHash;
            Function2 setHash = androidx.compose.ui.node.d.g;
            Updater.setKeyHash(composerImpl, keyHashBoxed, setHash);
            Function1 applyHash = androidx.compose.ui.node.d.h_2;
            Updater.applyDeferred(composerImpl, applyHash);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(composerImpl, materialized, setModifier);
            // Line, centered label between two arrows, line
            Modifier leftLineModifier = RowWeights.weight(companion, 0.3F);
            long greenColor = AppColors.green;
            DividerLines.divider(leftLineModifier, 1.0F, greenColor, composerImpl, 48, 0);
            Modifier labelModifier = RowWeights.weight(companion, 0.3F);
            // A nested row centers its arrow, text, arrow children; it reuses the constructor and
            // setters taken from the outer node.
            RowMeasurePolicy labelPolicy = RowLayout.rowMeasurePolicy(Arrangements.center, centerVertically, composerImpl, 54);
            int labelKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap labelLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier labelMaterialized = androidx.compose.ui.b.c(composerImpl, labelModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, labelPolicy, setPolicy);
            Updater.set(composerImpl, labelLocalMap, setLocals);
            // Writes the key hash and applies it in one call, as the outer row does in two steps.
            ComposeNodeHelpers.setKeyHashAndApply(labelKeyHash, composerImpl, setHash, composerImpl, applyHash);
            Updater.set(composerImpl, labelMaterialized, setModifier);
            ImageComposables.image(PainterResources.painterResource(R.drawable.ic_green_arrow, composerImpl, 0), null,
                    null, null, 0.0F, null, composerImpl, 56, 124);
            // This is the only place where isPodium changes the output; colors and layout are the
            // same for both labels.
            String label = StringResources.stringResource(composerImpl,
                    isPodium ? R.string.str_league_podium : R.string.league_graduates);
            TextStyle labelStyle = TextStyle.copy(
                    ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).caption, greenColor, 0L,
                    null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
            TextComposables.text(label, null, 0L, null, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                    labelStyle, composerImpl, 0, 0, 130046);
            ImageComposables.image(PainterResources.painterResource(R.drawable.ic_green_arrow, composerImpl, 0), null,
                    null, null, 0.0F, null, composerImpl, 56, 124);
            // Closes the label row; the second divider then belongs to the outer row, which is
            // closed two lines below.
            composerImpl.end(true);
            DividerLines.divider(RowWeights.weight(companion, 0.3F), 1.0F, greenColor, composerImpl, 48, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new BooleanRestartInvoker(isPodium, changed, (byte) 1);
        }
    }

    /**
     * Renders the participant list for the current league. It needs a non-null currentLeagueInfo;
     * without one it renders nothing. participants and expanded are state holders that are read
     * here and inside the content lambda.
     */
    public static final void LeagueUsersView(StudentLeagueInfoUi studentLeagueInfoUi, MutableState participants,
            MutableState expanded, Function1 onUserClick, Composer composer, int changed) {
        // Throws NullPointerException at once when onUserClick is null, before any group is
        // started.
        onUserClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2119976913);
        // There is no check on the caller's bits here, so all four parameters are compared on
        // every call; slots are 4/2, 32/16, 256/128 and 2048/1024 for different/same.
        int dirty = changed | (composerImpl.changed(studentLeagueInfoUi) ? 4 : 2)
                | (composerImpl.changed(participants) ? 32 : 16) | (composerImpl.changed(expanded) ? 256 : 128)
                | (composerImpl.changedInstance(onUserClick) ? 2048 : 1024);
        boolean alwaysTrue = true;
        RecomposeScopeImpl scope;
        LeagueUsersInvoker invoker;
        // 0x493 keeps bit 0 and the low bit of each of the four slots; 1170 (0x492) means all four
        // read "same", which is the only case in which the body may be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The list state is remembered across recompositions, so scroll position survives
            // them.
            androidx.compose.foundation.lazy.b listState = LazyListStates.rememberLazyListState(0, 0, 3, composerImpl);
            Object rememberedScope = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            // An empty slot marks the first composition; the scope is created once and stored, so
            // later passes get the same instance.
            if (rememberedScope == empty) {
                rememberedScope = Effects.createCompositionScope(EmptyCoroutineContext.a, composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineContextProvider coroutineScope = (CoroutineContextProvider) rememberedScope;
            Object rememberedFlag = composerImpl.rememberedValue();
            if (rememberedFlag == empty) {
                // A remembered boolean state that starts false and is shared by the action and the
                // content lambda.
                rememberedFlag = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedFlag);
            }
            MutableState isScrolling = (MutableState) rememberedFlag;
            Object rememberedIndex = composerImpl.rememberedValue();
            if (rememberedIndex == empty) {
                // Index of the current user in the list, or -1
                Iterator iterator = ((List) participants.getValue()).iterator();
                // Example: participants [A, B (isUser), C] give index 1; a list with no user, or
                // an empty list, gives -1.
                int userIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        userIndex = -1;
                        break;
                    }
                    if (((LeagueParticipant2) iterator.next()).isUser) {
                        break;
                    }
                    userIndex++;
                }
                // The index is computed only while the slot is empty, that is on first
                // composition, and is then held as an int state that others may change.
                rememberedIndex = l.d(userIndex);
                composerImpl.updateRememberedValue(rememberedIndex);
            }
            MutableIntState selectedUserIndex = (MutableIntState) rememberedIndex;
            LeagueInfo leagueInfo = studentLeagueInfoUi.currentLeagueInfo;
            // With no current league the group is ended here and the restart block is still
            // registered, so a later recomposition can run this function again once league info
            // exists.
            if (leagueInfo == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    invoker = new LeagueUsersInvoker(studentLeagueInfoUi, participants, expanded, onUserClick, changed,
                            (byte) 0);
                    scope.block = invoker;
                    return;
                }
                return;
            }
            // Reading the int state in composition makes this function recompose when the index
            // changes; the value becomes the effect key below.
            Integer selectedIndex = ((AbstractMutableIntState) selectedUserIndex).getValue();
            // Non-short-circuit | keeps every changed() call running, because each one reads and
            // writes its own slot; (dirty & 0x70) == 32 means participants was found different.
            boolean effectInvalid = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(listState)
                    | ((dirty & 0x70) != 32 ? false : alwaysTrue);
            Object rememberedEffect = composerImpl.rememberedValue();
            Object effect;
            androidx.compose.foundation.lazy.b effectListState;
            CoroutineContextProvider effectScope;
            MutableIntState effectIndex;
            // The stored effect lambda is reused when the scope, list state and participants are
            // all unchanged.
            if (!effectInvalid && rememberedEffect != empty) {
                effect = rememberedEffect;
                effectListState = listState;
                effectScope = coroutineScope;
                effectIndex = selectedUserIndex;
            } else {
                // The effect captures the scope, list state, participants and index holder; the
                // assignments inside the call keep the effect* locals aligned with what was
                // captured.
                effect = new LeaguesUserViewKt$LeagueUsersView$1$1(effectScope = coroutineScope,
                        effectListState = listState, participants, effectIndex = selectedUserIndex, null);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect restarts whenever selectedIndex changes, for example after the index
            // state is set to another row.
            Effects.launchedEffect(composerImpl, selectedIndex, (Function2) effect);
            // Reading isScrolling here ties this composition to the flag, so toggling it
            // recomposes the container with the new value.
            boolean scrolling = (Boolean) isScrolling.getValue();
            // The click action is rebuilt when the scope, the callback instance or the list state
            // changes; isScrolling is a stable holder and is not compared.
            boolean actionInvalid = composerImpl.changedInstance(effectScope) | composerImpl.changedInstance(onUserClick)
                    | composerImpl.changed(effectListState);
            Object rememberedAction = composerImpl.rememberedValue();
            if (actionInvalid || rememberedAction == empty) {
                rememberedAction = new LeagueUsersAction(effectScope, onUserClick, effectListState, isScrolling);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            Function0 onAction = (Function0) rememberedAction;
            // The composable lambda is remembered under a fixed key, so the same instance is
            // reused across recompositions while the values it captures are refreshed.
            ActionContainers.container(3072, composerImpl, null,
                    ComposableLambdas.rememberComposableLambda(945576198,
                            new LeagueUsersContentLambda(effectListState, participants, expanded, leagueInfo,
                                    studentLeagueInfoUi, isScrolling, effectIndex),
                            composerImpl),
                    onAction, scrolling);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Reached after normal composition or a skip; the block registered here uses tag 1, the
        // early-return path above uses tag 0.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        invoker = new LeagueUsersInvoker(studentLeagueInfoUi, participants, expanded, onUserClick, changed, (byte) 1);
        scope.block = invoker;
    }

    /**
     * Draws one ranking row and, when the rank matches a cutoff, the header that goes beneath it.
     * graduatesHeaderRank and dropoutsHeaderRank are the ranks after which the matching header
     * appears.
     */
    public static final void LeagueRankItem(int graduatesHeaderRank, int dropoutsHeaderRank, int rank, String name,
            int points, boolean isCurrentUser, boolean isHidden, boolean isActive, boolean isGhost, String avatarUrl,
            boolean isPodium, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1805310774);
        // Ten parameters fill all ten three-bit slots of changed, from bit 1 up to bit 30; each is
        // compared on every call.
        int dirty = changed | (composerImpl.changedInt(graduatesHeaderRank) ? 4 : 2)
                | (composerImpl.changedInt(dropoutsHeaderRank) ? 32 : 16) | (composerImpl.changedInt(rank) ? 256 : 128)
                | (composerImpl.changed(name) ? 2048 : 1024) | (composerImpl.changedInt(points) ? 16384 : 8192)
                | (composerImpl.changedBoolean(isCurrentUser) ? 131072 : 65536)
                | (composerImpl.changedBoolean(isHidden) ? 1048576 : 524288)
                | (composerImpl.changedBoolean(isActive) ? 8388608 : 4194304)
                | (composerImpl.changedBoolean(isGhost) ? 67108864 : 33554432)
                | (composerImpl.changed(avatarUrl) ? 536870912 : 268435456);
        // isPodium and modifier do not fit in the first word, so they go in a second one with
        // slots 0 and 1.
        int dirty1 = (composerImpl.changedBoolean(isPodium) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
        // 0x12492493 picks the low bit of each slot plus bit 0, and 306783378 (0x12492492) means
        // all ten read "same"; together with dirty1 & 0x13 == 18 this is the only skip case.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            // The caller's modifier is applied to the outer column, not to the 64dp row inside it.
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            Updater.set(composerImpl, columnPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(composerImpl, localMap, setLocals);
            Integer keyHashBoxed = keyHash;
            Function2 setHash = androidx.compose.ui.node.d.g;
            Updater.setKeyHash(composerImpl, keyHashBoxed, setHash);
            Function1 applyHash = androidx.compose.ui.node.d.h_2;
            Updater.applyDeferred(composerImpl, applyHash);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(composerImpl, materialized, setModifier);
            // The row is 64dp high and full width; the current user's row gets the highlight
            // background and every other row the surface color.
            Modifier rowModifier = PaddingModifiers.padding(
                    BackgroundModifiers.background(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 64.0F),
                            isCurrentUser ? AppColors.highlight : AppColors.surface, ShapeDefaults.RECTANGLE),
                    16.0F, 0.0F, 20.0F, 10.0F, 2);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // spaceBetween pushes the entry content to the start and the star badge to the end.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically,
                    composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rowPolicy, setPolicy);
            Updater.set(composerImpl, rowLocalMap, setLocals);
            ComposeNodeHelpers.setKeyHashAndApply(rowKeyHash, composerImpl, setHash, composerImpl, applyHash);
            Updater.set(composerImpl, rowMaterialized, setModifier);
            StateElement weight = new StateElement(1.0F, true);
            // The row's slots are moved into LeagueEntryContent's order: >>6 brings rank and name
            // from slots 2–3 down to 0–1 (mask 0x7e) and isHidden from slot 6 to 4 (0xe000). >>15
            // moves isActive and isGhost from slots 7–8 to 2–3 (0x380, 0x1c00). isCurrentUser
            // stays in slot 5 (0x70000). >>9 moves avatarUrl from slot 9 to 6 (0x380000).
            int dirtyShifted6 = dirty >> 6;
            int dirtyShifted15 = dirty >> 15;
            LeagueEntryContent(rank, name, isActive, isGhost, isHidden, isCurrentUser, avatarUrl, weight, composerImpl,
                    dirtyShifted6 & 0xe000
                            | (dirtyShifted6 & 0x7e | dirtyShifted15 & 0x380 | dirtyShifted15 & 0x1c00)
                            | dirty & 0x70000 | dirty >> 9 & 0x380000);
            // points sits in slot 4 (bits 13–15); >>12 & 0xe moves it to slot 0, and 0x30 marks
            // the badge's second slot so it is not compared.
            RankStarBadge(points, composerImpl, dirty >> 12 & 0xe | 0x30);
            composerImpl.end(true);
            // Section header below this row: podium/graduates cutoff or start of the dropouts
            if (rank == (isPodium ? 3 : graduatesHeaderRank)) {
                composerImpl.startReplaceGroup(1808314086);
                // dirty1 & 0xe passes isPodium's slot, which is slot 0 there as well.
                PodiumOrGraduatesHeader(isPodium, composerImpl, dirty1 & 0xe);
                composerImpl.end(false);
            } else if (rank == dropoutsHeaderRank) {
                composerImpl.startReplaceGroup(1808315832);
                DropoutsHeader(composerImpl, 0);
                composerImpl.end(false);
            } else {
                // An empty group with its own key keeps each of the three branches in a separate
                // slot group, so switching branches replaces content instead of mixing it.
                composerImpl.startReplaceGroup(223237398);
                composerImpl.end(false);
            }
            // Closes the outer column node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LeagueRankItemInvoker(graduatesHeaderRank, dropoutsHeaderRank, rank, name, points,
                    isCurrentUser, isHidden, isActive, isGhost, avatarUrl, isPodium, modifier, changed);
        }
    }

    /**
     * Draws the dropouts divider: a line, a centered label between two red arrows, and another
     * line, each taking weight 0.3. It has no parameters.
     */
    public static final void DropoutsHeader(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1463833863);
        // With no parameters to compare, the body runs when the caller passes any nonzero changed
        // value and otherwise may be skipped.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = PaddingModifiers.paddingSymmetric(20.0F,
                    BackgroundModifiers.background(SizeModifiers.fillMaxWidth(companion, 1.0F), AppColors.surface,
                            ShapeDefaults.RECTANGLE),
                    0.0F, 2);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            Updater.set(composerImpl, rowPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(composerImpl, localMap, setLocals);
            Integer keyHashBoxed = keyHash;
            Function2 setHash = androidx.compose.ui.node.d.g;
            Updater.setKeyHash(composerImpl, keyHashBoxed, setHash);
            Function1 applyHash = androidx.compose.ui.node.d.h_2;
            Updater.applyDeferred(composerImpl, applyHash);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(composerImpl, materialized, setModifier);
            // Same layout as the podium header, with red in place of green and a fixed label.
            Modifier leftLineModifier = RowWeights.weight(companion, 0.3F);
            long redColor = AppColors.red;
            DividerLines.divider(leftLineModifier, 1.0F, redColor, composerImpl, 48, 0);
            Modifier labelModifier = RowWeights.weight(companion, 0.3F);
            RowMeasurePolicy labelPolicy = RowLayout.rowMeasurePolicy(Arrangements.center, centerVertically, composerImpl, 54);
            int labelKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap labelLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier labelMaterialized = androidx.compose.ui.b.c(composerImpl, labelModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, labelPolicy, setPolicy);
            Updater.set(composerImpl, labelLocalMap, setLocals);
            ComposeNodeHelpers.setKeyHashAndApply(labelKeyHash, composerImpl, setHash, composerImpl, applyHash);
            Updater.set(composerImpl, labelMaterialized, setModifier);
            ImageComposables.image(PainterResources.painterResource(R.drawable.ic_red_arrow, composerImpl, 0), null, null,
                    null, 0.0F, null, composerImpl, 56, 124);
            String label = StringResources.stringResource(composerImpl, R.string.league_dropouts);
            TextStyle labelStyle = TextStyle.copy(
                    ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).caption, redColor, 0L,
                    null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
            TextComposables.text(label, null, 0L, null, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                    labelStyle, composerImpl, 0, 0, 130046);
            ImageComposables.image(PainterResources.painterResource(R.drawable.ic_red_arrow, composerImpl, 0), null, null,
                    null, 0.0F, null, composerImpl, 56, 124);
            // Closes the label row; the next divider is added to the outer row, which is closed
            // after it.
            composerImpl.end(true);
            DividerLines.divider(RowWeights.weight(companion, 0.3F), 1.0F, redColor, composerImpl, 48, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block carries only changed, since there are no other arguments to replay.
            scope.block = new IntRestartInvoker(changed, (byte) 13);
        }
    }

    /**
     * Draws the left side of a ranking row: a 28dp rank box, a 40dp avatar box and the name,
     * spaced 11dp apart. The name gets a hidden-mode hint when the current user is hidden.
     */
    public static final void LeagueEntryContent(int rank, String name, boolean isActive, boolean isGhost,
            boolean isHidden, boolean isCurrentUser, String avatarUrl, StateElement modifier, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1338095016);
        int dirty;
        // For the first five parameters and avatarUrl, the composer compares only when the caller
        // left the slot empty.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(rank) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(name) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(isActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(isGhost) ? 2048 : 1024;
        }
        // isCurrentUser (slot 5) and, below, modifier (slot 7) are compared without checking the
        // caller's bits.
        int dirtyFlags = ((changed & 0x6000) == 0 ? dirty | (composerImpl.changedBoolean(isHidden) ? 16384 : 8192) : dirty)
                | (composerImpl.changedBoolean(isCurrentUser) ? 131072 : 65536);
        int dirtyAll = ((0x180000 & changed) == 0 ? dirtyFlags | (composerImpl.changed(avatarUrl) ? 1048576 : 524288)
                : dirtyFlags) | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        // 0x492493 covers bit 0 and the low bit of all eight slots; 4793490 (0x492492) means every
        // slot reads "same", the only case in which this content is skipped.
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(
                    new SpacedAlignedArrangement(11.0F, true, new AlignmentLambda((byte) 25)), centerVertically,
                    composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            Updater.set(composerImpl, rowPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(composerImpl, localMap, setLocals);
            Integer keyHashBoxed = keyHash;
            Function2 setHash = androidx.compose.ui.node.d.g;
            Updater.setKeyHash(composerImpl, keyHashBoxed, setHash);
            Function1 applyHash = androidx.compose.ui.node.d.h_2;
            Updater.applyDeferred(composerImpl, applyHash);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(composerImpl, materialized, setModifier);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The rank box is a fixed 28dp square whose children are centered, so a medal and the
            // number are stacked on the same spot.
            Modifier rankBoxModifier = SizeModifiers.size(companion, 28.0F);
            Alignment center = Alignments.center;
            MeasurePolicy rankBoxPolicy = BoxLayout.boxMeasurePolicy(center, false);
            int rankKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rankLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rankMaterialized = androidx.compose.ui.b.c(composerImpl, rankBoxModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rankBoxPolicy, setPolicy);
            Updater.set(composerImpl, rankLocalMap, setLocals);
            ComposeNodeHelpers.setKeyHashAndApply(rankKeyHash, composerImpl, setHash, composerImpl, applyHash);
            Updater.set(composerImpl, rankMaterialized, setModifier);
            // Every rank below 4 takes this branch, including 0 or negative values; for those no
            // medal matches, and the number is still drawn in the highlight color.
            if (rank < 4) {
                composerImpl.startReplaceGroup(1617507387);
                // Top three ranks get a medal behind the number
                Number medal;
                if (rank != 1) {
                    if (rank != 2) {
                        if (rank != 3) {
                            medal = null;
                        } else {
                            medal = R.drawable.ic_third_place_league;
                        }
                    } else {
                        medal = R.drawable.ic_second_place_league;
                    }
                } else {
                    medal = R.drawable.ic_first_place_league;
                }
                // Each medal choice has its own group key, so the slot layout follows whether a
                // medal is present.
                if (medal == null) {
                    composerImpl.startReplaceGroup(1617553731);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1617553732);
                    // The medal is added before the text, so the number is drawn on top of it
                    // inside the box.
                    ImageComposables.image(PainterResources.painterResource(medal.intValue(), composerImpl, 0),
                            SizeModifiers.size(companion, 28.0F), null, null, 0.0F, null, composerImpl, 440, 120);
                    composerImpl.end(false);
                }
                String rankText = String.valueOf(rank);
                TextStyle rankStyle = TextStyle.copy(AppTheme.typography(composerImpl).body, AppColors.highlight, 0L,
                        null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                TextComposables.text(rankText, null, 0L, null, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0,
                        0, rankStyle, composerImpl, 0, 0, 130046);
                composerImpl.end(false);
            } else {
                // Ranks 4 and above show only the number in the plain body style.
                composerImpl.startReplaceGroup(1618146173);
                String rankText = String.valueOf(rank);
                TextStyle rankStyle = AppTheme.typography(composerImpl).body;
                TextComposables.text(rankText, null, 0L, null, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0,
                        0, rankStyle, composerImpl, 0, 0, 130046);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            // The 40dp avatar box holds either the ghost or the loaded avatar, with an optional
            // activity dot in its bottom-end corner.
            Modifier avatarBoxModifier = SizeModifiers.size(companion, 40.0F);
            MeasurePolicy avatarBoxPolicy = BoxLayout.boxMeasurePolicy(center, false);
            int avatarKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap avatarLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier avatarMaterialized = androidx.compose.ui.b.c(composerImpl, avatarBoxModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, avatarBoxPolicy, setPolicy);
            Updater.set(composerImpl, avatarLocalMap, setLocals);
            ComposeNodeHelpers.setKeyHashAndApply(avatarKeyHash, composerImpl, setHash, composerImpl, applyHash);
            Updater.set(composerImpl, avatarMaterialized, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Other users who are hidden show a ghost instead of their avatar
            if (isGhost && !isCurrentUser) {
                composerImpl.startReplaceGroup(1988555610);
                ImageComposables.image(PainterResources.painterResource(R.drawable.ic_pink_circle, composerImpl, 0),
                        SizeModifiers.size(companion, 40.0F), null, null, 0.0F, null, composerImpl, 440, 120);
                ImageComposables.image(PainterResources.painterResource(R.drawable.ic_white_ghost, composerImpl, 0),
                        boxScope.align(SizeModifiers.size(companion, 24.0F), center), null, null, 0.0F, null,
                        composerImpl, 56, 120);
                composerImpl.end(false);
            } else {
                // This branch also covers the current user when isGhost is true, so users still
                // see their own avatar.
                composerImpl.startReplaceGroup(1989099164);
                androidx.compose.ui.graphics.painter.a placeholder = PainterResources
                        .painterResource(R.drawable.ic_pink_circle, composerImpl, 0);
                // Loads avatarUrl clipped to a circle and cropped, with the pink circle painter as
                // placeholder; avatarUrl's slot bits are moved down by >>18 & 0xe.
                AsyncImages.asyncImage(avatarUrl, null,
                        ClipModifiers.clip(SizeModifiers.size(companion, 40.0F), CircleShapes.CIRCLE), placeholder,
                        null, null, null, null, null, ContentScales.CROP, composerImpl, dirtyAll >> 18 & 0xe | 0x1030,
                        6, 64496);
                composerImpl.end(false);
            }
            // Active users get a 10dp dot aligned to the bottom-end corner of the avatar box.
            if (isActive) {
                composerImpl.startReplaceGroup(1989502195);
                ImageComposables.image(PainterResources.painterResource(R.drawable.ic_active_user, composerImpl, 0),
                        boxScope.align(SizeModifiers.size(companion, 10.0F), Alignments.bottomEnd), null, null, 0.0F,
                        null, composerImpl, 56, 120);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1989802027);
                composerImpl.end(false);
            }
            // Closes the avatar box, so the name that follows sits beside it in the outer row.
            composerImpl.end(true);
            // The current user in hidden mode sees a hint under their name
            if (isHidden && isCurrentUser) {
                composerImpl.startReplaceGroup(-475615700);
                HorizontalAlignment start = Alignments.start;
                // The name and the hint are stacked with 1dp between them, aligned to the start.
                ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(
                        new SpacedAlignedArrangement(1.0F, true, new AlignmentLambda((byte) 25)), start, composerImpl,
                        54);
                int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier columnMaterialized = androidx.compose.ui.b.c(composerImpl, companion);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, columnPolicy, setPolicy);
                Updater.set(composerImpl, columnLocalMap, setLocals);
                ComposeNodeHelpers.setKeyHashAndApply(columnKeyHash, composerImpl, setHash, composerImpl, applyHash);
                Updater.set(composerImpl, columnMaterialized, setModifier);
                TextStyle nameStyle = AppTheme.typography(composerImpl).body;
                // >>3 & 0xe moves name's slot 1 bits down to slot 0 for the text call.
                TextComposables.text(name, null, 0L, null, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                        nameStyle, composerImpl, dirtyAll >> 3 & 0xe, 0, 130046);
                RowMeasurePolicy hintPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically,
                        composerImpl, 54);
                int hintKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap hintLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier hintMaterialized = androidx.compose.ui.b.c(composerImpl, companion);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, hintPolicy, setPolicy);
                Updater.set(composerImpl, hintLocalMap, setLocals);
                ComposeNodeHelpers.setKeyHashAndApply(hintKeyHash, composerImpl, setHash, composerImpl, applyHash);
                Updater.set(composerImpl, hintMaterialized, setModifier);
                ImageComposables.image(PainterResources.painterResource(R.drawable.ic_gray_ghost, composerImpl, 0),
                        new IconModifierElement(), null, null, 0.0F, null, composerImpl, 56, 120);
                // The hint is shown only to the current user and only in hidden mode.
                String hint = StringResources.stringResource(composerImpl, R.string.Youre_hidden_to_others);
                TextStyle hintStyle = TextStyle.copy(AppTheme.typography(composerImpl).caption, 0L, 0L, null, null,
                        null, 0L, null, null, 0, 0, TextUnits.sp(16), null, 16646143);
                Modifier hintModifier = PaddingModifiers.padding(companion, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                AlignmentLine alignmentLine = androidx.compose.ui.layout.a.a;
                TextComposables.text(hint, hintModifier.then(new AlignmentLineElement(alignmentLine)), 0L, null, 0L,
                        null, null, 0L, new TextAlign(5), 0L, 0, false, 0, 0, hintStyle, composerImpl, 0, 0, 130044);
                // The three flags match the hint row node, the column node and this branch's
                // replace group, which must all be closed before the outer row ends.
                GroupEnders.endGroups(composerImpl, true, true, false);
            } else {
                // Without the hidden-mode hint only the name is shown, with the same style and
                // slot bits as in the hint branch.
                composerImpl.startReplaceGroup(-474317730);
                TextStyle nameStyle = AppTheme.typography(composerImpl).body;
                TextComposables.text(name, null, 0L, null, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                        nameStyle, composerImpl, dirtyAll >> 3 & 0xe, 0, 130046);
                composerImpl.end(false);
            }
            // Closes the outer row opened at the start of the body.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The block keeps all eight arguments and the original changed value, so a rerun starts
        // from the caller's bits.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LeagueEntryInvoker(rank, name, isActive, isGhost, isHidden, isCurrentUser, avatarUrl,
                    modifier, changed);
        }
    }
}
