/*
 * Stand-in for the operator's API server, which can't be had here: a small working replacement
 * over the seed in stubs/api/data.json. main(port) serves until stopped; tests start it on port 0.
 */
package api;

import com.google.gson.*;

import fi.iki.elonen.NanoHTTPD;

import java.io.*;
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
        int status = 200;
        JsonElement body;
        try {
            if (session.getMethod() == Method.POST) {
                session.parseBody(upload);
            } else if (session.getUri().endsWith("register")) {
                return newFixedLengthResponse("<form method=post>" + String.join(" ", SIGN_UP)
                        .replaceAll("\\w+", "<input name=$0 placeholder=$0>") + "<button>Sign up</button></form>");
            }
            body = answer(session.getMethod() + " " + session.getUri().replaceFirst("^/(api/provider/)?", ""),
                    session.getParms(), upload, String.valueOf(session.getHeaders().get("authorization")).replace("Bearer ", ""));
        } catch (Exception e) {
            // A refused request's message is "status error".
            String[] refusal = String.valueOf(e.getMessage()).split(" ", 2);
            status = refusal[0].matches("\\d{3}") ? Integer.parseInt(refusal[0]) : 500;
            body = object("error", status == 500 ? e.toString() : refusal[1]);
        }
        Response response = newFixedLengthResponse(Response.Status.OK, "application/json", body.toString());
        int code = status;
        response.setStatus(new Response.IStatus() {
            public String getDescription() {
                return code + " " + code;
            }

            public int getRequestStatus() {
                return code;
            }
        });
        return response;
    }

    private JsonElement answer(String call, Map<String, String> p, Map<String, String> upload, String token) throws IOException {
        JsonArray providers = data.getAsJsonArray("providers");
        if (call.equals("POST provider/register")) {
            JsonObject provider = object("status", "document", "id", String.valueOf(providers.size() + 1));
            for (String field : SIGN_UP) provider.addProperty(field, need(p, field));
            provider.add("documents", new JsonObject());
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
        JsonObject documents = me.getAsJsonObject("documents");
        JsonArray list = new JsonArray();
        switch (call) {
            case "GET profile":
                JsonObject profile = me.deepCopy();
                profile.remove("password");
                return profile;
            case "POST profile/documents":
                for (int i = 0; p.containsKey("id[" + i + "]"); i++) {
                    files.put(me.get("id") + "/" + p.get("id[" + i + "]"), file(upload, "document[" + i + "]"));
                    documents.addProperty(p.get("id[" + i + "]"), "ASSESSING");
                }
                if (documents.size() == data.getAsJsonArray("documents").size() && me.get("status").getAsString().equals("document")) {
                    me.addProperty("status", "onboarding");
                }
                // fall through: the reply is the list
            case "GET profile/documents":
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
                for (JsonElement trip : data.getAsJsonArray("trips")) {
                    String status = trip.getAsJsonObject().get("status").getAsString();
                    if (trip.getAsJsonObject().get("provider_id").equals(me.get("id")) && !status.equals("CANCELLED")
                            && status.equals("DROPPED") == call.endsWith("history")) {
                        list.add(trip);
                    }
                }
                return list;
            case "GET requests/history/details":
                return trip(me, need(p, "request_id"));
            case "POST sos":
                data.getAsJsonArray("alerts").add(object("provider_id", me.get("id").getAsString(), "at", new Date().toString()));
                return object("sos", data.get("sos").getAsString());
        }
        if (!call.startsWith("POST trip/")) throw new IOException("404 Not found");
        JsonObject trip = trip(me, call.substring(10));
        trip.addProperty("status", need(p, "status"));
        if (p.get("status").equals("DROPPED")) trip.addProperty("finished_at", String.format("%tF %<tR", new Date()));
        return trip;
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
}
