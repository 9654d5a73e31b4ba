/*
 * Stand-in for androidx.emoji-bundled's BundledEmojiCompatConfig (androidx.emoji is not served here): the config
 * the app hands to EmojiCompat.init. There is no bundled emoji font here; text passes through unchanged.
 */
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    /**
     * The context is ignored; the library's config uses it to load its bundled emoji font.
     */
    public BundledEmojiCompatConfig(Context context) {
    }
}
