/*
 * Converts audio locations between their UI form and the model form typed as LessonLevel. Url maps
 * to AudioUrl and FilePath maps to AudioPath, in both directions, carrying the same single string
 * across. Any input that matches neither branch goes to ErrorReporter.unreachable.
 */
package com.rentavo.presentation.parcelable;

import unnamed.AudioPath;
import unnamed.AudioUrl;
import unnamed.ErrorReporter;
import unnamed.LessonLevel;

public abstract class AudioLocationMapper {
    public static final LessonLevel toModel(AudioLocationUi ui) {
        if (ui instanceof AudioLocationUi.Url) {
            AudioLocationUi.Url url = (AudioLocationUi.Url) ui;
            return new AudioUrl(url.getUrl());
        } else if (ui instanceof AudioLocationUi.FilePath) {
            AudioLocationUi.FilePath filePath = (AudioLocationUi.FilePath) ui;
            return new AudioPath(filePath.getPath());
        } else {
            // Only a null input lands here, and unreachable throws.
            ErrorReporter.unreachable();
            return null;
        }
    }

    /**
     * Only AudioUrl and AudioPath are matched, so a new audio subtype of LessonLevel needs its own
     * branch here to avoid the unreachable path.
     */
    public static final AudioLocationUi toUi(LessonLevel audioLocation) {
        if (audioLocation instanceof AudioUrl) {
            AudioUrl audioUrl = (AudioUrl) audioLocation;
            return new AudioLocationUi.Url(audioUrl.url);
        } else if (audioLocation instanceof AudioPath) {
            AudioPath audioPath = (AudioPath) audioLocation;
            return new AudioLocationUi.FilePath(audioPath.path);
        } else {
            // Other subtypes and null input land here too, and unreachable throws.
            ErrorReporter.unreachable();
            return null;
        }
    }
}
