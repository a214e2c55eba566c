/*
 * Stand-in for the operator's API server, which can't be had here: a small working replacement
 * over the seed in stubs/api/data.json. main(port) serves until stopped; tests start it on port 0.
 */
package api;

import com.google.gson.*;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class ApiServer extends NanoHTTPD {

    private static final String[] SIGN_UP = {"first_name", "last_name", "email", "mobile", "password"};
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Uploaded files, by "provider id/document id". */
    public final Map<String, byte[]> files = new HashMap<>();

    public ApiServer(int port) throws IOException {
        super(port);
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/api/data.json"))), JsonObject.class);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(Integer.parseInt(args[0])).start(SOCKET_READ_TIMEOUT, false);
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> upload = new HashMap<>();
        String[] reply;
        try {
            if (session.getMethod() == Method.POST) {
                session.parseBody(upload);
            } else if (session.getUri().endsWith("register")) {
                return newFixedLengthResponse("<form method=post>" + String.join(" ", SIGN_UP)
                        .replaceAll("\\w+", "<input name=$0 placeholder=$0>") + "<button>Sign up</button></form>");
            }
            reply = new String[]{"200", answer(session.getMethod() + " " + session.getUri().replaceFirst("^/(api/provider/)?", ""),
                    session.getParms(), upload, String.valueOf(session.getHeaders().get("authorization")).replace("Bearer ", "")).toString()};
        } catch (Exception e) {
            // A refused request's message is "status error".
            reply = String.valueOf(e.getMessage()).matches("\\d{3} .*") ? e.getMessage().split(" ", 2) : new String[]{"500", e.toString()};
            reply[1] = object("error", reply[1]).toString();
        }
        int status = Integer.parseInt(reply[0]);
        return newFixedLengthResponse(new Response.IStatus() {
            public String getDescription() {
                return status + " " + status;
            }

            public int getRequestStatus() {
                return status;
            }
        }, "application/json", reply[1]);
    }

    private JsonElement answer(String call, Map<String, String> p, Map<String, String> upload, String token) throws IOException {
        JsonArray providers = data.getAsJsonArray("providers");
        if (call.equals("POST provider/register")) {
            JsonObject provider = object("status", "document", "id", String.valueOf(providers.size() + 1));
            for (String field : SIGN_UP) provider.addProperty(field, need(p, field));
            provider.add("documents", data.getAsJsonArray("documents").deepCopy());
            providers.add(provider);
            return object("message", "Signed up: sign in with the app");
        }
        if (call.equals("POST oauth/token") || call.equals("POST forgot/password")) {
            for (JsonElement element : providers) {
                JsonObject provider = element.getAsJsonObject();
                if (!provider.get("email").getAsString().equals(need(p, "email"))) continue;
                if (call.contains("forgot")) return object("message", "A reset link was sent to " + p.get("email"));
                if (!provider.get("password").getAsString().equals(need(p, "password"))) throw new IOException("422 Wrong password");
                token = UUID.randomUUID().toString();
                tokens.put(token, provider);
                JsonObject user = object("access_token", token, "status", provider.get("status").getAsString());
                user.add("id", provider.get("id"));
                return user;
            }
            throw new IOException("422 Unknown email");
        }
        JsonObject me = tokens.get(token);
        if (me == null) throw new IOException("401 Unauthenticated");
        JsonArray list = new JsonArray();
        switch (call) {
            case "GET profile":
                return object("status", me.get("status").getAsString());
            case "POST profile/documents":
                boolean all = true;
                for (JsonElement element : me.getAsJsonArray("documents")) {
                    JsonObject document = element.getAsJsonObject();
                    for (int i = 0; p.containsKey("id[" + i + "]"); i++) {
                        if (document.get("id").getAsString().equals(p.get("id[" + i + "]"))) {
                            files.put(me.get("id") + "/" + p.get("id[" + i + "]"), file(upload, "document[" + i + "]"));
                            document.addProperty("status", "ASSESSING");
                        }
                    }
                    all &= document.has("status");
                }
                if (all && me.get("status").getAsString().equals("document")) me.addProperty("status", "onboarding");
                // fall through: the reply is the list
            case "GET profile/documents":
                JsonObject documents = new JsonObject();
                documents.add("documents", me.get("documents"));
                return documents;
            case "GET help":
                return data.get("help");
            case "POST logout":
                tokens.remove(token);
                return object("message", "Logged out");
            case "POST profile/available":
                me.addProperty("service_status", need(p, "service_status"));
                return object("service_status", p.get("service_status"));
            case "GET requests/history":
            case "GET requests/upcoming":
                for (JsonElement trip : data.getAsJsonArray("trips")) {
                    if (trip.getAsJsonObject().get("provider_id").equals(me.get("id"))
                            && trip.getAsJsonObject().get("status").getAsString().equals("DROPPED") == call.endsWith("history")) {
                        list.add(trip);
                    }
                }
                return list;
        }
        throw new IOException("404 Not found");
    }

    /** An uploaded file; NanoHTTPD numbers the names of all but the first. */
    private static byte[] file(Map<String, String> upload, String name) throws IOException {
        for (Map.Entry<String, String> entry : upload.entrySet()) {
            if (entry.getKey().startsWith(name)) return Files.readAllBytes(Paths.get(entry.getValue()));
        }
        throw new IOException("422 " + name + " is required");
    }

    private static String need(Map<String, String> p, String name) throws IOException {
        if (p.get(name) == null || p.get(name).isEmpty()) throw new IOException("422 " + name + " is required");
        return p.get(name);
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }
}
