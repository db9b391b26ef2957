/*
 * Builds, once at class initialization, a single-choice setting whose options are the URL enum
 * entries in declaration order. Each option pairs an entry's name with its url, and "CUSTOM" is
 * passed as the default choice.
 */
package com.rentavo.domain.feature_toggles;

import java.util.ArrayList;

import kotlin.Pair;

import unnamed.CollectionUtils;
import unnamed.ElementIterator;
import unnamed.ReadOnlyList;
import unnamed.SingleChoiceParam;
import unnamed.SlideList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class BaseUrlFeatureToggle {
    public static final BaseUrlFeatureToggle INSTANCE = new BaseUrlFeatureToggle();
    public static final SingleChoiceParam baseUrlToggle;

    static {
        SlideList entries = IBaseEndpointFeature$Companion$URL.ENTRIES;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
        ElementIterator it = new ElementIterator((ReadOnlyList) entries, (byte) 0);
        while (it.hasNext()) {
            IBaseEndpointFeature$Companion$URL url = (IBaseEndpointFeature$Companion$URL) it.next();
            // The option pair holds the enum constant's name and its url field.
            arrayList.add(new Pair(url.name(), url.url));
        }
        ImmutableList immutableListCopy = ExtensionsKt.toImmutableList(arrayList);
        baseUrlToggle = new SingleChoiceParam("base-url-selection", "URL Suggestions", immutableListCopy, "CUSTOM");
    }
}
