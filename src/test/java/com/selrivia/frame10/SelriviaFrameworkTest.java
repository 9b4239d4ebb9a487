/*
 * Exercises frame10 pieces under SmartLinkApplication: the two OkHttp interceptors against a local
 * HttpServer, Parcelable cloud beans, the skin manager and its saved preferences, the server-code
 * text lookup and the bar scale layout. The interceptor test runs in a fixed order: a logged-out
 * login, then setLoginInfo with the login reply's data, then signed requests. Each later
 * expectation depends on the calls before it.
 */
package com.selrivia.frame10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.datalibrary.LoginVo;
import com.selrivia.datalibrary.V2BaseInfo;
import com.selrivia.frame10.bean.StatusStatisticsData;
import com.selrivia.frame10.design.MyBarScaleMapLayout;
import com.selrivia.frame10.frame.CommonHeadersInterceptor;
import com.selrivia.frame10.frame.CommonParamsInterceptor;
import com.selrivia.frame10.frame.SmartLinkApplication;
import com.selrivia.frame10.skin.QDPreferenceManager;
import com.selrivia.frame10.skin.QDSkinManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The com.selrivia frame10 pieces as a caller uses them, under their own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartLinkApplication.class)
public class SelriviaFrameworkTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** What the local server saw of one request: path?query, the headers of note, and the body (JSON keys sorted). */
    private static String describe(com.sun.net.httpserver.HttpExchange exchange, String body) {
        com.sun.net.httpserver.Headers h = exchange.getRequestHeaders();
        // A header that was not sent prints as null, as Auth does on the login request. JSON
        // bodies are re-read into a TreeMap to sort their keys, and LONG_OR_DOUBLE keeps whole
        // numbers whole, so 1234567890123 prints as written rather than as the double
        // 1.234567890123E12.
        return exchange.getRequestURI() + " i18n=" + h.getFirst("i18n") + " project=" + h.getFirst("project")
                + " token=" + h.getFirst("token") + " Auth=" + h.getFirst("Auth") + " sign=" + h.getFirst("sign")
                + " body=" + (body.startsWith("{") ? new Gson().toJson(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .create().fromJson(body, java.util.TreeMap.class)) : body);
    }

    @Test
    public void interceptorsAddParamsThenSignAfterLogin() throws Exception {
        LinkedBlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads the whole request body; the loop ends when read returns -1, and an empty body
            // gives an empty string.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // Recorded before replying, so by the time execute() returns the description is
            // already queued and take() does not wait.
            seen.add(describe(exchange, body.toString("UTF-8")));
            // Every path gets this same reply, whose data supplies token T1 and secret S1 for the
            // login step.
            byte[] reply = "{\"code\":0,\"success\":true,\"data\":{\"token\":\"T1\",\"secret\":\"S1\"}}".getBytes(StandardCharsets.UTF_8);
            // Only the login reply carries an Auth header, A-77, which the later signed request
            // must echo.
            if (exchange.getRequestURI().getPath().endsWith("app/login/pub/login")) {
                exchange.getResponseHeaders().add("Auth", "A-77");
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The headers interceptor runs first, then the params interceptor, which sees the request
        // the first one built.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonHeadersInterceptor())
                .addInterceptor(new CommonParamsInterceptor())
                .build();

        // Logged out: project goes into the JSON body, token and sign are sent empty.
        Response login = client.newCall(new Request.Builder().url(base + "/ppr/app/login/pub/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"account\":\"u\"}")).build()).execute();
        // Parsed as V2BaseInfo<LoginVo> so its data can be handed to setLoginInfo below.
        V2BaseInfo<LoginVo> reply = new Gson().fromJson(login.body().string(), new TypeToken<V2BaseInfo<LoginVo>>() {}.getType());
        assertEquals("/ppr/app/login/pub/login i18n=en_US project=IOT token= Auth=null sign= body={\"account\":\"u\",\"project\":\"IOT\"}",
                seen.take());

        // Logged in: token, the Auth of the login reply, and the HMAC of the path keyed by the secret.
        SmartLinkApplication.getFrameApplication().setLoginInfo(reply.data);
        // A GET has no body, so project is appended to the query after pid=5.
        client.newCall(new Request.Builder().url(base + "/dev/api/auth/app/dev/deviceStatusInfo?pid=5").build()).execute().close();
        // The expected sign is the lowercase hex HMAC-SHA256 of the path alone, without ?pid=5,
        // keyed by secret S1 from the login reply.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("S1".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal("/dev/api/auth/app/dev/deviceStatusInfo".getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        assertEquals("/dev/api/auth/app/dev/deviceStatusInfo?pid=5&project=IOT i18n=en_US project=IOT token=T1 Auth=A-77 sign="
                + sign + " body=", seen.take());

        // POST bodies: JSON numbers go on as written, an empty JSON body gets project alone, a raw body is kept.
        client.newCall(new Request.Builder().url(base + "/a").post(RequestBody.create(MediaType.parse("application/json"),
                "{\"id\":5,\"sn\":1234567890123}")).build()).execute().close();
        // Keys come back sorted by describe; sn must still be a whole number, so the interceptor
        // must not rewrite it as a double.
        assertTrue(seen.take().endsWith(" body={\"id\":5,\"project\":\"IOT\",\"sn\":1234567890123}"));
        client.newCall(new Request.Builder().url(base + "/b").post(RequestBody.create(MediaType.parse("application/json"), ""))
                .build()).execute().close();
        // An empty JSON body becomes an object holding project only.
        assertTrue(seen.take().endsWith(" body={\"project\":\"IOT\"}"));
        client.newCall(new Request.Builder().url(base + "/c").post(RequestBody.create(MediaType.parse("text/plain"), "AT+VER"))
                .build()).execute().close();
        // A text/plain body is passed on unchanged, and project goes into the query instead, as
        // with the GET.
        String raw = seen.take();
        assertTrue(raw, raw.startsWith("/c?project=IOT ") && raw.endsWith(" body=AT+VER"));
    }

    @Test
    public void cloudBeansComeBackWholeFromAParcel() {
        // Each bean is built by Gson, written to a Parcel and read back with its CREATOR; its
        // nested lists must come back too.
        AbleDownLoadInfo info = throughParcel(new Gson().fromJson("{'md5':'c3f0','list':[{'packNameC':'17-F82','packets':"
                + "[{'name':'lineVoltage1','uint':'V','order':0}]}]}", AbleDownLoadInfo.class), AbleDownLoadInfo.CREATOR);
        assertEquals("c3f0", info.md5);
        assertEquals("lineVoltage1", info.list.get(0).packets.get(0).name);
        DeviceInfo devices = throughParcel(new Gson().fromJson("{'total':12,'items':[{'sn':'1234560003'}]}", DeviceInfo.class),
                DeviceInfo.CREATOR);
        assertEquals(12, devices.total);
        assertEquals("1234560003", devices.items.get(0).sn);
    }

    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void skinChangesAndFollowsSystemLightMode() {
        // changeSkin takes effect at once, and getCurrentSkin reports the new skin.
        QDSkinManager.changeSkin(QDSkinManager.SKIN_BLUE_NIGHT);
        assertEquals(QDSkinManager.SKIN_BLUE_NIGHT, QDSkinManager.getCurrentSkin());

        // Following a light system, the next start shows and saves the light variant of the colour.
        QDPreferenceManager preferences = QDPreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setSkinIndexBoolean("isSwitchSystem", true);
        // install re-reads the preferences; with isSwitchSystem on and the system in light mode,
        // as this test expects, blue night gives way to blue light, which is saved along with
        // isLightDark true.
        QDSkinManager.install(RuntimeEnvironment.getApplication());
        assertEquals(QDSkinManager.SKIN_BLUE_LIGHT, QDSkinManager.getCurrentSkin());
        assertEquals(QDSkinManager.SKIN_BLUE_LIGHT, preferences.getSkinIndex());
        assertTrue(preferences.getSkinIndexBoolean("isLightDark"));
    }

    @Test
    public void unmappedServerCodeFallsBackToErrorText() {
        // codeMap maps a module name to its table; devMap is registered under dev before its code
        // is added.
        SmartLinkApplication.codeMap.put("dev", SmartLinkApplication.devMap);
        SmartLinkApplication.devMap.put(4001, "device offline");
        assertEquals("device offline", SmartLinkApplication.getCodeString("dev", 4001));
        // A code missing from the module's table yields the err_ string instead of null.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_),
                SmartLinkApplication.getCodeString("dev", 4002));
    }

    @Test
    public void barScaleMapLaysOutTwoSetsOfValues() {
        MyBarScaleMapLayout layout = new MyBarScaleMapLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Bars get widths proportional to the 1000 px measured width: 0.5 gives 500 and 0.25 gives
        // 250. The label for 0.125 reads 12%, not 13%.
        layout.setList(data(0.5f, 0.25f, 0.125f, 0.125f, 0f));
        measure(layout);
        assertEquals(500, layout.findViewById(R.id.view_one).getWidth());
        assertEquals(250, layout.findViewById(R.id.view_two).getWidth());
        assertEquals("12%", ((TextView) layout.findViewById(R.id.tv_three)).getText().toString());
        RecyclerView legend = layout.findViewById(R.id.rv_status_statistics);
        // The legend has one row per item, including the last one, whose proportion is 0.
        assertEquals(5, legend.getChildCount());
        View row = legend.getChildAt(1);
        assertEquals("name1", ((TextView) row.findViewById(R.id.tv_status_statistics_name)).getText().toString());
        assertEquals("value1", ((TextView) row.findViewById(R.id.tv_status_statistics_value)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.view_dot)).getDrawable());

        // A second list replaces the first; widths and labels follow the new proportions, so 0.3
        // gives 300.
        layout.setList(data(0.1f, 0.2f, 0.3f, 0.2f, 0.2f));
        measure(layout);
        assertEquals(100, layout.findViewById(R.id.view_one).getWidth());
        assertEquals(300, layout.findViewById(R.id.view_three).getWidth());
        assertEquals(200, layout.findViewById(R.id.view_five).getWidth());
        assertEquals("20%", ((TextView) layout.findViewById(R.id.tv_five)).getText().toString());
    }

    private static List<StatusStatisticsData> data(float... proportions) {
        // One colour per item, so data() takes at most five proportions; a sixth would index past
        // colors.
        int[] colors = {R.color.status_statistics_one, R.color.status_statistics_two, R.color.status_statistics_three,
                R.color.status_statistics_four, R.color.status_statistics_five};
        StatusStatisticsData[] list = new StatusStatisticsData[proportions.length];
        for (int i = 0; i < proportions.length; i++) {
            list[i] = new StatusStatisticsData("name" + i, "value" + i, colors[i], proportions[i]);
        }
        return Arrays.asList(list);
    }

    private static void measure(ViewGroup layout) {
        // Measured exactly 1000 px wide with free height, then laid out at the measured height;
        // getWidth values exist only after layout(), and getChildCount counts the rows the
        // RecyclerView adds while laying out.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 1000, layout.getMeasuredHeight());
    }
}
