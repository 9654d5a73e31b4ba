/*
 * Requests a chat view from AppController, adds it full size to the wrapper and, if the intent
 * carries a user, opens that user's chat. If the view cannot be built, the screen shows an error
 * toast and closes; on destroy, the view's active-users handler is stopped.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityInsideChatBinding;
import com.google.gson.Gson;
import com.zalvomex.insidechat.InsideChatView;
import com.zalvomex.insidechat.model.User;

/**
 * The inside chat on a screen of its own. AppController opens it when a private message arrives
 * while no chat view is shown, with the sender (extra "user", as JSON), whose chat it opens.
 */
public class InsideChatActivity extends BaseActivity {

    private static final String TAG = InsideChatActivity.class.getSimpleName();

    private ActivityInsideChatBinding binding;
    private InsideChatView insideChatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_chat);
        // The binding is made on the wrapper's parent view.
        binding = ActivityInsideChatBinding.bind((View) findViewById(R.id.inside_chat_wrapper).getParent());

        // A screen of its own starts a new chat session, with private chat on.
        AppController.getInsideChatView(this, true, new InsideChatView.GetInsideChatViewCallback() {
            @Override
            public void success(InsideChatView view) {
                // Stored first, so that a later error callback and onDestroy can tell that a view
                // was built.
                insideChatView = view;
                binding.insideChatWrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                hideGlobalProgress();
                // Without the extra, the chat view is shown with no chat opened; the JSON is read
                // into the chat library's User class.
                if (getIntent().hasExtra("user")) {
                    insideChatView.openChat(new Gson().fromJson(getIntent().getStringExtra("user"), User.class));
                }
            }

            @Override
            public void error(String errorString) {
                Log.e(TAG, "getInsideChatView: " + errorString);
                hideGlobalProgress();
                // A key error can follow a built chat view; that chat stays open.
                if (insideChatView == null) {
                    Toast.makeText(InsideChatActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only a built view has a handler to cancel; if the callback never succeeded, there is
        // nothing to stop.
        if (insideChatView != null) {
            insideChatView.cancelActiveUsersHandler();
        }
        super.onDestroy();
    }
}
