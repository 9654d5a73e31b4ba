/*
 * Lets a ViewModelProvider build a MainViewModel that holds the screen height given to this
 * factory.
 */
package com.garrilin.streannott.application_layout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.view_models.MainViewModel;

public class MainViewModelFactory implements ViewModelProvider.Factory {
    private int screenHeight;

    public MainViewModelFactory(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so asking for another class fails with a ClassCastException where
        // the caller uses the result.
        return (T) new MainViewModel(this.screenHeight);
    }
}
