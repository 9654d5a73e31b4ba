/*
 * A RelativeLayout that fills itself with the part_player_content_info layout. Each of its four
 * constructors calls initView, so the content is present whether the view is built in code or
 * inflated from XML.
 */
package com.garrilin.streannott.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garrilin.streannott.R;

public class PlayerContentInfoView extends RelativeLayout {
    public PlayerContentInfoView(Context context) {
        super(context);
        initView();
    }

    public PlayerContentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerContentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PlayerContentInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Passing this as the root attaches the inflated children directly to this view, with no extra
     * wrapper.
     */
    private void initView() {
        inflate(getContext(), R.layout.part_player_content_info, this);
    }
}
