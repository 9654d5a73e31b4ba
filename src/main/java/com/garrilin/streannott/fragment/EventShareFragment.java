/*
 * Shows the share panel for the event stored in SharedPreferencesHelper: a QR code image plus
 * buttons to share the event, scan, or create an account. onCreateView binds the views and reads
 * the stored event in init. For auto-login or skipped-login sessions it shows the no-account
 * panel; otherwise it fetches the event's QR code and web link from the server. The share button
 * opens an email dialog. Its positive button sends the event to the typed addresses through the
 * API, and its negative button shares a plain-text summary through the system chooser, using the
 * web link stored by populateInfo.
 */
package com.garrilin.streannott.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.EventDetailsActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.model.reseller.EventQRCode;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventShareFragment extends Fragment {

    private ImageView event_share_code;
    /**
     * Read once in init and used by both requests and by the share text; getEventQRCode
     * dereferences it, so it must be non-null by then.
     */
    private Event actualEvent;
    private String webSharingURL;
    private Button event_share_btn, event_scan_btn, event_create_account_btn;
    private LinearLayout event_share_noaccount_wrapper, event_share_wrapper;
    private ResellerDTO resellerDto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_event_share, container, false);
        ViewGroup rootView = (ViewGroup) v;

        init(rootView);

        // The QR request is made only when neither flag is set. Otherwise only the no-account
        // wrapper is made visible here.
        if (!SharedPreferencesHelper.ismIsAutoLogin() && !SharedPreferencesHelper.getLoggedWithSkip()) {
            getEventQRCode();
        } else {
            event_share_noaccount_wrapper.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    private void init(ViewGroup rootView) {
        event_share_code = (ImageView) rootView.findViewById(R.id.event_share_code);
        event_share_btn = (Button) rootView.findViewById(R.id.event_share_btn);
        event_scan_btn = (Button) rootView.findViewById(R.id.event_scan_btn);
        event_create_account_btn = (Button) rootView.findViewById(R.id.event_create_account_btn);
        event_share_wrapper = (LinearLayout) rootView.findViewById(R.id.event_share_wrapper);
        event_share_noaccount_wrapper = (LinearLayout) rootView.findViewById(R.id.event_share_noaccount_wrapper);
        actualEvent = SharedPreferencesHelper.getActualEvent();

        event_share_btn.setOnClickListener(v -> {
            AlertDialog alertDialog = Helper.showAlertForEnterEmail(getActivity(),
                    LocaleHelper.getStringWithLocaleById(R.string.share_event_title, SharedPreferencesHelper.getSelectedLanguage(), getActivity()),
                    LocaleHelper.getStringWithLocaleById(R.string.share_event_text, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
            Button button1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Setting the listener directly on the dialog button replaces the default one that
            // would dismiss the dialog. The dialog therefore stays open until every address passes
            // and dismiss is called explicitly.
            button1.setOnClickListener(v1 -> {
                EditText emailEdit = (EditText) alertDialog.findViewById(R.id.alert_email_edittext);
                if (emailEdit.getText().toString().trim().equals("")) {
                    emailEdit.setError(getString(R.string.required_field));
                } else {
                    String[] emails = emailEdit.getText().toString().split(",");
                    boolean emailsValid = true;
                    for (String email : emails) {
                        if (!Helper.isValidEmail(email.trim())) {
                            Toast.makeText(getActivity(), email + " " + getString(R.string.is_not_valid_email), Toast.LENGTH_SHORT).show();
                            emailsValid = false;
                        }
                    }
                    if (emailsValid) {
                        shareEventToEmails(emailEdit.getText().toString());
                        alertDialog.dismiss();
                    }
                }
            });

            Button button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // The negative button shares a plain-text summary through the system chooser: name,
            // web link, location, formatted start time and description, each separated by a blank
            // line.
            button2.setOnClickListener(v2 -> {
                alertDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, actualEvent.getInfo().getName());
                intent.putExtra(Intent.EXTRA_TEXT, actualEvent.getInfo().getName() + "\n\n" + webSharingURL + "\n\n" +
                        actualEvent.getLocation() + "\n\n" + DateTimeParser.parseStartTimeyyyyMMddHHmmAMPM(actualEvent.getEventStart()) + "\n\n" + actualEvent.getInfo().getDescription());

                startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
            });
        });

        event_create_account_btn.setOnClickListener((View.OnClickListener) view ->
                startActivity(new Intent(getActivity(), LoginConnectActivity.class)));

        // Casts the host activity, so this fragment must be attached to an EventDetailsActivity
        // for the scan button to work.
        event_scan_btn.setOnClickListener((View.OnClickListener) view ->
                ((EventDetailsActivity) getActivity()).startScanIntent());
    }

    /**
     * Called only from a successful QR response. It makes the share panel visible, loads the QR
     * image asynchronously with Picasso and stores the web link used in the chooser text.
     */
    private void populateInfo(EventQRCode eventQRCode) {
        event_share_wrapper.setVisibility(View.VISIBLE);
        Picasso.get().load(eventQRCode.getQrCodeUrl()).into(event_share_code);
        webSharingURL = eventQRCode.getWebUrl();
    }

    public void getEventQRCode() {
        Logger.log("getEventQRCode " + actualEvent.getId());
        Call<EventQRCode> call = AppController.getInstance().getApiInterface().getEventQRCode(SharedPreferencesHelper.getFullAccessToken(), actualEvent.getId());
        call.enqueue(new Callback<EventQRCode>() {
            @Override
            public void onResponse(Call<EventQRCode> call, Response<EventQRCode> response) {
                // The response can arrive after the fragment has left its activity, so results are
                // applied only while it is still attached and a body was returned. Failed or empty
                // replies leave the panel as it was.
                if (getActivity() != null && response.isSuccessful() && response.body() != null) {
                    populateInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<EventQRCode> call, Throwable t) {
                // Network failures are only logged; the user sees no message.
                Logger.logError("getEventQRCode error ", t);
            }
        });
    }

    public void shareEventToEmails(String emails) {
        Logger.log("shareEventToEmails emails " + emails);
        // The addresses go to the server as the single comma-separated string the user typed.
        Call<Object> call = AppController.getInstance().getApiInterface().postShareEventToEmails(SharedPreferencesHelper.getFullAccessToken(),
                actualEvent.getId(), emails);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Logger.log("shareEventToEmails response ");
                if (getActivity() != null) {
                    Logger.log("shareEventToEmails response response.isSuccessful() " + response.isSuccessful());
                    // An unsuccessful status shows nothing to the user; only success raises the
                    // localized confirmation alert.
                    if (response.isSuccessful()) {
                        Helper.showAlert(getActivity(), LocaleHelper.getStringWithLocaleById(R.string.invitation_sent, SharedPreferencesHelper.getSelectedLanguage(), getActivity()),
                                LocaleHelper.getStringWithLocaleById(R.string.invitation_sent_text, SharedPreferencesHelper.getSelectedLanguage(), getActivity()),
                                LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Logger.logError("shareEventToEmails error ", t);
            }
        });
    }
}
