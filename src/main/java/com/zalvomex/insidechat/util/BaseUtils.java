/*
 * Static helpers for the chat screens. They check that a user or an incoming message carries the
 * fields the chat needs, hide the soft keyboard, draw a letter avatar, order the message history
 * and find a user's entry in a list. No state is kept between calls.
 */
package com.zalvomex.insidechat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvomex.insidechat.model.Message;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class BaseUtils {

    /**
     * Width and height of the avatar bitmap in pixels; the circle fills it and the text size is
     * 40% of it.
     */
    private static final int AVATAR_SIZE = 128;
    /**
     * Opaque colours that the avatar picks from by the name's hash.
     */
    private static final int[] AVATAR_COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFA1887F, 0xFF90A4AE
    };

    /**
     * A user can chat when it has an id and a name to show.
     */
    public static boolean validateUser(User user) {
        return user != null && !TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(user.getUsername());
    }

    /**
     * A received message is handled only when it parsed and names its sender.
     */
    public static boolean validateSNSMessage(SNSMessage message) {
        return message != null && !TextUtils.isEmpty(message.getFromId());
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An avatar for a user without a picture: the initials of the name (at most two) in white on
     * a circle whose colour follows from the name, so a user always gets the same one.
     */
    public static Drawable createTextDrawable(String name) {
        String initials = "?";
        if (name != null && !TextUtils.isEmpty(name.trim())) {
            StringBuilder sb = new StringBuilder();
            // The name is split on runs of whitespace, and the first code point of each word is
            // taken until two chars are held, so "ada  lovelace byron" gives "al" and then "AL".
            // sb.length() counts chars, so a first letter outside the BMP (two chars) leaves no
            // room for a second initial.
            for (String part : name.trim().split("\\s+")) {
                if (!part.isEmpty() && sb.length() < 2) {
                    sb.appendCodePoint(part.codePointAt(0));
                }
            }
            // Upper-cased with the device locale, so language rules such as the Turkish dotted i
            // apply.
            initials = sb.toString().toUpperCase(Locale.getDefault());
        }
        // hashCode % 8 lies in -7..7, and abs turns that into an index 0..7. A null name is hashed
        // as the empty string.
        int color = AVATAR_COLORS[Math.abs((name == null ? "" : name).hashCode() % AVATAR_COLORS.length)];

        Bitmap bitmap = Bitmap.createBitmap(AVATAR_SIZE, AVATAR_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(color);
        canvas.drawCircle(AVATAR_SIZE / 2f, AVATAR_SIZE / 2f, AVATAR_SIZE / 2f, circle);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(AVATAR_SIZE * 0.4f);
        text.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline by
        // half the glyph height and centres the text vertically.
        float y = AVATAR_SIZE / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(initials, AVATAR_SIZE / 2f, y, text);
        return new BitmapDrawable(null, bitmap);
    }

    /**
     * The history newest first, whatever order the server sent: added one by one at the top of
     * the chat, the oldest ends up first.
     */
    public static List<Message> switchMessages(List<Message> messages) {
        List<Message> switched = new ArrayList<>();
        if (messages == null) {
            return switched;
        }
        // Sorted on a copy, so the caller's list keeps its order.
        switched.addAll(messages);
        Collections.sort(switched, new Comparator<Message>() {
            @Override
            public int compare(Message m1, Message m2) {
                // Putting m2 before m1 gives descending dates, so 1, 3, 2 becomes 3, 2, 1.
                // Collections.sort is stable, so messages with equal dates keep the order they
                // came in.
                return Long.compare(m2.getDate(), m1.getDate());
            }
        });
        return switched;
    }

    /**
     * The user's entry in the list (which may carry the chat id and the active state), or the
     * user as given when the list does not hold it. The caller tells by the chat id whether a
     * chat must still be created.
     */
    public static User chatExists(List<User> users, User user) {
        if (users != null) {
            for (User u : users) {
                // The first entry equal to user by User.equals wins; null entries are skipped.
                if (u != null && u.equals(user)) {
                    return u;
                }
            }
        }
        return user;
    }
}
