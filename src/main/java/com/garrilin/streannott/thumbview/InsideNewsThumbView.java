/*
 * Fills a news card from a FeaturedContentDTO, hiding each part whose data is missing rather than
 * leaving it empty. The text toggles between collapsed and full length through setExpanded. A
 * video, when present, loads in the VideoView behind a spinner and, once prepared, waits paused
 * behind a play/pause control driven by setPlaying. release stops that playback.
 */
package com.garrilin.streannott.thumbview;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.InsideNewsThumbviewBinding;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

/**
 * One Inside News item: its title, image, text (three lines, "more" shows the rest) and, when the
 * item has a video URL, the video with a play/pause control.
 */
public class InsideNewsThumbView extends FrameLayout {

    private static final int COLLAPSED_LINES = 3;

    private final InsideNewsThumbviewBinding binding;
    /**
     * Whether the text shows all of its lines; the more/less link flips it.
     */
    private boolean expanded = false;

    public InsideNewsThumbView(Context context) {
        this(context, null);
    }

    public InsideNewsThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = InsideNewsThumbviewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the news item (the nested news of a featured item when it has one).
     */
    public void showNews(FeaturedContentDTO item) {
        FeaturedContentDTO news = item.getNews() != null ? item.getNews() : item;

        // The news items carry no author or date.
        binding.insideNewsAuthor.setVisibility(View.GONE);
        binding.insideNewsDate.setVisibility(View.GONE);

        binding.insideNewsTitle.setText(news.getName());

        // Prefers text and falls back to description. Example: empty text with description "Hi"
        // shows "Hi", while both empty hide the text and the link.
        String text = !TextUtils.isEmpty(news.getText()) ? news.getText() : news.getDescription();
        if (TextUtils.isEmpty(text)) {
            binding.insideNewsText.setVisibility(View.GONE);
            binding.insideNewsMore.setVisibility(View.GONE);
        } else {
            binding.insideNewsText.setText(Html.fromHtml(text));
            // Every new item starts collapsed, even if this view's previous item was expanded.
            setExpanded(false);
            binding.insideNewsMore.setOnClickListener(v -> setExpanded(!expanded));
        }

        if (TextUtils.isEmpty(news.getImage())) {
            binding.insideNewsIv.setVisibility(View.GONE);
        } else {
            Picasso.get().load(news.getImage()).into(binding.insideNewsIv);
        }

        if (TextUtils.isEmpty(news.getUrl())) {
            binding.insideNewsVv.setVisibility(View.GONE);
            binding.insideNewsController.setVisibility(View.GONE);
            binding.insideNewsProgress.setVisibility(View.GONE);
        } else {
            showVideo(news.getUrl());
        }
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        binding.insideNewsText.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        binding.insideNewsMore.setText(expanded ? R.string.less : R.string.more);
    }

    private void showVideo(String url) {
        binding.insideNewsProgress.setVisibility(View.VISIBLE);
        binding.insideNewsController.setVisibility(View.GONE);
        // The spinner shows until the player is prepared. Only then does the control appear, set
        // to play, so no tap can reach the VideoView before it is ready.
        binding.insideNewsVv.setOnPreparedListener(mediaPlayer -> {
            binding.insideNewsProgress.setVisibility(View.GONE);
            binding.insideNewsController.setVisibility(View.VISIBLE);
            setPlaying(false);
        });
        binding.insideNewsVv.setOnCompletionListener(mediaPlayer -> setPlaying(false));
        // On a playback error the video, spinner and control all disappear. Returning true marks
        // the error as handled, so VideoView shows no error message of its own.
        binding.insideNewsVv.setOnErrorListener((mediaPlayer, what, extra) -> {
            binding.insideNewsProgress.setVisibility(View.GONE);
            binding.insideNewsVv.setVisibility(View.GONE);
            binding.insideNewsController.setVisibility(View.GONE);
            return true;
        });
        // The control toggles against the player's actual state rather than a stored flag, so it
        // stays correct after playback completes.
        binding.insideNewsController.setOnClickListener(v -> setPlaying(!binding.insideNewsVv.isPlaying()));
        binding.insideNewsVv.setVideoURI(Uri.parse(url));
    }

    /**
     * Pausing is skipped when nothing plays. The icon shows the action the next tap will take:
     * pause while playing, play otherwise.
     */
    private void setPlaying(boolean play) {
        if (play) {
            binding.insideNewsVv.start();
        } else if (binding.insideNewsVv.isPlaying()) {
            binding.insideNewsVv.pause();
        }
        binding.insideNewsController.setImageResource(play ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Stops the video when the screen goes away.
     */
    public void release() {
        binding.insideNewsVv.stopPlayback();
    }
}
