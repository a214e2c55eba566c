/*
 * Stand-in for the operator's API server, which can't be had here: a small working replacement
 * over the seed in stubs/api/data.json. main(port) serves until stopped; tests start it on port 0.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer extends NanoHTTPD {

    private static final String[] SIGN_UP = {"first_name", "last_name", "email", "mobile", "password"};
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Uploaded files, by "provider id/part". */
    public final Map<String, byte[]> files = new HashMap<>();

    public ApiServer(int port) throws IOException {
        super(port);
        try (FileReader reader = new FileReader("stubs/api/data.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(Integer.parseInt(args[0])).start(SOCKET_READ_TIMEOUT, false);
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> upload = new HashMap<>();
        try {
            boolean post = session.getMethod() == Method.POST;
            if (post) session.parseBody(upload);
            if (!post && session.getUri().endsWith("register")) {
                return newFixedLengthResponse("<form method=post>" + String.join(" ", SIGN_UP).replaceAll("\\w+", "<input name=$0 placeholder=$0>")
                        + "<button>Sign up</button></form>");
            }
            return json(200, answer(session.getUri(), post, session.getParms(), upload, session.getHeaders().get("authorization")));
        } catch (Exception e) {
            // A refused request's message is "status text".
            String[] refusal = String.valueOf(e.getMessage()).split(" ", 2);
            return refusal[0].matches("\\d{3}") ? json(Integer.parseInt(refusal[0]), object("error", refusal[1]))
                    : json(500, object("error", e.toString()));
        }
    }

    private synchronized JsonElement answer(String uri, boolean post, Map<String, String> p, Map<String, String> upload,
                                            String authorization) throws IOException {
        String path = uri.replaceFirst("^/(api/provider/)?", "");
        JsonArray providers = data.getAsJsonArray("providers");
        if (path.equals("provider/register")) {
            JsonObject provider = object("status", "document", "service", "Sedan");
            for (String field : SIGN_UP) provider.addProperty(field, need(p, field));
            provider.addProperty("id", providers.size() + 1);
            provider.add("documents", new JsonObject());
            providers.add(provider);
            return object("message", "Signed up: sign in with the app");
        }
        if (path.equals("oauth/token") || path.equals("forgot/password")) {
            for (JsonElement element : providers) {
                JsonObject provider = element.getAsJsonObject();
                if (!provider.get("email").getAsString().equals(need(p, "email"))) continue;
                if (path.startsWith("forgot")) return object("message", "A reset link was sent to " + p.get("email"));
                if (!provider.get("password").getAsString().equals(need(p, "password"))) throw new IOException("422 Wrong password");
                String token = UUID.randomUUID().toString();
                tokens.put(token, provider);
                JsonObject user = object("access_token", token);
                user.add("id", provider.get("id"));
                user.add("status", provider.get("status"));
                return user;
            }
            throw new IOException("422 Unknown email");
        }
        String token = String.valueOf(authorization).replaceFirst("^Bearer ", "");
        JsonObject me = tokens.get(token);
        if (me == null) throw new IOException("401 Unauthenticated");
        String id = me.get("id").getAsString();
        JsonObject documents = me.getAsJsonObject("documents");
        switch ((post ? "POST " : "GET ") + path) {
            case "GET profile":
                JsonObject profile = me.deepCopy();
                profile.remove("password");
                return profile;
            case "POST profile/documents":
                for (int i = 0; p.containsKey("id[" + i + "]"); i++) {
                    files.put(id + "/" + p.get("id[" + i + "]"), file(upload, "document[" + i + "]"));
                    documents.addProperty(p.get("id[" + i + "]"), "ASSESSING");
                }
                if (documents.size() == data.getAsJsonArray("documents").size() && me.get("status").getAsString().equals("document")) {
                    me.addProperty("status", "onboarding");
                }
                // fall through: the reply is the list
            case "GET profile/documents":
                JsonArray list = new JsonArray();
                for (JsonElement document : data.getAsJsonArray("documents")) {
                    JsonObject row = document.getAsJsonObject().deepCopy();
                    row.add("status", documents.get(row.get("id").getAsString()));
                    list.add(row);
                }
                JsonObject reply = new JsonObject();
                reply.add("documents", list);
                return reply;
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
                JsonArray trips = new JsonArray();
                for (JsonElement trip : data.getAsJsonArray("trips")) {
                    String status = trip.getAsJsonObject().get("status").getAsString();
                    if (trip.getAsJsonObject().get("provider_id").equals(me.get("id")) && !status.equals("CANCELLED")
                            && status.equals("DROPPED") == path.endsWith("history")) {
                        trips.add(trip);
                    }
                }
                return trips;
            case "GET requests/history/details":
                return trip(me, need(p, "request_id"));
            case "POST sos":
                data.getAsJsonArray("alerts").add(object("provider_id", id, "at", new Date().toString()));
                return object("sos", data.get("sos").getAsString());
        }
        if (!post || !path.startsWith("trip/")) throw new IOException("404 Not found");
        JsonObject trip = trip(me, path.substring(5));
        trip.addProperty("status", need(p, "status"));
        if (p.get("status").equals("DROPPED")) trip.addProperty("finished_at", String.format("%tF %<tR", new Date()));
        return object("id", trip.get("id").getAsString(), "status", p.get("status"));
    }

    private JsonObject trip(JsonObject me, String id) throws IOException {
        for (JsonElement element : data.getAsJsonArray("trips")) {
            JsonObject trip = element.getAsJsonObject();
            if (trip.get("id").getAsString().equals(id) && trip.get("provider_id").equals(me.get("id"))) return trip;
        }
        throw new IOException("404 Trip not found");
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

    private static Response json(int status, JsonElement body) {
        return newFixedLengthResponse(new Response.IStatus() {
            public String getDescription() {
                return status + " " + (status == 200 ? "OK" : "Error");
            }

            public int getRequestStatus() {
                return status;
            }
        }, "application/json", new Gson().toJson(body));
    }
}
