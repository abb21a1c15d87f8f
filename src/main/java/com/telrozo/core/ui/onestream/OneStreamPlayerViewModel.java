package com.telrozo.core.ui.onestream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.OneStreamSource;

import java.util.List;

/**
 * All OneStream sources (players) that can be followed, read from Room.
 */
public class OneStreamPlayerViewModel extends ViewModel {

    private LiveData<List<OneStreamSource>> sources;

    /**
     * The query runs on the first call; later calls return the same LiveData.
     */
    public LiveData<List<OneStreamSource>> loadSources() {
        if (sources == null) {
            sources = SMApplicationCore.getInstance().getDatabase().getOneStreamSourceDao().loadAll();
        }
        return sources;
    }
}
