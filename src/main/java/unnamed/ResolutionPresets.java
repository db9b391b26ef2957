/*
 * Defines twenty fixed resolution presets at class load, keeping them in the order listed.
 * findClosestResolution picks, from any list it is given, the element that ResolutionComparator
 * ranks lowest for the requested size. That list does not have to be the presets list here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Common preset {@link Resolution}s.
 */
public abstract class ResolutionPresets {

    /**
     * A mutable ArrayList, so any caller can add or remove presets, and later callers will see the
     * change.
     */
    public static final ArrayList resolutions;

    static {
        Resolution resolution1x = new Resolution(160, 120);
        Resolution resolution2x = new Resolution(240, 160);
        Resolution resolution3x = new Resolution(320, 240);
        Resolution resolution360p = new Resolution(400, 240);
        Resolution resolution4x = new Resolution(480, 320);
        Resolution resolution360p1 = new Resolution(640, 360);
        Resolution resolution480p = new Resolution(640, 480);
        Resolution resolutionW480p = new Resolution(768, 480);
        Resolution resolutionW480p1 = new Resolution(854, 480);
        Resolution resolution600p = new Resolution(800, 600);
        Resolution resolutionQHD1 = new Resolution(960, 540);
        Resolution standard960x640 = new Resolution(960, 640);
        Resolution resolutionW540p = new Resolution(1024, 576);
        Resolution wideScreenResolution = new Resolution(1024, 600);
        Resolution resolution720p = new Resolution(1280, 720);
        Resolution resolution1024p = new Resolution(1280, 1024);
        Resolution resolutionW1080p = new Resolution(1920, 1080);
        Resolution resolution1440x1280 = new Resolution(1920, 1440);
        Resolution resolution1440p =  new Resolution(2560, 1440);
        Resolution resolution2160p = new Resolution(3840, 2160);

        // Arrays.asList returns a fixed-size list, so it is copied into a new ArrayList that can
        // grow or shrink.
        resolutions = new ArrayList(
                Arrays.asList(resolution1x, resolution2x, resolution3x, resolution360p, resolution4x,
                        resolution360p1, resolution480p,
                        resolutionW480p, resolutionW480p1,
                        resolution600p, resolutionQHD1, standard960x640,
                        resolutionW540p, wideScreenResolution,
                        resolution720p, resolution1024p,
                        resolutionW1080p, resolution1440x1280, resolution1440p, resolution2160p
                )
        );
    }

    /**
     * Returns the element of {@code resolutions} that ranks first when compared against the given size.
     *
     * @param source      first dimension of the wanted size
     * @param source1     second dimension of the wanted size
     * @param resolutions resolutions to choose from
     * @return the best matching resolution
     */
    public static Resolution findClosestResolution(int source, int source1, List resolutions) {
        // Collections.min throws NoSuchElementException on an empty list. When two elements
        // compare equal, the one earlier in iteration order wins, because min only replaces its
        // candidate with an element that compares strictly lower.
        return (Resolution) Collections.min(
                resolutions,
                new ResolutionComparator(source, source1)
        );
    }

}
