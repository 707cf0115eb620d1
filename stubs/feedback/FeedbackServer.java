// Stand-in for the app's feedback server, which can't be had here: a small working server on this
// machine. It takes POST .../PostAppFeedback/AppPostFeedback, checks the API_KEY header and the form
// fields, keeps each feedback it accepts, and answers the JSON that Model_ApiResponse reads.
// Run: java -cp target/classes feedback.FeedbackServer [port] [api key]
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackServer implements HttpHandler {
    /** Each accepted feedback, its form fields by name. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final String apiKey;
    private final HttpServer server;

    public FeedbackServer(int port, String apiKey) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")
                || !exchange.getRequestURI().getPath().endsWith("/PostAppFeedback/AppPostFeedback")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        int result = 0;
        String message;
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("API_KEY"))) {
            message = "Invalid API key";
        } else if (fields.getOrDefault("Message", "").isBlank() || fields.getOrDefault("AppName", "").isBlank()) {
            message = "AppName and Message are required";
        } else {
            feedback.add(fields);
            System.out.println("Feedback received: " + fields);
            result = 1;
            message = "Feedback received";
        }
        byte[] body = ("{\"IsResult\":" + result + ",\"Message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new FeedbackServer(port, args.length > 1 ? args[1] : "1234");
        System.out.println("Feedback server listening on 127.0.0.1:" + port);
    }
}
