package com.telrozo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.retrofit.NewsFindRepository;

import java.util.List;

/**
 * News search. Each call starts a new search in the shared repository, which cancels the one still
 * running.
 */
public class NewsFindViewModel extends AndroidViewModel {

    public NewsFindViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<NewsItem>> findNewsItems(String searchPhrase) {
        return NewsFindRepository.getInstance().loadNewsItems(getApplication(), searchPhrase);
    }
}
