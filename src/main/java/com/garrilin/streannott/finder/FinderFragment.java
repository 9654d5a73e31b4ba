/*
 * Lets the user type a content id, asks FinderViewModel to look it up, and opens a screen for
 * whatever comes back. The open button hides the keyboard and passes the raw text to
 * getContentInfo. Results arrive through two LiveData streams observed from onCreate: one carries
 * the found object and one carries error text. A video result restarts navigation on
 * MainLayoutActivity, while a channel or radio result opens LivePlayerWithAdsActivity on top of
 * this screen.
 */
package com.garrilin.streannott.finder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.databinding.FragmentFinderBinding;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.util.Helper;

public class FinderFragment extends Fragment {

    FinderViewModel viewModel;

    FragmentFinderBinding binding;

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads any argument back.
     */
    public static FinderFragment newInstance() {
        Bundle args = new Bundle();
        FinderFragment fragment = new FinderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    /**
     * Observers are tied to the fragment lifecycle, so they fire only while it is at least
     * started. An object of any type other than the three checked below is ignored.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(FinderViewModel.class);
        viewModel.content.observe(this, content -> {
            if (content instanceof VideoOnDemand) {
                VideoOnDemand vod = (VideoOnDemand) content;
                Intent intent=new Intent(requireActivity(), MainLayoutActivity.class);
                intent.putExtra("intentVodId",vod.getId());
                intent.putExtra("fromActivity",true);
                intent.putExtra("showMovie",true);
                startActivity(intent);
                // finishAffinity closes this activity and those below it in the same task, so
                // after a video match the finder is not left on the back stack. The channel and
                // radio cases keep it.
                requireActivity().finishAffinity();
            } else if (content instanceof Channel) {
                Channel channel = (Channel) content;
                Intent intent=new Intent(requireActivity(), LivePlayerWithAdsActivity.class);
                intent.putExtra("from","fromChannels");
                intent.putExtra("intentChannel", channel);
                startActivity(intent);
            } else if (content instanceof Radio) {
                Radio radio = (Radio) content;
                Intent intent=new Intent(requireActivity(), LivePlayerWithAdsActivity.class);
                intent.putExtra("from","fromRadio");
                intent.putExtra("intentRadio", radio);
                startActivity(intent);
            }
        });
        viewModel.error.observe(this, errorText -> {
            // A null or empty message, such as one from a throwable without a message, still shows
            // a generic toast.
            if (!TextUtils.isEmpty(errorText)) {
                Toast.makeText(requireContext(), errorText, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(requireContext(), "error", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFinderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOpenBtn();
    }

    private void setOpenBtn() {
        binding.openBtn.setOnClickListener(v -> {
            Helper.hideKeyboard(requireActivity(), binding.contentIdEt);
            // The text is passed as is, untrimmed and possibly empty; the view model sends it to
            // the request without checking it.
            String idStr = binding.contentIdEt.getText().toString();
            viewModel.getContentInfo(idStr);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
