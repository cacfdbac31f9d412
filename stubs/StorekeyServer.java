// Stand-in for the app's server: answers StorekeyAPI's four calls from a JSON file of users, kept in memory.
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorekeyServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        Gson gson = new Gson();
        Map<String, Map> users = gson.fromJson(new FileReader(dataFile), Map.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/storekeyserver/", exchange -> {
            String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery() + "&";
            Map answer = path.contains("Subproduct") ? gson.fromJson(new InputStreamReader(exchange.getRequestBody()), Map.class) : new HashMap();
            Object phoneNumber = answer.getOrDefault("phoneNumber", query.replaceAll(".*phoneNumber=([^&]*).*", "$1"));
            Map user = users.getOrDefault(phoneNumber, Map.of("subproducts", new HashMap()));
            Map<Object, Map> mine = (Map) user.get("subproducts");
            if (path.endsWith("verifyPhoneNumber"))
                answer.put("payload", query.contains("userType=" + user.get("userType") + "&") ? List.of(user) : List.of());
            else if (path.endsWith("getProductDetailsByPhoneNumber")) {
                for (Map product : mine.values()) {
                    product.put("wholeSalerName", user.get("name"));
                    product.put("phoneNumber", phoneNumber);
                }
                answer.put("payload", List.copyOf(mine.values()));
            } else
                for (Map change : (List<Map>) answer.get("subproducts")) {
                    Object id = change.get("id");
                    for (Map other : users.values())
                        if (path.endsWith("touchWholesalerSubproducts") && ((Map) other.get("subproducts")).containsKey(id))
                            mine.putIfAbsent(id, new HashMap((Map) ((Map) other.get("subproducts")).get(id)));
                    mine.get(id).putAll(change);
                }
            byte[] bytes = gson.toJson(answer).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }
}
