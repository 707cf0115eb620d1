/*
 * Exercises the feedback screen's send, validation and no-network paths against a local
 * FeedbackServer, checking what the screen shows and what the server recorded. Before each test a
 * new server is bound to the feedback.port system property, and the screen is reached through the
 * dashboard's feedback menu item. After each test the server is stopped, so every test starts with
 * an empty server.feedback list. Each test fills all four fields, clicks Send and settles before
 * any check reads the result.
 */
package com.valdelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valdelin.BuildConfig;
import com.valdelin.R;
import com.valdelin.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import feedback.FeedbackServer;

/**
 * The feedback screen as the dashboard's menu opens it. Surefire's argLine sends the app's http
 * requests to this machine, where the stand-in server listens on feedback.port.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackServer server;
    private ActivityFeedback screen;

    @Before
    public void openScreen() throws Exception {
        // The feedback.port property must be set, because Integer.getInteger gives null when it is
        // missing and unboxing that null throws.
        server = new FeedbackServer(Integer.getInteger("feedback.port"), BuildConfig.app_key_feedback);
        ActivityDashboard dashboard = Screens.launch(ActivityDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDashboard.class));
        shadowOf(dashboard).clickMenuItem(R.id.menu_feedback);
        screen = (ActivityFeedback) Screens.next(dashboard);
    }

    @After
    public void stopServer() {
        // stop(0) does not wait for open exchanges, so the port is freed for the next test's
        // server.
        server.stop();
    }

    private TextView field(int id) {
        return screen.findViewById(id);
    }

    private void fill(String name, String mobile, String email, String remark) {
        field(R.id.feedback_tv_name).setText(name);
        field(R.id.feedback_tv_mobile).setText(mobile);
        field(R.id.feedback_tv_email).setText(email);
        field(R.id.feedback_tv_remark).setText(remark);
    }

    private void send() {
        screen.findViewById(R.id.feedback_btn_send).performClick();
        // The click can leave posted work pending, so the checks read the screen only after
        // Screens.settle.
        Screens.settle();
    }

    @Test
    public void sendPostsTheFeedbackAndShowsTheAnswer() {
        assertEquals("Feedback", screen.getTitle().toString());
        fill("Asha", "9876543210", "asha@example.com", "More trains at 9 AM");
        send();
        // The request travels over a real socket and the answer comes back later. The loop settles
        // up to 50 more times, stopping as soon as a toast appears.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Screens.settle();
        }
        assertEquals("Feedback sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedback.size());
        Map<String, String> sent = server.feedback.get(0);
        assertEquals("Asha", sent.get("PersonName"));
        assertEquals("9876543210", sent.get("Mobile"));
        assertEquals("asha@example.com", sent.get("Email"));
        assertEquals("More trains at 9 AM", sent.get("Message"));
        // AppName and VersionNo are never typed in, so the screen itself adds them to the form it
        // posts.
        assertEquals("Bengaluru Metro", sent.get("AppName"));
        assertEquals("1.10", sent.get("VersionNo"));
        // After a successful send only the remark field is expected to be cleared.
        assertEquals("", field(R.id.feedback_tv_remark).getText().toString());
    }

    @Test
    public void badFieldsShowTheirMessageAndSendNothing() {
        // Each row holds mobile, email, remark, the field expected to carry the error, and that
        // error's text; the name is always filled. An empty mobile in the second row and an empty
        // email in the third raise no error, so both fields may be left empty.
        Object[][] cases = {
                {"", "", "", R.id.feedback_tv_remark, "Enter your feedback"},
                {"", "asha@", "Fine", R.id.feedback_tv_email, "Enter a valid email address"},
                {"98765", "", "Fine", R.id.feedback_tv_mobile, "Enter a valid 10-digit mobile number"}};
        for (Object[] check : cases) {
            fill("Asha", (String) check[0], (String) check[1], (String) check[2]);
            send();
            // String.valueOf turns a missing error into "null", so a field without an error fails
            // the comparison instead of throwing.
            assertEquals(check[4], String.valueOf(field((Integer) check[3]).getError()));
        }
        // The server's list is still empty, so none of the bad cases reached the network.
        assertTrue(server.feedback.isEmpty());

        screen.findViewById(R.id.feedback_btn_clear).performClick();
        for (int id : new int[]{R.id.feedback_tv_name, R.id.feedback_tv_mobile, R.id.feedback_tv_email, R.id.feedback_tv_remark}) {
            assertEquals("", field(id).getText().toString());
        }
    }

    @Test
    public void noNetworkShowsItsMessageAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection when it sends.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The other fields may be left empty, as the cases above show, so only the connection
        // check can stop this send.
        fill("", "", "", "Hello");
        send();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.check_connection), message.getText().toString());
        assertTrue(server.feedback.isEmpty());
    }
}
