package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The order-detail screen takes all it shows from its Intent; this model holds nothing.
 */
public class TopUpDetailModel extends AndroidViewModel {
    public TopUpDetailModel(@NonNull Application application) {
        super(application);
    }
}
