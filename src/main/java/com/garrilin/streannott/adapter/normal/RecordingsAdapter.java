/*
 * Lists the user's recordings as striped rows with the program title, an optional description, an
 * aired or scheduled time label and the channel logo. Tapping a row opens
 * LivePlayerWithAdsActivity with the recording and its stream URL. Tapping the delete icon asks
 * for confirmation, then sends a delete request and removes the row when the server answers with a
 * body. The last deletion's recording and position are kept in fields, so a token refresh
 * broadcast caught by the inner receiver, registered on the context at construction, can repeat
 * that request.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.user.UserVideoDTO;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordingsAdapter extends ArrayAdapter<UserVideoDTO> {

    private final Context context;
    /**
     * Created and registered in the constructor for the tokenBroadcastReceiverIntent action as not
     * exported, so only broadcasts from within the app reach it.
     */
    private final TokenRefreshBroadcastReceiver tokenRefreshBroadcastReceiver;

    public RecordingsAdapter(Context context) {
        super(context, 0);
        this.context = context;
        tokenRefreshBroadcastReceiver = new TokenRefreshBroadcastReceiver();
        // Registration happens once per adapter instance, so constructing a second adapter on the
        // same context registers a second receiver.
        ContextCompat.registerReceiver(this.context, tokenRefreshBroadcastReceiver, new IntentFilter("tokenBroadcastReceiverIntent"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserVideoDTO recording = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recording, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Alternating stripe by position, set on every bind so recycled rows match their new
        // position.
        if (position % 2 == 0) {
            holder.item_recording_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_light));
        } else {
            holder.item_recording_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_dark));
        }

        // Title, description, time and logo are written only when the recording has a program
        // attached.
        if (recording.getTvProgram() != null) {
            holder.item_recording_title.setText(recording.getTvProgram().getTitle());

            // A null or empty description collapses the view with GONE, so it takes no space in
            // the row.
            if (recording.getTvProgram().getDescription() != null && !recording.getTvProgram().getDescription().equals("")) {
                holder.item_recording_description.setText(recording.getTvProgram().getDescription());
                holder.item_recording_description.setVisibility(View.VISIBLE);
            } else {
                holder.item_recording_description.setVisibility(View.GONE);
            }

            // The label depends on the program end compared with now: with end 21:00 and now 22:00
            // it shows the aired text, and with end 23:00 the scheduled text, each followed by the
            // start time.
            if (recording.getTvProgram().getEndDateTime() < (new Date()).getTime()) {
                holder.item_recording_starttime.setText(context.getString(R.string.aired_on) + " " + DateTimeParser.parseStartTimeHHmmAMPM(recording.getTvProgram().getStartDateTime()));
            } else {
                holder.item_recording_starttime.setText(context.getString(R.string.scheduled_at) + " " + DateTimeParser.parseStartTimeHHmmAMPM(recording.getTvProgram().getStartDateTime()));
            }

            // A blank or whitespace-only logo URL is skipped, and the image view keeps what it
            // held.
            if (recording.getTvProgram().getChannelLogoLightBg() != null && !recording.getTvProgram().getChannelLogoLightBg().trim().equals("")) {
                Picasso.get()
                        .load(recording.getTvProgram().getChannelLogoLightBg())
                        .into(holder.item_recording_channel_image);
            }
        }

        // A new listener is attached on every bind so it captures this row's recording.
        holder.item_recording_click_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playerActivity = new Intent(context, LivePlayerWithAdsActivity.class);
                playerActivity.putExtra("from", "fromRecording");
                playerActivity.putExtra("recording", recording);
                // The stream URL is built from the recording id alone.
                playerActivity.putExtra("URL", ConnectionHelper.getRecordingURL(recording.getId()));
                context.startActivity(playerActivity);
            }
        });


        holder.item_recording_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetching the positive button below requires the helper to have shown the dialog
                // already, since AlertDialog has no buttons before it is shown.
                AlertDialog dialog = Helper.showAreYouSureDialog(context,
                        LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_delete_recording_title, SharedPreferencesHelper.getSelectedLanguage(), context),
                        LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_delete_recording_text, SharedPreferencesHelper.getSelectedLanguage(), context)
                );

                // Replacing the positive button's listener stops the dialog from closing itself,
                // hence the explicit dismiss after starting the deletion.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteRecording(context, recording, position);
                        dialog.dismiss();
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Sends the delete call asynchronously with the stored full access token; the callback runs
     * later, so the adapter's list may have changed by then.
     */
    public void deleteRecording(Context context, UserVideoDTO itemToRemove, int position) {
        // Kept so the token refresh receiver can send this exact request again.
        paramsClickedRecording = itemToRemove;
        paramsPosition = position;

        Logger.log("deleteRecording ");

        final String TOKEN = SharedPreferencesHelper.getFullAccessToken();

        Call<List<UserVideoDTO>> call = AppController.getInstance().getApiInterface().deleteProgramFromRecordings(TOKEN, itemToRemove.getId());

        call.enqueue(new Callback<List<UserVideoDTO>>() {
            @Override
            public void onResponse(Call<List<UserVideoDTO>> call, Response<List<UserVideoDTO>> response) {
                // Success needs both a 2xx status and a non-null body; any other response shows
                // the localised server error alert and leaves the list unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    Logger.log("deleteRecording response success " + response);
                    Toast.makeText(context, context.getString(R.string.successfully_removed_recording), Toast.LENGTH_SHORT).show();
                    // The row is removed by its recording, so a shift of the list meanwhile does
                    // not change which row is removed.
                    remove(itemToRemove);
                    notifyDataSetChanged();

                } else {
                    Helper.showAlert(context,
                            LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), context),
                            LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), context),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), context));
                }

            }

            // On a network failure no message is shown and the row stays in the list.
            @Override
            public void onFailure(Call<List<UserVideoDTO>> call, Throwable t) {

            }
        });
    }

    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    static public class ViewHolder {

        private final RelativeLayout item_recording_wrapper;
        private final ImageView item_recording_channel_image;
        private final TextView item_recording_title;
        private final TextView item_recording_description;
        private final TextView item_recording_starttime;
        private final ImageView item_recording_delete;
        private final RelativeLayout item_recording_click_wrapper;

        public ViewHolder(View view) {
            item_recording_wrapper = (RelativeLayout) view.findViewById(R.id.item_recording_wrapper);
            item_recording_channel_image = (ImageView) view.findViewById(R.id.item_recording_channel_image);
            item_recording_title = (TextView) view.findViewById(R.id.item_recording_title);
            item_recording_description = (TextView) view.findViewById(R.id.item_recording_description);
            item_recording_starttime = (TextView) view.findViewById(R.id.item_recording_starttime);
            item_recording_delete = (ImageView) view.findViewById(R.id.item_recording_delete);
            item_recording_click_wrapper = (RelativeLayout) view.findViewById(R.id.item_recording_click_wrapper);
        }
    }

    // Repeats the last requested deletion when a token refresh broadcast asks for it
    public class TokenRefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("TokenRefreshBroadcastReceiver onReceive " + intent.getStringExtra("tokenBroadcastInfo"));
            // Only a broadcast whose tokenBroadcastInfo extra equals deleteRecording triggers a
            // retry, which reuses the recording and position saved by the last deleteRecording
            // call, together with the receiver's context.
            if (intent != null && intent.getExtras() != null) {
                if (intent.hasExtra("tokenBroadcastInfo") && intent.getStringExtra("tokenBroadcastInfo").equals("deleteRecording")) {
                    deleteRecording(context, paramsClickedRecording, paramsPosition);
                }
            }
        }
    }

    /**
     * Written by deleteRecording and read back by the receiver; the position is stored, but the
     * removal on success goes by the recording object.
     */
    private UserVideoDTO paramsClickedRecording;
    private int paramsPosition;
}
