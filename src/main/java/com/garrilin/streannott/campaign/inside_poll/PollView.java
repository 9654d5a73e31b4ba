/*
 * Keeps one poll at a time in the poll field. Every loadPoll variant resets which host gets told
 * about votes and then calls showPoll, which runs again with the server's poll after each vote.
 * Tapping an answer calls vote, which lets only one request run at a time. On success, voted
 * redraws the view and notifies the MixedPollInteractor if one is set, otherwise the activity for
 * a campaign poll. Detaching the view cancels any pending vote.
 */
package com.garrilin.streannott.campaign.inside_poll;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.campaign.inside_poll.model.PollAnswer;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.databinding.FragmentPollListItemBinding;
import com.garrilin.streannott.databinding.PartPollBinding;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows an inside poll: its image, question and answers. Tapping an answer votes through
 * ApiInterface.voteInsidePoll; the poll the server answers with replaces the shown one, so the
 * vote shares appear. A one-time poll the user has voted on takes no more votes.
 *
 * A campaign poll (loadPoll(Campaign)) reports to the hosting activity, which implements
 * {@link OnPollInteractionListener}: pollAnswered after a vote, and hidePoll when the poll is to be
 * dismissed after voting. A poll of the home layout reports its new state to the
 * {@link MixedPollInteractor} given with it.
 */
public class PollView extends FrameLayout {

    private static final String TAG = PollView.class.getSimpleName();

    private final PartPollBinding binding;
    private final AnswersAdapter adapter = new AnswersAdapter();
    /**
     * Holds the pending vote request, so onDetachedFromWindow can cancel it and no callback
     * reaches a detached view.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private Campaign campaign;
    private Poll poll;
    private MixedPollInteractor mixedPollInteractor;
    /**
     * True while a vote request is in flight; it blocks further taps until the request succeeds,
     * fails, or the view is detached.
     */
    private boolean voting = false;

    public PollView(Context context) {
        this(context, null);
    }

