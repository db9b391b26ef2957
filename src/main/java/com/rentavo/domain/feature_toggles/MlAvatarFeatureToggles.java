/*
 * Builds, once at class initialization, a settings section holding one single-choice parameter for
 * the ML avatar mode. The options come from the mode enum in declaration order, and "Forced" is
 * passed as the default choice.
 */
package com.rentavo.domain.feature_toggles;

import java.util.ArrayList;

import kotlin.Pair;

import unnamed.CollectionUtils;
import unnamed.ElementIterator;
import unnamed.ReadOnlyList;
import unnamed.SettingSection;
import unnamed.SingleChoiceParam;
import unnamed.SlideList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class MlAvatarFeatureToggles {
    public static final MlAvatarFeatureToggles INSTANCE = new MlAvatarFeatureToggles();
    public static final SettingSection mlAvatarToggle;

    static {
        SlideList entries = IMlAvatarFeature$ModeChoice.ENTRIES;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
        ElementIterator it = new ElementIterator((ReadOnlyList) entries, (byte) 0);
        while (it.hasNext()) {
            IMlAvatarFeature$ModeChoice choice = (IMlAvatarFeature$ModeChoice) it.next();
            // Both halves of the pair are the constant's name, so an option's key and its value
            // are identical.
            arrayList.add(new Pair(choice.name(), choice.name()));
        }
        ImmutableList immutableListCopy = ExtensionsKt.toImmutableList(arrayList);
        SingleChoiceParam singleChoiceParam = new SingleChoiceParam("ml-avatar-mode", "Mode", immutableListCopy, "Forced");
        // The section wraps the single mode parameter in a persistent list of one element.
        mlAvatarToggle = new SettingSection("ml-avatar", "\uD83E\uDDE0 ML avatar", ExtensionsKt.persistentListOf(new SingleChoiceParam[]{singleChoiceParam}));
    }
}
