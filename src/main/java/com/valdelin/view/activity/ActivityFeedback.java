/*
 * Reads four text fields, checks them, then sends them with one asynchronous Retrofit call to
 * ApiInterface.insertFeedback. init has to run after setContentView so that the fields exist for
 * sendFeedback and clearForm. Both callbacks move to the main thread before showing a toast, and
 * only a result of 1 clears the form.
 */
package com.valdelin.view.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.valdelin.BuildConfig;
import com.valdelin.R;
import com.valdelin.controller.Interface.ApiClient;
import com.valdelin.controller.Interface.ApiInterface;
import com.valdelin.controller.utility.CheckNetwork;
import com.valdelin.model.bean.Model_ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback form. Send checks the fields and the network, posts the feedback to the server and
 * shows its answer; clear empties the form. Name, mobile and email may be left empty.
 */
public class ActivityFeedback extends BaseActivity {
    private EditText etName;
    private EditText etMobile;
    private EditText etEmail;
    private EditText etRemark;

    void init() {
        etName = findViewById(R.id.feedback_tv_name);
        etMobile = findViewById(R.id.feedback_tv_mobile);
        etEmail = findViewById(R.id.feedback_tv_email);
        etRemark = findViewById(R.id.feedback_tv_remark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.feedback);
        init();
        findViewById(R.id.feedback_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
        findViewById(R.id.feedback_btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });
    }

    /**
     * Also called after a successful send, which leaves the form empty for the next remark.
     */
    void clearForm() {
        etName.setText("");
        etMobile.setText("");
        etEmail.setText("");
        etRemark.setText("");
    }

    /**
     * Trims every field, then checks them in order and stops at the first failure, marking only
     * that field. A filled mobile must be exactly ten digits, so "98765" or "+919876543210" fails
     * while an empty one passes. A filled email must match Android's EMAIL_ADDRESS pattern, and
     * the remark is the only required field.
     */
    void sendFeedback() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        if (!mobile.isEmpty() && !mobile.matches("[0-9]{10}")) {
            etMobile.setError(getString(R.string.error_valid_mobile_number));
            return;
        }
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.error_valid_email));
            return;
        }
        if (remark.isEmpty()) {
            etRemark.setError(getString(R.string.error_enter_remark));
            return;
        }
        // When checkInternet reports no connection, nothing is sent and the form keeps its
        // contents.
        if (!CheckNetwork.checkInternet(this)) {
            return;
        }
        ApiInterface apiInterface = ApiClient.getClientContact().create(ApiInterface.class);
        // enqueue returns at once, and the answer arrives later in one of the two callbacks below.
        apiInterface.insertFeedback(BuildConfig.app_key_feedback, getString(R.string.app_name), BuildConfig.VERSION_NAME,
                "Android", name, mobile, email, remark, null).enqueue(new Callback<Model_ApiResponse>() {
            @Override
            public void onResponse(Call<Model_ApiResponse> call, final Response<Model_ApiResponse> response) {
                // Retrofit may call back on its own thread: the views are touched on the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Model_ApiResponse answer = response.body();
                        // Integer.valueOf(1).equals accepts a null isResult without unboxing, so a
                        // body with no result counts as a failure. In that case the server's
                        // message is shown. When the body is null, as Retrofit gives for an
                        // unsuccessful HTTP status, the status message is shown instead.
                        if (answer != null && Integer.valueOf(1).equals(answer.getIsResult())) {
                            ToastShow(getString(R.string.msg_send_successfully));
                            clearForm();
                        } else {
                            ToastShow(answer != null ? answer.getMessage() : response.message());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<Model_ApiResponse> call, Throwable t) {
                // No response was read, for example on a network error, so only a general
                // connection message can be shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShow(getString(R.string.connection_not_found));
                    }
                });
            }
        });
    }
}
