package com.jm.qingmishejiao;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.http.HttpCenter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.AccountArea;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on this machine for the whole run (the
 * qm.server setting points the app at it) and is emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            System.setProperty("qm.server", server.address());
        }
    }

    @Before
    public void emptyServer() {
        server.reset();
        UserData.getInstance().clear();
    }

    @After
    public void closeScreens() throws Exception {
        // Answers still on their way belong to this test's screens: let them arrive first.
        settle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Lets every request on its way come back and its answer be handled on the main thread.
     */
    protected static void settle() {
        try {
            Object httpTool = field(HttpCenter.getInstance(RuntimeEnvironment.getApplication()), "httpTool");
            OkHttpClient client = (OkHttpClient) field(httpTool, "client");
            long end = System.currentTimeMillis() + 20000;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Closes the screen with the others when the test ends (for screens a test's own helper built).
     */
    protected void keep(ActivityController<?> controller) {
        controllers.add(controller);
    }

    /**
     * Starts the screen through its whole creation, as the system would.
     */
    protected <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Starts the next screen the given one asked for (the oldest one not opened yet).
     */
    protected Activity openNext(Activity from) throws Exception {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Runs the main thread until the condition holds, for at most twenty seconds, then lets the
     * requests still on their way answer; answers from the server arrive on the main thread.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    /**
     * Clicks the view and lets the main thread run what the click posted (ButterKnife takes no
     * second click before that) and the answers of the requests it made.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registers an account on the server and logs it in, as the login screen would, so a test
     * can start from the screens behind the login.
     */
    protected AccountArea.Account signIn(String mobile, String nick) throws Exception {
        AccountArea accounts = server.area(AccountArea.class);
        post("account/code", "mobile", mobile, "type", "1");
        post("account/phoneRegister", "mobile", mobile, "password", "123456", "code", accounts.lastCode(mobile, 1), "byInviteCode", "");
        AccountArea.Account account = accounts.byMobile(mobile);
        account.nick = nick;
        JSONObject answer = post("account/login", "mobile", mobile, "password", "123456", "type", "1");
        UserData.login(answer.getJSONObject("data").toString());
        return account;
    }

    /**
     * Posts a form straight to the server and gives its answer.
     */
    protected JSONObject post(String path, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://" + server.address() + "/qm/api/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
