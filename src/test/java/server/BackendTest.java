package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackendTest {
    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    private static JsonObject post(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void queryKeepsRowsMatchingEveryMustTermAndPagesThem() throws IOException {
        // Site 1 has three Chinese comments, one of them deleted; newest first, two a page.
        String must = "\"query\":{\"must\":[{\"term\":{\"is_delete\":\"N\",\"objective_type\":\"1\",\"objective_id\":\"1\"}}]}";
        JsonObject page1 = post("record/v1/app_article_review/query", "{\"display_fields\":\"id,content\",\"current_page\":1,\"page_size\":\"1\","
                + "\"sort\":{\"create_time\":\"DESC\"}," + must + "}");
        assertEquals(2, page1.get("count").getAsInt());
        assertEquals("[{\"id\":\"2\",\"content\":\"记得早点坐轮渡。\"}]", page1.get("data").toString());
        JsonObject page2 = post("record/v1/app_article_review/query", "{\"display_fields\":\"id\",\"current_page\":2,\"page_size\":\"1\","
                + "\"sort\":{\"create_time\":\"DESC\"}," + must + "}");
        assertEquals("[{\"id\":\"1\"}]", page2.get("data").toString());
    }

    @Test
    public void loginAcceptsTheRightPasswordOnly() throws IOException {
        JsonObject ok = post("user/login?name=traveler&passwd=123456&third=0&reg=2&nickName=traveler", "");
        assertEquals(0, ok.get("errCode").getAsInt());
        assertEquals("1", ok.getAsJsonObject("data").get("user_id").getAsString());
        JsonObject refused = post("user/login?name=traveler&passwd=wrong&third=0&reg=2&nickName=traveler", "");
        assertEquals(1, refused.get("errCode").getAsInt());
        assertEquals("账号或密码错误", refused.get("errMsg").getAsString());
    }
}
