/*
 * Stand-in for androidx.emoji 1.x EmojiEditText (androidx.emoji is not served here): an EditText that the project's
 * layouts can inflate. With no emoji font to swap in, it keeps the typed text exactly as entered.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {

    /**
     * Only the inflation constructor exists here; the library's view also has one-argument and
     * style constructors.
     */
    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
