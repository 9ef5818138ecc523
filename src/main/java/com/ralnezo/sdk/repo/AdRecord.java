/*
 * Keeps a list of distinct strings that is both observable as LiveData and stored as JSON in
 * SharedPreferences under one key. The constructor loads the stored list, and every change goes
 * through save, which publishes the list and writes it back so observers and storage stay in step.
 */
package com.ralnezo.sdk.repo;

import android.content.SharedPreferences;

import androidx.lifecycle.MediatorLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

public final class AdRecord extends MediatorLiveData<ArrayList<String>> {
    public final SharedPreferences preferences;
    public final String key;

    public AdRecord(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;

        // A missing key gives null from getString and from Gson, so the list starts empty; it is
        // then written back at once.
        ArrayList<String> list = new Gson().fromJson(preferences.getString(key, null), new ArrayListTypeToken().getType());

        if (list == null) {
            list = new ArrayList<>();
        }

        save(list);
    }

    public final void clear() {
        ArrayList<String> value = getValue();
        Objects.requireNonNull(value).clear();
        save(value);
    }

    public final void add(String item) {
        ArrayList<String> value = getValue();
        Objects.requireNonNull(value);
        if (!value.contains(item)) {
            value.add(item);
            save(value);
        }
    }

    /**
     * Duplicates are kept out by contains, and the list is saved once at the end, even when
     * nothing new was added.
     */
    public final void addAll(String[] item) {
        ArrayList<String> value = getValue();
        for (String one : item) {
            Objects.requireNonNull(value);
            if (!value.contains(one)) {
                value.add(one);
            }
        }
        save(value);
    }

    public final void remove(String item) {
        ArrayList<String> value = getValue();
        Objects.requireNonNull(value);
        if (value.contains(item)) {
            value.remove(item);
            save(value);
        }
    }

    /**
     * Calls LiveData.setValue, so every mutator must run on the main thread; apply writes the JSON
     * asynchronously.
     */
    public final void save(ArrayList<String> list) {
        super.setValue(list);

        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    @Override
    public final void setValue(ArrayList<String> value) {
        save(value);
    }
}
