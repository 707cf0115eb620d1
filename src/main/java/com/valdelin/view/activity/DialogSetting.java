/*
 * Lets the user pick the app language from a spinner. On save, it stores the choice in
 * AppController and restarts the host activity so that BaseActivity.onCreate applies the new
 * locale.
 */
package com.valdelin.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.valdelin.AppController;
import com.valdelin.R;

public class DialogSetting extends Dialog {
    Activity activity;
    Spinner languageSpinner;
    Button saveButton;

    public DialogSetting(Activity activity) {
        super(activity, R.style.mydialog);
        this.activity = activity;
    }

    void initViews() {
        languageSpinner = findViewById(R.id.spLanguage);
        saveButton = findViewById(R.id.btnSave);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        initViews();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.language, R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // Position 0 stands for "en", and any other stored language selects position 1, mirroring
        // the mapping used when saving.
        languageSpinner.setSelection(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? 0 : 1);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().setLanguage(languageSpinner.getSelectedItemPosition() == 0 ? "en" : "kn");
                // Finishing and relaunching with the same intent recreates the screen with its
                // original extras, now under the chosen language.
                activity.finish();
                activity.startActivity(activity.getIntent());
                dismiss();
            }
        });
    }
}
