/*
 * Shows the contents of the app-private file "Segment.txt" in a scrolling text view. The file is
 * read line by line on an IO thread, then the text is appended on the main thread and the progress
 * bar hidden. One button scrolls to the bottom and another calls SegmentDebugger.clearSegmentLogs
 * and blanks the view.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.SegmentDebugger;
import com.garrilin.streannott.fragment.BackHandledFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicReference;

public class SegmentFileReadActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface {

    private TextView textView;
    private ProgressBar progressBar;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_segment_file_read);
        init();
    }

    protected void init() {
        textView = (TextView) findViewById(R.id.text_segment);
        scrollView = (ScrollView) findViewById(R.id.scroll_segment);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Holds the text read on the background thread so the main-thread callback can read it;
        // the lambda cannot assign a local directly.
        final AtomicReference<String> data = new AtomicReference<>("");
        Completable.fromRunnable(() -> data.set(showSegmentLogs()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    progressBar.setVisibility(View.GONE);
                    textView.append(data.toString());
                }, Throwable::printStackTrace);

        findViewById(R.id.btn_segment_scroll).setOnClickListener(v -> {
            // The 10 ms delay lets the view finish pending layout before scrolling to the end.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 10);
        });

        findViewById(R.id.btn_segment_clear).setOnClickListener(v -> {
            SegmentDebugger.clearSegmentLogs();
            textView.setText(" ");
        });

    }


    private String showSegmentLogs() {
        FileInputStream fis = null;

        // A missing file only prints a stack trace and leaves fis null, so the method returns an
        // empty string.
        try {
            fis = openFileInput("Segment.txt");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fis != null) {
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                line = bufferedReader.readLine();
                while (line != null) {
                    // Each line is followed by a newline, a space and a backspace character.
                    sb.append(line + "\n \b");
                    line = bufferedReader.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        }
        return "";
    }
}