    public PollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PartPollBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pollRv.setLayoutManager(new LinearLayoutManager(context));
        binding.pollRv.setAdapter(adapter);
    }

    public void loadPoll(Campaign campaign) {
        this.campaign = campaign;
        // Cleared so that an interactor from an earlier home-layout poll is not told about votes
        // on this campaign poll.
        this.mixedPollInteractor = null;
        showPoll(campaign != null ? campaign.getInsidePoll() : null);
    }

    public void loadPoll(Poll poll) {
        // With no campaign and no interactor, voted only redraws the view; nothing is notified.
        this.campaign = null;
        this.mixedPollInteractor = null;
        showPoll(poll);
    }

    public void loadPoll(Poll poll, MixedPollInteractor mixedPollInteractor) {
        this.campaign = null;
        this.mixedPollInteractor = mixedPollInteractor;
        showPoll(poll);
    }

    private void showPoll(Poll poll) {
        this.poll = poll;
        // A null poll, including a campaign that has no inside poll, hides the whole view.
        if (poll == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.pollQuestion.setText(poll.getQuestion());
        if (!TextUtils.isEmpty(poll.getImage())) {
            binding.pollImg.setVisibility(VISIBLE);
            Picasso.get().load(poll.getImage()).into(binding.pollImg);
        } else {
            binding.pollImg.setVisibility(GONE);
        }
        // Counts and shares appear only once the user has voted; before that, the answers show as
        // plain text.
        if (poll.hasUserVoted()) {
            binding.pollVoters.setVisibility(VISIBLE);
            binding.pollVoters.setText(getResources().getQuantityString(R.plurals.poll_votes,
                    poll.getTotalVotes(), poll.getTotalVotes()));
        } else {
            binding.pollVoters.setVisibility(GONE);
        }
        adapter.setAnswers(poll.getAnswers(), poll.hasUserVoted(), poll.getTotalVotes());
    }

    private void vote(PollAnswer answer) {
        // A tap is refused when there is no poll, when a request is still pending, or when the
        // poll is one-time and already voted on. A poll that is not one-time can be voted on
        // again, and each vote replaces the poll shown.
        if (poll == null || voting || (poll.hasUserVoted() && poll.isOneTimeVote())) {
            return;
        }
        voting = true;
        disposable.add(AppController.getInstance().getApiInterface()
                .voteInsidePoll(SharedPreferencesHelper.getFullAccessToken(), answer.getId(), poll.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::voted, throwable -> {
                    // On failure the flag is reset so the user can tap again; the poll shown stays
                    // as it was.
                    voting = false;
                    Log.e(TAG, "voteInsidePoll: ", throwable);
                }));
    }

    private void voted(Poll votedPoll) {
        voting = false;
        // The returned poll is drawn as it is, so its hasUserVoted and vote counts decide whether
        // the shares appear.
        showPoll(votedPoll);
        if (mixedPollInteractor != null) {
            mixedPollInteractor.pollVoted(votedPoll);
        } else if (campaign != null && getContext() instanceof OnPollInteractionListener) {
            OnPollInteractionListener listener = (OnPollInteractionListener) getContext();
            listener.pollAnswered(campaign);
            // hidePoll only ever follows pollAnswered, and only when the returned poll asks to be
            // dismissed after the vote.
            if (votedPoll.isDismissAfterVote()) {
                listener.hidePoll(campaign);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear, unlike dispose, cancels pending votes but keeps the container usable, so a view
        // attached again later can still vote.
        disposable.clear();
        // Reset here because the cancelled request will never call back to reset it.
        voting = false;
        super.onDetachedFromWindow();
    }

    private class AnswersAdapter extends RecyclerView.Adapter<AnswerViewHolder> {

        private final List<PollAnswer> answers = new ArrayList<>();
        private boolean showResults;
        private int totalVotes;

        void setAnswers(List<PollAnswer> answers, boolean showResults, int totalVotes) {
            this.answers.clear();
            if (answers != null) {
                this.answers.addAll(answers);
            }
            this.showResults = showResults;
            this.totalVotes = totalVotes;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnswerViewHolder(FragmentPollListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
            PollAnswer answer = answers.get(position);
            if (showResults) {
                // The share of the votes, e.g. 3 of 12 votes are 25%.
                int share = totalVotes > 0 ? answer.getVotes() * 100 / totalVotes : 0;
                // The share rounds down, so shares can add up to less than 100: three answers with
                // 1 vote each out of 3 show 33% each, 99 in total. A total of 0 shows 0 instead of
                // dividing by zero.
                holder.binding.text.setText(holder.binding.text.getContext().getString(R.string.poll_answer_share, answer.getAnswer(), share));
                holder.binding.progress.setVisibility(View.VISIBLE);
                holder.binding.progress.setIndeterminate(false);
                holder.binding.progress.setMax(100);
                holder.binding.progress.setProgress(share);
            } else {
                holder.binding.text.setText(answer.getAnswer());
                holder.binding.progress.setVisibility(View.GONE);
            }
            // Set in both modes, so tapping a results row still calls vote, which then decides
            // whether another vote is allowed.
            holder.binding.answerWrapper.setOnClickListener(v -> vote(answer));
        }

        @Override
        public int getItemCount() {
            return answers.size();
        }
    }

    private static class AnswerViewHolder extends RecyclerView.ViewHolder {
        final FragmentPollListItemBinding binding;

        AnswerViewHolder(FragmentPollListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the activity that shows a campaign's poll.
     */
    public interface OnPollInteractionListener {
        void pollAnswered(Campaign campaign);

        void hidePoll(Campaign campaign);
    }

    /**
     * Implemented by the host of the home layout's polls: it gets the poll as the server has
     * answered the user's vote, so it can keep it (or drop it when it is dismissed after voting).
     */
    public interface MixedPollInteractor {
        void pollVoted(Poll poll);
    }
}
