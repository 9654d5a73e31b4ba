/*
 * Loads the user's reminders when the screen opens and fills a ListView through RemindersAdapter.
 * A tap opens a confirmation dialog, and confirming sends a delete for that reminder's id. The
 * load and the delete share RemindersCallback, whose successful answer replaces the whole list.
 * The screen therefore shows exactly what the server last returned, and nothing is edited locally.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityReminderBinding;
import com.garrilin.streannott.model.content.TvProgram;
import com.garrilin.streannott.model.user.ReminderDTO;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The programmes the user asked to be reminded of (from the EPG). Tapping one offers to remove
 * the reminder; the server answers with the reminders left.
 */
public class ReminderActivity extends BaseActivity {
    private static final String TAG = ReminderActivity.class.getSimpleName();

    /**
     * Created in onCreate before any request is enqueued, so the callbacks always find it set.
     */
    private RemindersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // The binding is made on the first child of the container view, which holds this screen's
        // own layout.
        ActivityReminderBinding binding = ActivityReminderBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        adapter = new RemindersAdapter(this);
        binding.reminderListview.setAdapter(adapter);
        // The list item is the ReminderDTO itself, taken from the adapter by position.
        binding.reminderListview.setOnItemClickListener((parent, view, position, id) ->
                askToRemove((ReminderDTO) parent.getItemAtPosition(position)));

        AppController.getInstance().getApiInterface().getReminders(SharedPreferencesHelper.getFullAccessToken())
                .enqueue(new RemindersCallback());
    }

    private void askToRemove(ReminderDTO reminder) {
        String language = SharedPreferencesHelper.getSelectedLanguage();
        AlertDialog dialog = Helper.showAreYouSureDialog(this,
                LocaleHelper.getStringWithLocaleById(R.string.settings_reminder, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.remove_reminder_text, language, this));
        // A listener set directly on the shown dialog's button does not close the dialog by
        // itself. The dialog is therefore dismissed here, before the progress appears and the
        // delete is sent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            showGlobalProgress();
            // The delete answers with the remaining reminders, so the shared callback refreshes
            // the list.
            AppController.getInstance().getApiInterface().deleteReminder(SharedPreferencesHelper.getFullAccessToken(), reminder.getId())
                    .enqueue(new RemindersCallback());
        });
    }

    /**
     * Both the list and the removal answer with the user's reminders.
     */
    private class RemindersCallback implements Callback<List<ReminderDTO>> {
        @Override
        public void onResponse(@NonNull Call<List<ReminderDTO>> call, @NonNull Response<List<ReminderDTO>> response) {
            // The progress is hidden on every answer, which covers the progress shown before a
            // delete.
            hideGlobalProgress();
            if (response.isSuccessful() && response.body() != null) {
                // clear and then addAll replace the whole content, and ArrayAdapter notifies the
                // list of each change by default. A failed response or a null body shows an error
                // and keeps the current list.
                adapter.clear();
                adapter.addAll(response.body());
            } else {
                showSnackbarMessage(R.string.server_error_try_again);
            }
        }

        @Override
        public void onFailure(@NonNull Call<List<ReminderDTO>> call, @NonNull Throwable t) {
            Log.e(TAG, "reminders: ", t);
            hideGlobalProgress();
            showSnackbarMessage(R.string.server_error_try_again);
        }
    }

    private static class RemindersAdapter extends ArrayAdapter<ReminderDTO> {

        RemindersAdapter(Context context) {
            // Resource 0 is never inflated, because getView is overridden and builds its own row.
            super(context, 0);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Recycled rows are reused. Every row uses the two-line platform layout, with the
            // title in text1 and the start time in text2.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);

            // A reminder without a programme shows an empty row instead of failing.
            TvProgram program = getItem(position).getTvProgram();
            ((TextView) view.findViewById(android.R.id.text1)).setText(program != null ? program.getTitle() : "");
            ((TextView) view.findViewById(android.R.id.text2)).setText(program != null
                    ? DateTimeParser.parseStartTimeyyyyMMddHHmm(program.getStartDateTime()) : "");
            return view;
        }
    }
}
