/*
 * Keeps ladder data for a screen. The constructor takes a LiveData list from the ladder DAO of the
 * application database, and a separate Boolean LiveData reports loading. setLadderLoaded stores a
 * flag and pushes true into isLoaded only when that flag is true. setLoaded skips a value equal to
 * the current one, so observers are not notified again for it.
 */
package com.telrozo.core.ui.ladder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Ladder;

import java.util.List;

public class LadderViewModel extends ViewModel {

    private LiveData<List<Ladder>> ladderItems;
    private final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>();

    private boolean isLadderLoaded;

    public LadderViewModel() {
        ladderItems = SMApplicationCore.getInstance().getDatabase().getLadderDao().loadAllLadderData();
    }

    public LiveData<List<Ladder>> loadLadderItems() {
        return ladderItems;
    }

    public void setLadderLoaded(boolean loaded) {
        this.isLadderLoaded = loaded;
        notifyLoadedUpdate();
    }

    public void setLoaded(boolean loaded) {
        if (isLoaded.getValue() != null && isLoaded.getValue() == loaded) {
            return;
        }
        isLoaded.setValue(loaded);
    }

    public LiveData<Boolean> isLoaded() {
        return isLoaded;
    }

    private void notifyLoadedUpdate() {
        if (isLadderLoaded)
            setLoaded(true);
    }

    /**
     * Returns the latest value the LiveData holds, which is null until the query has delivered
     * one.
     */
    public List<Ladder> getLadderItems() {
        if(ladderItems == null)
            return null;
        return ladderItems.getValue();
    }


}
