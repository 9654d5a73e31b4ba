/*
 * Stand-in for androidx.emoji 1.x EmojiCompat (androidx.emoji is not served here): init keeps one instance for the
 * process, as the library does. It holds no emoji font, so text is left as it is and the system font draws the
 * emoji it knows.
 */
package androidx.emoji.text;

public class EmojiCompat {

    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    /** Makes the process's EmojiCompat on the first call; later calls return that same instance. */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    /** What EmojiCompat is set up with. */
    public abstract static class Config {

        /**
         * No metadata loader here, unlike the library's Config, whose constructor requires one to
         * load the emoji font.
         */
        protected Config() {
        }
    }
}
