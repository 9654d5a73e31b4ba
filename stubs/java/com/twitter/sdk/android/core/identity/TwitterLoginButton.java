/*
 * Stand-in for Twitter Kit's TwitterLoginButton (Twitter Kit is not served here): a plain Button that the project's
 * layouts can inflate. Twitter sign-in is not rebuilt: a click signs nobody in.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TwitterLoginButton extends Button {

    /**
     * Unlike the real button, no Context-only constructor.
     */
    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
