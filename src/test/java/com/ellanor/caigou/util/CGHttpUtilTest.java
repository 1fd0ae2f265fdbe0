/*
 * Drives CGHttpUtil's GET and POST helpers against the harness server and records which of the
 * four LangHttpInterface callbacks fires. Each test makes one request, flushes so the response is
 * delivered, and reads the first entry in heard. Routes are added per test with server.route,
 * except where the app's own request constants are used.
 */
package com.ellanor.caigou.util;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.ui.web.WebActivity;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The envelope's four outcomes, as the presenters hear them. */
public class CGHttpUtilTest extends AppTest {

    /**
     * Outcomes in arrival order: success adds the parsed response itself, the other three add a
     * marker string.
     */
    private final List<Object> heard = new ArrayList<>();

    private <T> LangHttpInterface<T> record() {
        return new LangHttpInterface<T>() {
            @Override
            public void success(T response) {
                heard.add(response);
            }

            @Override
            public void empty() {
                heard.add("empty");
            }

            @Override
            public void error() {
                heard.add("error");
            }

            @Override
            public void fail() {
                heard.add("fail");
            }
        };
    }

    private Map<String, Object> code(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        return params;
    }

    @Test
    public void successParsesTheDataIntoTheCallersType() {
        // The TypeToken carries the generic list type, so the data arrives as CoreSystemBean
        // objects and not raw JSON.
        CGHttpUtil.postHttp(null, Constants.REQ_CORESYSTEM, code(Constants.KEFU_PHONE),
                new TypeToken<List<CoreSystemBean>>() { }.getType(), this.<List<CoreSystemBean>>record());
        flush();
        assertEquals("400-800-1234", ((List<CoreSystemBean>) heard.get(0)).get(0).getValue());
    }

    @Test
    public void aStringTypeGetsTheDataAsJsonText() {
        server.route("/test/object", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("a", request.param("a"));
            return data;
        });
        Map<String, Object> params = new HashMap<>();
        params.put("a", "中文 & more");
        // Asking for String.class returns the data as JSON text; the Chinese characters, space and
        // ampersand survive as a query parameter and come back unchanged.
        CGHttpUtil.getHttp(null, "/test/object", params, String.class, this.<String>record());
        flush();
        assertEquals("{\"a\":\"中文 & more\"}", heard.get(0));
    }

    @Test
    public void noDataIsEmpty() {
        // A route that returns null gives a response with no data, which the helper reports as
        // empty.
        server.route("/test/nothing", request -> null);
        CGHttpUtil.postHttp(null, "/test/nothing", new HashMap<String, Object>(), String.class, record());
        flush();
        assertEquals("empty", heard.get(0));
    }

    @Test
    public void aFailingCodeShowsItsMsgAndIsAnError() {
        BaseLangActivity activity = start(WebActivity.class);
        // Without the code parameter the server refuses; with an activity passed in, its message
        // is shown as a toast and the outcome is error.
        CGHttpUtil.postHttp(activity, Constants.REQ_CORESYSTEM, new HashMap<String, Object>(), String.class, record());
        flush();
        assertEquals("error", heard.get(0));
        assertEquals("缺少配置代码", lastToast());
    }

    @Test
    public void anUnreachableServerFails() {
        // Pointing cg.host at port 1 on the local machine, where nothing listens, makes the
        // request fail to connect.
        System.setProperty("cg.host", "http://127.0.0.1:1");
        CGHttpUtil.getHttp(null, Constants.REQ_FORINDEX, new HashMap<String, Object>(), String.class, record());
        flush();
        assertEquals("fail", heard.get(0));
    }
}
