/*
 * Shows the user's notifications and lets them be opened or all deleted at once. onCreate sends
 * two analytics events, wires the delete-all button and asks RetrofitTasks for the notifications,
 * passing this activity as the GetNotificationInterface callback. When the list arrives, it fills
 * the list view and reports the first item as read; that report refreshes the stored unread list
 * and the app badge. Deleting all goes through a confirmation dialog and, on success, clears the
 * list, the stored unread list, the badge and every posted system notification. Tapping a
 * notification that has a URL and a code relaunches the splash screen with that URL.
 */
package com.garrilin.streannott.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.garrilin.streannott.R;
import com.garrilin.streannott.adapter.normal.InboxAdapter;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.interfaces.GetNotificationInterface;
import com.garrilin.streannott.model.user.NotificationDTO;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface, InboxAdapter.OnItemClickListener, GetNotificationInterface {

    private InboxAdapter adapter;
    private ListView inbox_listview;
    private Menu menu;
    private LinearLayout inbox_delete_all;
    /**
     * Takes the launching intent's normal_notification_group_id extra and passes it to the
     * adapter. It becomes null when that extra is absent, replacing the empty default.
     */
    private String groupNotificationId = "";


    private GetNotificationInterface getNotificationInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

        new FirebaseAnalyticsBundleBuilder().appendUserId(SharedPreferencesHelper.getUserId()).appendScreen("Inbox").buildAndSend("OpenScreen");

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Notifications Center");


        getNotificationInterface = this;

        findViews();
        setDeleteAllBtn();

        groupNotificationId = getIntent().getStringExtra("normal_notification_group_id");

        // The results come back to this activity through getNotificationsResponse.
        RetrofitTasks.getUserNotifications(this, getNotificationInterface, true);

    }

    private void populateInbox(List<NotificationDTO> data) {
        // A new adapter is built on each delivery, so a second response replaces the list instead
        // of adding to it.
        adapter = new InboxAdapter(this, this, groupNotificationId);
        adapter.addAll(data);
        inbox_listview.setAdapter(adapter);
    }

    private void findViews() {
        inbox_delete_all = findViewById(R.id.inbox_delete_all);
        inbox_listview = findViewById(R.id.inbox_listview);
    }

    private void setDeleteAllBtn() {

        inbox_delete_all.setOnClickListener(view -> {
            // Disabled at once so repeated taps cannot stack several confirmation dialogs. Cancel
            // re-enables it in dismissDeleteAllDialog.
            view.setEnabled(false);
            showConfirmDeleteDialog();
        });

    }

    private void showConfirmDeleteDialog() {

        // The dialog is not cancelable, so the user must pick Cancel or OK. OK starts the
        // server-side deletion.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.are_you_sure_delete_notification))
                .setNegativeButton(getString(R.string.cancel), (di, i) -> dismissDeleteAllDialog(di))
                .setPositiveButton(R.string.ok, (di, i) -> confirmDeleteDialog())
                .setCancelable(false)
                .show();

    }

    private void dismissDeleteAllDialog(DialogInterface di) {
        di.dismiss();
        inbox_delete_all.setEnabled(true);
    }

    private void showServerError() {
        Toast.makeText(AppController.getInstance(), AppController.getInstance()
                .getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    private void showSuccessMsg() {
        Toast.makeText(AppController.getInstance(), getResources().getString(R.string.string_success), Toast.LENGTH_SHORT).show();

    }

    private void confirmDeleteDialog() {

        // Local state is cleared only after the server confirms. An error status or a transport
        // failure leaves the list as it is and shows the server_error toast.
        AppController.getInstance().getApiInterface().removeNotifications(SharedPreferencesHelper.getFullAccessToken()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The stored unread list is reset only when an adapter exists. The badge and
                    // the system notifications are cleared either way.
                    if (adapter != null) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        SharedPreferencesHelper.setUnreadNotifications(new LinkedList<NotificationDTO>());
                    }

                    Helper.setBadge(InboxActivity.this, 0);

                    // cancelAll removes every notification this app has posted in the status bar.
                    NotificationManager nmg = (NotificationManager) InboxActivity.this.getSystemService(NOTIFICATION_SERVICE);
                    nmg.cancelAll();

                    showSuccessMsg();

                } else {
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showServerError();
            }
        });


    }

    /**
     * Sends the given notification's id together with the device id. The server replies with a
     * list that replaces the stored unread notifications, and the badge is set to the count read
     * back from that store.
     */
    private void sentPostReadNotification(NotificationDTO c) {
        Logger.log("sentPostReadNotification");

        // Captured before the asynchronous call so the callback sets the badge through this
        // activity's context.
        Context context = this;

        AppController.getInstance().getApiInterface().readNotificationAll(SharedPreferencesHelper.getFullAccessToken(), DeviceUtil.getDeviceId(), c.getId()
        ).enqueue(new Callback<List<NotificationDTO>>() {
            @Override
            public void onResponse(Call<List<NotificationDTO>> call, Response<List<NotificationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Logger.log("sentPostReadNotification resposne " + response);

                    SharedPreferencesHelper.setUnreadNotifications(response.body());
                    int unreadNotifications = SharedPreferencesHelper.getUnreadNotifications();
                    Helper.setBadge(context, unreadNotifications);

                }
            }

            // A failed read report is ignored, so the badge and the stored list keep their
            // previous values.
            @Override
            public void onFailure(Call<List<NotificationDTO>> call, Throwable t) {
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps a reference to the options menu; the superclass decides what it contains.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void getNotificationsResponse(List<NotificationDTO> data) {
        // Example: a null or empty list hides the delete-all button but is still passed to
        // populateInbox. A list of five keeps the button and marks only data.get(0) as read.
        if (data == null || data.size() == 0)
            inbox_delete_all.setVisibility(View.GONE);

        populateInbox(data);

        if (data != null && data.size() != 0)
            sentPostReadNotification(data.get(0));
    }

    @Override
    public void onItemClick(Object o) {
        if (o instanceof NotificationDTO) {
            NotificationDTO notificationDTO = (NotificationDTO) o;

            // Items without a URL, or without a code, do nothing when tapped.
            if (!TextUtils.isEmpty(notificationDTO.getUrl())) {

                if (notificationDTO.getCode() != null) {
                    Intent link = new Intent(this, SplashscreenActivity.class);

                    // Code "11" sets analytics to 2, "16" sets 0, and "17" sets 1 and also
                    // openExternalUrl true. Any other code adds no analytics extra, but the splash
                    // screen still opens with the URL.
                    switch (notificationDTO.getCode()) {
                        case "11":
                            link.putExtra("analytics", 2);
                            break;
                        case "16":
                            link.putExtra("analytics", 0);
                            break;
                        case "17":
                            link.putExtra("analytics", 1);
                            link.putExtra("openExternalUrl", true);
                            break;
                    }

                    link.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // The notification URL is attached as the intent's data URI.
                    link.setData(Uri.parse(notificationDTO.getUrl()));
                    startActivity(link);
                    overridePendingTransition(0, 0); //disable transition animations

                }
            }
        }
    }
}
