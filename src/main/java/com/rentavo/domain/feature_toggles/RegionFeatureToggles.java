/*
 * Builds, once at class initialization, a device region override section with two items: a
 * free-text custom region input and a single-choice list of known regions. The choice options are
 * the region enum entries in declaration order, each paired as name and code, with "CUSTOM" as the
 * default. The input carries a dependency rule that names the choice's id, "region-selection", so
 * the two items are linked only by that matching string.
 */
package com.rentavo.domain.feature_toggles;

import java.util.ArrayList;

import kotlin.Pair;

import unnamed.CollectionUtils;
import unnamed.DependencyRule;
import unnamed.DispatchFunction;
import unnamed.ElementIterator;
import unnamed.InputParam;
import unnamed.ReadOnlyList;
import unnamed.SettingSection;
import unnamed.SingleChoiceParam;
import unnamed.SlideList;
import unnamed.SwitchItem;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class RegionFeatureToggles {
    public static final InputParam customRegionToggle;
    public static final RegionFeatureToggles INSTANCE = new RegionFeatureToggles();
    public static final SettingSection deviceRegionToggle;

    static {
        // The id given here must match the single-choice id used below; renaming either one breaks
        // the link.
        DependencyRule dependencyRule = new DependencyRule("region-selection", new DispatchFunction((byte) 0));
        // The custom code field starts empty.
        InputParam inputParam = new InputParam("region-custom", "Custom Region Code", dependencyRule, "", null, 16);
        customRegionToggle = inputParam;
        SlideList entries = IDeviceRegionFeature$Companion$Region.ENTRIES;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
        ElementIterator it = new ElementIterator((ReadOnlyList) entries, (byte) 0);
        while (it.hasNext()) {
            IDeviceRegionFeature$Companion$Region region = (IDeviceRegionFeature$Companion$Region) it.next();
            // Pairs the constant's name with its region code field.
            arrayList.add(new Pair(region.name(), region.code));
        }
        ImmutableList immutableListCopy = ExtensionsKt.toImmutableList(arrayList);
        SingleChoiceParam singleChoiceParam = new SingleChoiceParam("region-selection", "Region Suggestions", immutableListCopy, "CUSTOM");
        // Items are listed with the custom input first and the region choice second.
        deviceRegionToggle = new SettingSection("device-region", "Device Region Override", ExtensionsKt.persistentListOf(new SwitchItem[]{inputParam, singleChoiceParam}));
    }
}
