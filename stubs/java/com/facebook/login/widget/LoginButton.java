/*
 * Stand-in for the Facebook SDK's LoginButton (the Facebook SDK is not served here): a plain Button that the
 * project's layouts can inflate. Facebook sign-in is not rebuilt: a click signs nobody in.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
