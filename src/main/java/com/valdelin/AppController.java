/*
 * Application subclass that installs multidex support before startup, then in onCreate publishes
 * itself as a static singleton and opens a private preferences file where a language code is saved
 * and read under one key; getInstance, setLanguage and getLanguage need onCreate to have run
 * first.
 */
package com.valdelin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class AppController extends MultiDexApplication {

    static AppController instance;
    public static SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String languageKey = "Language";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // preferences and editor exist only after onCreate.
        preferences = getSharedPreferences("BMRCL", MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setLanguage(String language) {
        editor.putString(languageKey, language);
        // apply writes to disk in the background, but the shared preferences object reflects the
        // new value at once.
        editor.apply();
    }

    public static AppController getInstance() {
        return instance;
    }

    public String getLanguage() {
        // Returns "en" until a language has been saved.
        return preferences.getString(languageKey, "en");
    }
}
