/*
 * Binds electronic programme guide entries into rows of the second guide column, reusing inflated
 * rows through a ViewHolder stored as the view tag. Entries with a null id become day headers
 * showing only the start date. All other entries are program rows whose time, title, colours and
 * action icons depend on where the current time falls against the program's start and end. Ended
 * programs show a play icon that reports the program to the supplied OnItemClickListener, and
 * future programs show a reminder icon. The record icon either calls the scheduling task or shows
 * a localised alert, depending on the canRecord flag fixed at construction.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.TvProgram;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Date;

/**
 * Adapter for the second column of the EPG list
 */
public class EpgRightAdapter extends ArrayAdapter<TvProgram> {

    private final Context context;
    /**
     * Fixed for the adapter's lifetime; when false the record icon is hidden on every program row
     * and a click on it shows the cannot-record alert instead of scheduling.
     */
    private final boolean canRecord;
    /**
     * Receives play requests for programs that have already ended; the item and its position are
     * the only non-default arguments passed.
     */
    private final OnItemClickListener mCallback;

    public EpgRightAdapter(Context context, boolean canRecord, OnItemClickListener mCallback) {
        super(context, 0);
        this.context = context;
        this.canRecord = canRecord;
        this.mCallback = mCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be non-null, because its id is read straight away without a check.
        TvProgram item = getItem(position);

        ViewHolder holder;
        // A fresh row is inflated only when the list offers none to reuse, and its ViewHolder is
        // kept as the tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_programs_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Alternating stripe by position; both header rows and program rows overwrite this colour
        // further down.
        if (position % 2 == 0) {
            holder.programs_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_light));
        } else {
            holder.programs_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_dark));
        }

        // Reset first because a recycled row may still show the play icon from a previous program.
        holder.programs_additional_play.setVisibility(View.GONE);

        // A null id marks a day header rather than a program: only its start time is used,
        // formatted as a full date, and every action area is hidden.
        if (item.getId() == null) {
            holder.programs_title.setText(DateTimeParser.parseStartTimeEEEEMMMMdd(item.getStartDateTime()));
            holder.programs_title.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.programs_time.setText("");
            holder.programs_additional_wrapper.setVisibility(View.GONE);
            holder.programs_title_more.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            holder.programs_divider.setVisibility(View.INVISIBLE);
            holder.programs_wrapper.setBackgroundColor(context.getResources().getColor(R.color.gray_light));

        } else {
            // The colour chosen from the view type replaces the positional stripe set above.
            if (getItemViewType(position) == 0) {
                holder.programs_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_dark));
            } else {
                holder.programs_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_light));
            }
            holder.programs_additional_wrapper.setVisibility(View.GONE);
            holder.programs_title_more.setVisibility(View.VISIBLE);
            holder.programs_divider.setVisibility(View.VISIBLE);

            holder.programs_title.setTextColor(context.getResources().getColor(R.color.color_white));

            holder.programs_time.setText(DateTimeParser.parseStartTimeHHmm(item.getStartDateTime()));

            holder.programs_title.setText(item.getTitle());

            // Both icons are hidden before the time checks so a recycled row never keeps an icon
            // that no longer applies.
            holder.programs_additional_reminder.setVisibility(View.GONE);
            holder.programs_additional_play.setVisibility(View.GONE);

            // At most one icon is shown. With end before now, play appears; with start after now,
            // the reminder appears; a program on air shows neither. For example, start 20:00, end
            // 21:00 and now 21:30 shows the play icon.
            if (item.getEndDateTime() < System.currentTimeMillis()) {
                holder.programs_additional_play.setVisibility(View.VISIBLE);
                // The lambda captures this item and position, which is why the listener is
                // re-registered on every bind.
                holder.programs_additional_play.setOnClickListener(clickedView -> mCallback.onItemClick(item, position, null, null, null, false, false, false));

            } else if (item.getStartDateTime() > System.currentTimeMillis()) {
                holder.programs_additional_reminder.setVisibility(View.VISIBLE);
            }

            // This only hides the icon; nothing here makes it visible again, which is consistent
            // because canRecord never changes.
            if (!canRecord) {
                holder.programs_additional_record.setVisibility(View.GONE);
            }

            // Read on every bind; a null reseller or a null colour falls back to the app's own
            // colours below.
            ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();

            // Only a start strictly before now and an end strictly after now count as on air; with
            // start 20:00, end 21:00 and now 20:30, time and title take the active colour.
            if (item.getStartDateTime() < new Date().getTime() && item.getEndDateTime() > new Date().getTime()) {
                if (fullReseller != null && fullReseller.getEpgActiveFontColor() != null) {
                    // The reseller colour string must be in a form Color.parseColor accepts, such
                    // as #RRGGBB, otherwise it throws IllegalArgumentException and the bind fails.
                    holder.programs_time.setTextColor(Color.parseColor(fullReseller.getEpgActiveFontColor()));
                    holder.programs_title.setTextColor(Color.parseColor(fullReseller.getEpgActiveFontColor()));

                } else {
                    holder.programs_time.setTextColor(context.getResources().getColor(R.color.default_theme_color));
                    holder.programs_title.setTextColor(context.getResources().getColor(R.color.default_theme_color));
                }

            } else {
                if (fullReseller != null && fullReseller.getEpgInactiveFontColor() != null) {
                    holder.programs_time.setTextColor(Color.parseColor(fullReseller.getEpgInactiveFontColor()));
                    holder.programs_title.setTextColor(Color.parseColor(fullReseller.getEpgInactiveFontColor()));

                } else {
                    // The default inactive styling differs per field: gray time, white title.
                    holder.programs_time.setTextColor(context.getResources().getColor(R.color.color_gray));
                    holder.programs_title.setTextColor(context.getResources().getColor(R.color.color_white));
                }
            }

            // Remembers the program and hands it to the reminder task with the clicked view's
            // context.
            holder.programs_additional_reminder.setOnClickListener(clickedView -> {
                paramReminderProgram = item;
                RetrofitTasks.addProgramToReminder(item, clickedView.getContext());
            });

            // canRecord is checked again at click time; when it is false the click shows an alert
            // whose title, text and button are localised to the selected language.
            holder.programs_additional_record.setOnClickListener(clickedView -> {
                if (canRecord) {
                    paramRecordingProgram = item;
                    RetrofitTasks.scheduleProgramForRecording(item, clickedView.getContext());
                } else {
                    Helper.showAlert(context,
                            LocaleHelper.getStringWithLocaleById(R.string.cannot_record_title, SharedPreferencesHelper.getSelectedLanguage(), context)
                            , LocaleHelper.getStringWithLocaleById(R.string.cannot_record_text, SharedPreferencesHelper.getSelectedLanguage(), context)
                            , LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), context)
                    );
                }

            });
        }

        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row; the adapter reads the private fields
     * directly, which Java allows within the enclosing class.
     */
    static public class ViewHolder {

        private final LinearLayout programs_additional_wrapper;
        private final ImageView programs_additional_reminder;
        private final ImageView programs_additional_record;
        private final ImageView programs_additional_play;
        private final LinearLayout programs_wrapper;
        private final TextView programs_time;
        private final TextView programs_title;
        private final View programs_divider;
        private final ImageView programs_title_more;

        public ViewHolder(View view) {
            programs_wrapper = (LinearLayout) view.findViewById(R.id.programs_wrapper);
            programs_time = (TextView) view.findViewById(R.id.programs_time);
            programs_additional_wrapper = (LinearLayout) view.findViewById(R.id.programs_additional_wrapper);
            programs_title = (TextView) view.findViewById(R.id.programs_title);
            programs_additional_reminder = (ImageView) view.findViewById(R.id.programs_additional_reminder);
            programs_additional_record = (ImageView) view.findViewById(R.id.programs_additional_record);
            programs_additional_play = (ImageView) view.findViewById(R.id.programs_additional_play);
            programs_divider = view.findViewById(R.id.programs_divider);
            programs_title_more = (ImageView) view.findViewById(R.id.programs_title_more);
        }
    }

    /**
     * Hold the program most recently sent to the recording and reminder tasks; they are set only
     * inside the click handlers.
     */
    private TvProgram paramRecordingProgram;
    private TvProgram paramReminderProgram;
}
