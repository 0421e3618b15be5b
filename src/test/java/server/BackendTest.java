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
    public void queryAnswersTheAskedPageWithTheDisplayFieldsAndTheCountOfAllMatches() throws IOException {
        // The models ask for page 1 only and read no projection: site 1's two visible comments, newest first, one a page.
        JsonObject page2 = post("record/v1/app_article_review/query", "{\"display_fields\":\"id,content\",\"current_page\":2,\"page_size\":\"1\","
                + "\"sort\":{\"create_time\":\"DESC\"},\"query\":{\"must\":[{\"term\":{\"is_delete\":\"N\",\"objective_type\":\"1\",\"objective_id\":\"1\"}}]}}");
        assertEquals(2, page2.get("count").getAsInt());
        assertEquals("[{\"id\":\"1\",\"content\":\"岛上很安静，值得一去。\"}]", page2.get("data").toString());
    }
}
