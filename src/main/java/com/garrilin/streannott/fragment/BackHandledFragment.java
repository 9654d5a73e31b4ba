/*
 * Base class for fragments that the activity asks first when back is pressed.
 */
package com.garrilin.streannott.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that gets the first say on a back press: while it is started, its activity (a
 * BackHandlerInterface) holds it as the selected fragment and asks onBackPressed() before doing
 * its own back handling.
 */
public abstract class BackHandledFragment extends Fragment {

    /**
     * @return true when the fragment handled the back press, so the activity does nothing more.
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so the fragment started most recently becomes the selected
        // one. Activities that do not implement BackHandlerInterface are skipped.
        if (getActivity() instanceof BackHandlerInterface) {
            ((BackHandlerInterface) getActivity()).setSelectedFragment(this);
        }
    }

    public interface BackHandlerInterface {
        void setSelectedFragment(BackHandledFragment selectedFragment);
    }
}
