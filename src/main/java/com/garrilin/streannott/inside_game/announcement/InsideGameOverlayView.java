/*
 * Overlay view that stays hidden until show is called and displays the countdown text passed to
 * setTimerCountdownText. Its host context must implement InsideGameOverlayViewCallback, which
 * receives taps on the container and on the close button. Closing also marks the stored
 * announcement dismissed, so it is not offered again.
 */
package com.garrilin.streannott.inside_game.announcement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.inside_game.model.Announcement;

public class InsideGameOverlayView extends FrameLayout {

    InsideGameOverlayViewCallback callback;

    FrameLayout btnCloseView;
    TextView tvTimer;
    ConstraintLayout container;


    public InsideGameOverlayView(Context context) {
        super(context);
        init(context);
    }

    public InsideGameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InsideGameOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public InsideGameOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Every constructor ends here, so creating this view in a context that lacks the callback
        // fails at once with a RuntimeException.
        if (!(context instanceof InsideGameOverlayViewCallback)) {
            throw new RuntimeException("Must implement " + InsideGameOverlayViewCallback.class.getSimpleName());
        }
        callback = (InsideGameOverlayViewCallback) context;

        // The layout is inflated with this view as its parent, so findViews searches the children
        // just added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_inside_game_overlay, this);
        findViews(view);
        setBtnCloseView();
        setOverlayClick();
        // Starts hidden until show is called.
        setVisibility(GONE);
    }


    private void findViews(View view) {
        btnCloseView = view.findViewById(R.id.ig_overlay_close_iv);
        tvTimer = view.findViewById(R.id.ig_overlay_timer);
        container = view.findViewById(R.id.ig_overlay_container);
    }

    public void setTimerCountdownText(String timerText) {
        tvTimer.setText(timerText);
    }

    private void setOverlayClick() {
        container.setOnClickListener(v -> callback.onInsideGameOverlayClick());
    }

    private void setBtnCloseView() {
        btnCloseView.setOnClickListener(v -> {
            // The dismissal is saved before hiding, so shouldShowAnnouncement returns false
            // afterwards. With no stored announcement, the view still hides and tells the host.
            Announcement announcement = AnnouncementManager.getEvent();
            if (announcement != null) {
                announcement.dismiss();
                AnnouncementManager.save(announcement, getContext());
            }
            hide();
            callback.onInsideGameOverlayClose();
        });
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
