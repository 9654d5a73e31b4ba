/*
 * Opens one featured content item passed as a Serializable extra and shows it in an
 * InsideNewsThumbView, which is released when the screen is destroyed.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.thumbview.InsideNewsThumbView;

/**
 * Shows one Inside News item (opened from the search results).
 */
public class InsideNewsActivity extends BaseActivity {

    private static final String EXTRA_NEWS = "intentInsideNews";

    private InsideNewsThumbView insideNewsThumbView;

    public static Intent getIntent(Context context, FeaturedContentDTO news) {
        Intent intent = new Intent(context, InsideNewsActivity.class);
        // The item travels as a Serializable extra, and onCreate reads it back under the same key.
        intent.putExtra(EXTRA_NEWS, news);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_news);
        insideNewsThumbView = findViewById(R.id.inside_news_thumbview);

        FeaturedContentDTO news = (FeaturedContentDTO) getIntent().getSerializableExtra(EXTRA_NEWS);
        // Without the extra, the screen closes before anything is shown.
        if (news == null) {
            finish();
            return;
        }
        insideNewsThumbView.showNews(news);
        hideGlobalProgress();
    }

    @Override
    protected void onDestroy() {
        // The view is released even when the screen closed early for a missing extra, since it was
        // found before that check.
        if (insideNewsThumbView != null) {
            insideNewsThumbView.release();
        }
        super.onDestroy();
    }
}
