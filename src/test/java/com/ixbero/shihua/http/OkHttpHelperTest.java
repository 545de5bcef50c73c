/*
 * Tests OkHttpHelper.post together with SpotsCallback against a MockWebServer that answers with a
 * status block of code, message and new_token. Each test queues its responses before posting.
 * setUp stores a user with token old, so requests carry it. The tests cover these cases: 457
 * opening LoginActivity, 456 reaching onSuccess while its new_token replaces the stored token, 457
 * reaching onError, and an HTTP 401 reaching onTokenError. They also cover login opening from an
 * application context, and form encoding of an ampersand inside a value.
 */
package com.ixbero.shihua.http;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TokenData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {
    /**
     * A fresh server is started in setUp and shut down in tearDown, so queued responses never
     * carry over between tests.
     */
    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The user is parsed into TokenData.DataBean so that it holds user_id and token old. The
        // first test expects that token in the header as Bearer old.
        SHApplication.getInstance().putUser(new Gson().fromJson(
                "{\"user_id\":\"U1001\",\"token\":\"old\"}", TokenData.DataBean.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The body is built by concatenation, so code, message and newToken must not contain quotes.
     * An empty newToken yields new_token as an empty string.
     */
    private void answer(String code, String message, String newToken) {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":\"" + code + "\",\"message\":\""
                + message + "\",\"new_token\":\"" + newToken + "\"}}"));
    }

    private void post(BaseCallback callback) {
        OkHttpHelper.getInstance().post(server.url("/any").toString(), new HashMap<String, Object>(), callback);
    }

    @Test
    public void expiredTokenClearsUserAndOpensLogin() throws Exception {
        answer("457", "登录失效,请重新登录", "");
        // An anonymous subclass with no overrides keeps SpotsCallback's own handling, which for
        // this answer opens LoginActivity.
        post(new SpotsCallback<String>(activity) {
        });
        // peek leaves the started intent queued for the get that follows.
        StandInServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("shenfenguoqi", false));
        // The stored user is cleared, yet the request had already gone out with the old token, as
        // takeRequest shows.
        assertNull(SHApplication.getInstance().getUser_2());
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void statusCodesReachTheRightCallback() throws Exception {
        final List<String> calls = new ArrayList<>();
        SpotsCallback<String> callback = new SpotsCallback<String>(activity) {
            @Override
            public void onSuccess(String json, String bean) {
                calls.add("success");
            }

            @Override
            public void onError(String msg, int code) {
                calls.add("error " + code);
            }

            @Override
            public void onTokenError(String msg, int code) {
                calls.add("token");
            }
        };
        // Answers are queued one at a time and each post waits for its callback, so the three
        // results arrive in order.
        answer("456", "用户名或密码错误", "fresh");
        post(callback);
        StandInServer.waitFor(() -> calls.size() == 1);
        answer("457", "其他", "");
        post(callback);
        StandInServer.waitFor(() -> calls.size() == 2);
        server.enqueue(new MockResponse().setResponseCode(401).setBody("Unauthorized"));
        post(callback);
        StandInServer.waitFor(() -> calls.size() == 3);

        assertEquals("[success, error 457, token]", calls.toString());
        // The fresh token came with the 456 answer, and it is still fresh after the two later
        // answers.
        assertEquals("fresh", SHApplication.getInstance().getUser_2().getToken());
    }

    @Test
    public void expiredTokenOpensLoginFromAServiceContext() throws Exception {
        // Login opens once per 3 s across all callbacks, so an earlier test's token error must not count.
        Field window = SpotsCallback.class.getDeclaredField("currentTime");
        window.setAccessible(true);
        window.setLong(null, 0);
        answer("457", "登录失效,请重新登录", "");
        // The callback is built on the application context, so LoginActivity is started on the
        // application and read from the application's shadow.
        post(new SpotsCallback<String>(activity.getApplicationContext()) {
        });
        StandInServer.waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ampersandInAValueStaysInThatValue() throws Exception {
        answer("200", "", "");
        HashMap<String, Object> params = new HashMap<>();
        // The map has a single entry, so the body is one pair. The & inside the value is sent as
        // %26, while the other characters appear unescaped in the body.
        params.put("customer_name", "A&B物流");
        OkHttpHelper.getInstance().post(server.url("/any").toString(), params, new SpotsCallback<String>(activity) {
        });
        assertEquals("customer_name=A%26B物流", server.takeRequest().getBody().readUtf8());
    }
}
