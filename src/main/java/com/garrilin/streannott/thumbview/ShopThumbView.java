/*
 * A frame that holds one shop button, inflated from its binding on the first init call. The
 * constructors inflate nothing, so the view stays empty until init runs, and each init sets the
 * button's text and a click that starts the shop screen.
 */
package com.garrilin.streannott.thumbview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ShopThumbviewBinding;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.app.ResellerProvider;

/**
 * The shop button the app layout shows on tabs whose layout allows it; it opens the shop (with the
 * plans introduction when the reseller has one). The screen decides when it is visible.
 */
public class ShopThumbView extends FrameLayout {

    private ShopThumbviewBinding binding;

    public ShopThumbView(Context context) {
        super(context);
    }

    public ShopThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {
        // Later init calls reuse the first binding, so the layout is never added twice; the text
        // and listener are simply set again.
        if (binding == null) {
            binding = ShopThumbviewBinding.inflate(LayoutInflater.from(context), this, true);
        }
        binding.shopBtn.setText(R.string.plans);
        // Whether the plans introduction is wanted is read on each tap, not when init runs.
        binding.shopBtn.setOnClickListener(v ->
                context.startActivity(ShopActivity.createIntent(context, ResellerProvider.hasPlansIntro())));
    }
}
