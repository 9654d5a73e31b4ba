/*
 * Shows the workbooks of one app layout in a horizontal list and, when one is tapped, asks the
 * server whether the user may open it. The layout travels in the fragment arguments; onViewCreated
 * reads it back, then colours the background and builds the adapter from it. Taps arrive through
 * onClick, which subscribes to an access check whose result either opens the workbook link as a
 * PDF through a chooser or shows a Snackbar. Subscriptions live in a CompositeDisposable that
 * onStop disposes and onClick replaces when needed.
 */
package com.garrilin.streannott.workbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.analytic_events.WorkbookAnalytics;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.WorkbookDTO;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WorkbookFragment extends Fragment implements WorkbookListener {

    /**
     * Key shared by newInstance, which writes the layout, and setupIntentArgs, which reads it.
     */
    private static final String ARG_LAYOUT = "layoutArg";

    private AppLayout layout;
    private FrameLayout container;
    private RecyclerView rvWorkbooks;

    /**
     * Replaced in onClick once disposed, because a disposed CompositeDisposable disposes anything
     * added to it straight away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static WorkbookFragment newInstance(AppLayout layout) {
        Bundle args = new Bundle();
        WorkbookFragment fragment = new WorkbookFragment();
        // The layout is stored as a Serializable, so AppLayout must be one; a null layout leads to
        // no background change and no list.
        args.putSerializable(ARG_LAYOUT, layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_workbook, container, false);
        // Views are found here so container and rvWorkbooks exist before onViewCreated uses them.
        findViews(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: the two calls after it read this.layout, which stays null until this
        // sets it.
        setupIntentArgs();
        setupBackground(this.layout);
        setupWorkbooksRecycler(this.layout);
    }

    private void setupBackground(AppLayout layout) {
        // A colour string that Color.parseColor rejects leaves the background as the inflated
        // layout set it.
        if (layout != null && !TextUtils.isEmpty(layout.getMainBackgroundColor())) {
            try {
                container.setBackgroundColor(Color.parseColor(layout.getMainBackgroundColor()));
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    private void setupIntentArgs() {
        if (getArguments() != null && getArguments().getSerializable(ARG_LAYOUT) != null) {
            layout = (AppLayout) getArguments().getSerializable(ARG_LAYOUT);
        }
    }

    private void findViews(View view) {
        rvWorkbooks = view.findViewById(R.id.workbooksRv);
        container = view.findViewById(R.id.workbooksContainer);
    }

    private void setupWorkbooksRecycler(AppLayout layout) {
        // With no layout or no content, neither adapter nor layout manager is set, so the list
        // stays empty.
        if (layout != null && layout.getContent() != null && layout.getContent().size() != 0) {
            // The adapter requests each item image at a third of this width.
            WorkbookAdapter adapter = new WorkbookAdapter(layout, layout.getContent(), this, getScreenWidth());
            rvWorkbooks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvWorkbooks.setAdapter(adapter);
        }
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public void onClick(FeaturedContentDTO item) {
        // After onStop the old composite is disposed, so without a new one this request would be
        // cancelled as soon as it was added.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeOn runs the request on an io thread wherever it stands in the chain, and
        // observeOn brings the result to the main thread, where the Snackbar and startActivity
        // calls below need to run.
        Disposable checkAccess = AppController.getInstance().getApiInterface().checkAccess(SharedPreferencesHelper.getFullAccessToken(), item.getId(), item.getType(), null, false).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(jsonObject -> {
                    // Access comes from the boolean "hasAccess" field of the response JSON.
                    boolean hasAccess = jsonObject.get("hasAccess").getAsBoolean();
                    WorkbookDTO workbookDTO = WorkbookDTO.createWorkbookFromJson(jsonObject);
                    // A null workbook from the parser has no analytics; the checks below handle it.
                    WorkbookAnalytics workbookAnalytics = workbookDTO != null ? workbookDTO.getAnalyticsX() : null;
                    if (hasAccess) {
                        // A present link is the condition for opening, and the PDF opened comes
                        // from that link.
                        if (workbookDTO != null && !TextUtils.isEmpty(workbookDTO.getLink())) {
                            Intent target = new Intent(Intent.ACTION_VIEW);
                            target.setDataAndType(Uri.parse(workbookDTO.getLink()), "application/pdf");
                            // The chooser lets the user pick a PDF viewer; the flags go on the
                            // chooser intent that is started.
                            Intent intent = Intent.createChooser(target, getString(R.string.open));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The opened event is sent before the viewer starts, using the ids and
                            // names carried by the workbook's analytics.
                            new FirebaseAnalyticsBundleBuilder().sendWorkbookOpenedEvent("Workbook Opened", workbookAnalytics.getContentAssetId(),
                                    workbookAnalytics.getTitle(), workbookAnalytics.getSeriesId(), workbookAnalytics.getSeriesName());
                            startActivity(intent);
                        } else {
                            showServerError();
                        }
                    } else {
                        showNoAccessError();
                    }
                }, throwable -> {
                    // Request failures end here, and so do exceptions thrown inside the success
                    // handler, since RxJava routes a throwing onNext to this error handler.
                    showServerError();
                });
        compositeDisposable.add(checkAccess);
    }

    private void showNoAccessError() {
        // Both messages are anchored on the list container and shown briefly.
        Snackbar.make(container, R.string.no_access_title, Snackbar.LENGTH_SHORT).show();
    }

    private void showServerError() {
        Snackbar.make(container, R.string.server_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        // Cancels any pending access check so its result is not handled after the fragment stops.
        compositeDisposable.dispose();
        super.onStop();
    }
}
