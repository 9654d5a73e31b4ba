package com.zalvomex.exo2player;

import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Locale;

/**
 * Names a track for the track selection dialog. Video tracks read "1280x720, 2.50 Mbit"; audio and
 * text tracks read as their language's English name ("English", "Spanish"...), or "Default" when
 * the track names none, which TrackSelectionHelper then swaps for the localised word.
 */
final class Util {

    private Util() {
    }

    public static String buildTrackName(Format format) {
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            String resolution = format.width == Format.NO_VALUE || format.height == Format.NO_VALUE
                    ? "" : format.width + "x" + format.height;
            String bitrate = format.bitrate == Format.NO_VALUE
                    ? "" : String.format(Locale.US, "%.2f Mbit", format.bitrate / 1000000f);
            String name = resolution.isEmpty() ? bitrate : (bitrate.isEmpty() ? resolution : resolution + ", " + bitrate);
            return name.isEmpty() ? "Default" : name;
        }
        if (!TextUtils.isEmpty(format.language) && !C.LANGUAGE_UNDETERMINED.equals(format.language)) {
            return new Locale(format.language).getDisplayLanguage(Locale.ENGLISH);
        }
        return TextUtils.isEmpty(format.label) ? "Default" : format.label;
    }
}
