package com.syraren.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.syraren.common.base.MCYActivity;
import com.syraren.common.base.MCYFragment;
import com.syraren.common.config.SysConfig;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.utils.Md5;
import com.syraren.common.utils.SignBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed form POST that SWTRequestImpl sends, and how MCYActivity/MCYFragment route the reply. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {
    private HttpServer server;
    private final LinkedBlockingQueue<Map<String, String>> forms = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<String> authorizations = new LinkedBlockingQueue<>();
    private volatile String reply;

    public static class RecordingActivity extends MCYActivity {
        SWTResponse success;
        SWTResponse error;

        @Override
        public void onResponseSuccess(SWTRequest request, SWTResponse response) {
            success = response;
        }

        @Override
        public void onResponseError(SWTRequest request, SWTResponse response) {
            error = response;
        }
    }

    public static class RecordingFragment extends MCYFragment {
        SWTResponse success;
        SWTResponse error;

        @Override
        public void onResponseSuccess(SWTRequest request, SWTResponse response) {
            success = response;
        }

        @Override
        public void onResponseError(SWTRequest request, SWTResponse response) {
            error = response;
        }
    }

    @Before
    public void startServer() throws Exception {
        // a device has an ANDROID_ID (DeviceInfo derives the udid from it); the host has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new TreeMap<>();
            try (InputStream in = exchange.getRequestBody()) {
                for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            form.put("(path)", exchange.getRequestURI().getPath());
            forms.add(form);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            authorizations.add(auth == null ? "" : auth);
            exchange.getResponseHeaders().add("Authorization", "token-from-server");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        SysConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }

    @Test
    public void signedPostCarriesCommonParamsSignAndTokenAndKeepsTheNewToken() throws Exception {
        SignBuilder.saveJwtKey(RuntimeEnvironment.getApplication(), "token-saved-before");
        reply = "{\"status\":200,\"error\":0,\"message\":\"ok\",\"data\":{\"user\":{\"id\":\"7\"}}}";
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);

        SWTRequest request = activity.newRequest("/parent/UserLoginParent");
        request.addTextParam("phoneNumber", " 13800000000 ");
        request.addParam("userType", 1);
        request.post();

        Map<String, String> form = forms.poll(10, TimeUnit.SECONDS);
        assertNotNull(form);
        assertEquals("/parent/UserLoginParent", form.remove("(path)"));
        assertEquals("token-saved-before", authorizations.poll(10, TimeUnit.SECONDS));
        assertEquals("13800000000", form.get("phoneNumber"));
        assertEquals("1", form.get("userType"));
        assertEquals("Android", form.get("sysPlatform"));
        for (String common : new String[]{"appName", "appVer", "udid", "model", "sysVersion", "timestamp"}) {
            assertTrue(common, form.containsKey(common));
        }
        // sign: MD5 of the other parameters sorted by name, "k=v" joined by "&", plus the key
        String sign = form.remove("sign");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        assertEquals(Md5.encode(query + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase(), sign);

        waitFor(() -> activity.success != null);
        assertNull(activity.error);
        assertTrue(activity.success.matchAPI("/parent/UserLoginParent", "POST"));
        assertEquals("7", JSONObject.parseObject(activity.success.getData()).getJSONObject("user").getString("id"));
        assertEquals("token-from-server", SignBuilder.getJwtKey(activity));
    }

    @Test
    public void activityRoutesAnErrorStatusToTheErrorHook() throws Exception {
        reply = "{\"status\":400,\"error\":3010,\"message\":\"请重新登录\"}";
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        activity.newRequest("/parent/Home").post();

        waitFor(() -> activity.error != null);
        assertNull(activity.success);
        assertEquals(3010, activity.error.getError());
        assertEquals("请重新登录", activity.error.getMessage());
        assertTrue(activity.error.matchAPI("/parent/Home", "post"));
    }

    @Test
    public void fragmentRoutesSuccessAndAnUnreadableReply() throws Exception {
        RecordingActivity host = Robolectric.setupActivity(RecordingActivity.class);
        RecordingFragment fragment = new RecordingFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        reply = "{\"status\":200,\"data\":[1,2]}";
        fragment.newRequest("/parent/ChildList").post();
        waitFor(() -> fragment.success != null);
        assertEquals("[1,2]", fragment.success.getData().replace(" ", ""));

        reply = "";
        fragment.newRequest("/parent/ChildList").post();
        waitFor(() -> fragment.error != null);
        assertEquals("响应结果无法解析", fragment.error.getMessage());
    }
}
