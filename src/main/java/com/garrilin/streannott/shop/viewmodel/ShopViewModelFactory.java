/*
 * Builds ShopViewModel for a ViewModelProvider with the voucher-code flag given at construction;
 * create ignores the requested class and casts a new ShopViewModel to it.
 */
package com.garrilin.streannott.shop.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ShopViewModelFactory implements ViewModelProvider.Factory {

    private boolean supportsVoucherCode = false;

    public ShopViewModelFactory(boolean supportsVoucherCode) {
        this.supportsVoucherCode = supportsVoucherCode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ShopViewModel(this.supportsVoucherCode);
    }
}
