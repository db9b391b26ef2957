/*
 * An item lambda for a Compose lazy list that draws one league ranking row. invoke takes the item
 * scope, the row index, the composer and a change bitmask. It completes the bitmask and skips the
 * group when nothing changed. Otherwise it reads the participant at the index, combines it with
 * the shared league state, zone sizes and league title, and calls LeagueRankItem with a remembered
 * click handler wrapped in item animation specs. All six fields are set at construction and read
 * on every call.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.rentavo.presentation.ui.screens.main.league.LeagueRankViewsKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public final class LeagueItemContent implements Function4 {
    public final List items;
    public final MutableState leagueState;
    public final LeagueProgress progress;
    public final MutableState isSelected;
    public final StudentLeagueInfoUi localization;
    public final LeagueNavigator navigator;

    public LeagueItemContent(List list, MutableState mutableState, LeagueProgress league, MutableState mutableState2, StudentLeagueInfoUi studentLeagueInfoUi, LeagueNavigator leagueNavigator) {
        this.items = list;
        this.leagueState = mutableState;
        this.progress = league;
        this.isSelected = mutableState2;
        this.localization = studentLeagueInfoUi;
        this.navigator = leagueNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        int i2 = intValue;

        // When the bits under mask 6 are 0, the change state of the item scope is unknown, so the
        // composer is asked: it sets 4 if the scope changed and 2 if not. The index is handled the
        // same way under mask 48, using 32 and 16.
        if ((intValue & 6) == 0) {
            i2 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            i2 |= ((ComposerImpl) composer).changedInt(i) ? 32 : 16;
        }
        // The row is skipped only when the masked bits equal exactly 146 (2 + 16 + 128, with bit 1
        // clear). For example, an index reported as changed sets 32, so the test passes and the
        // row is drawn.
        boolean shouldRender = (i2 & 147) != 146;
        ComposerImpl pq = (ComposerImpl) composer;
        if (pq.shouldExecute(i2 & 1, shouldRender)) {
            // The index must lie within items, or get throws IndexOutOfBoundsException.
            LeagueParticipant2 participant = (LeagueParticipant2) this.items.get(i);
            pq.startReplaceGroup(-1617249123);
            // The displayed rank is one-based, so index 0 shows as rank 1.
            int i3 = i + 1;
            String leagueMemberName = participant.name;
            int leagueStars = participant.stars;
            boolean isUser = participant.isUser;
            boolean isActive = participant.isActive;
            boolean isGhost = participant.isGhost;
            boolean value = (Boolean) this.leagueState.getValue();
            String imageUrl = participant.imageUrl;
            int value2 = this.progress.promotionZoneSize;
            int demotionZoneSize = this.progress.demotionZoneSize;
            // A demotion zone size of 0 gives 0. Otherwise the result is the size of the list held
            // in isSelected minus the zone size; for example, 20 entries and a zone of 5 give 15.
            int i10 = demotionZoneSize == 0 ? 0 : ((List) this.isSelected.getValue()).size() - demotionZoneSize;
            String leagueTitle = this.localization.currentLeagueInfo.name;
            boolean isGoldLeague = kotlin.text.d.j(leagueTitle, "gold league", true);
            // The tween runs for 600 ms with no delay. Both springs use damping ratio 1 and
            // stiffness 400, and only the first also gets a ColorValue built from a fixed long.
            AnimationSpec fadeOutSpec = AnimationSpecKt.tween(600, 0, EasingKt.getFastOutSlowInEasing());
            Map thresholds = AnimationDefaults.thresholds;
            SpringSpec itemDecreaseAnimationSpec = AnimationSpecKt.spring(1.0f, 400f, new ColorValue(4294967297L));
            SpringSpec fadeSpringSpec = AnimationSpecKt.spring(1.0f, 400f, null);
            ItemAnimationSpecs animationSpecs = new ItemAnimationSpecs(fadeOutSpec, itemDecreaseAnimationSpec, fadeSpringSpec);
            // The handler is rebuilt when the participant changes or the index is flagged as
            // changed, so a reused slot never keeps a handler bound to an earlier row.
            boolean invalid = pq.changed(participant) | ((i2 & 112 ^ 48) > 32 && pq.changedInt(i) || (i2 & 48) == 32);
            Object composing = pq.rememberedValue();

            // EMPTY means nothing has been remembered in this slot yet, so the first composition
            // always creates the handler.
            if (invalid || composing == ComposerEmpty.EMPTY) {
                composing = new IndexedClickHandler(participant, i, this.navigator);
                pq.updateRememberedValue(composing);
            }
            LeagueRankViewsKt.LeagueRankItem(value2, i10, i3, leagueMemberName, leagueStars, isUser, value, isActive, isGhost, imageUrl, isGoldLeague, ModifierHelpers.animateItem(animationSpecs, (Function1) composing), pq, 0);
            // Closes the group that startReplaceGroup opened above; each start must be matched by
            // exactly one end.
            pq.endGroup(false);
        } else {
            // Skipping keeps what this group emitted in the previous composition.
            pq.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
