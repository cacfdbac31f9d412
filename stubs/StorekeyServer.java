// Stand-in for the app's server: answers StorekeyAPI's four calls from a JSON file of users, keeping changes in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;

public class StorekeyServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject users = JsonParser.parseReader(new FileReader(dataFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/storekeyserver/", exchange -> {
            String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery() + "&";
            JsonObject answer = path.contains("Subproduct")
                    ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody())).getAsJsonObject() : new JsonObject();
            String phoneNumber = answer.has("phoneNumber") ? answer.get("phoneNumber").getAsString() : query.replaceAll(".*phoneNumber=([^&]*).*", "$1");
            JsonObject user = users.has(phoneNumber) ? users.getAsJsonObject(phoneNumber)
                    : JsonParser.parseString("{userType: '', subproducts: {}}").getAsJsonObject();
            JsonObject mine = user.getAsJsonObject("subproducts");
            JsonArray payload = new JsonArray();
            if (path.endsWith("verifyPhoneNumber")) {
                if (query.contains("userType=" + user.get("userType").getAsString() + "&"))
                    payload.add(user);
                answer.add("messages", JsonParser.parseString(payload.isEmpty() ? "[{message: 'Not a user of that type'}]" : "[]"));
            } else if (path.endsWith("getProductDetailsByPhoneNumber"))
                for (String id : mine.keySet()) {
                    mine.getAsJsonObject(id).add("wholeSalerName", user.get("name"));
                    mine.getAsJsonObject(id).addProperty("phoneNumber", phoneNumber);
                    payload.add(mine.get(id));
                }
            else
                for (JsonElement change : answer.getAsJsonArray("subproducts")) {
                    String id = change.getAsJsonObject().get("id").getAsString();
                    // touching links what is not linked yet; updating changes what is
                    if (path.endsWith("touchWholesalerSubproducts") == mine.has(id))
                        continue;
                    for (String other : users.keySet())
                        if (!mine.has(id) && users.getAsJsonObject(other).getAsJsonObject("subproducts").has(id))
                            mine.add(id, users.getAsJsonObject(other).getAsJsonObject("subproducts").get(id).deepCopy());
                    for (String field : new String[]{"creditDays", "minPrice", "maxPrice"})
                        if (mine.has(id))
                            mine.getAsJsonObject(id).add(field, change.getAsJsonObject().get(field));
                }
            if (!path.contains("Subproduct"))
                answer.add("payload", payload);
            byte[] bytes = answer.toString().getBytes("UTF-8");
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
