// Stand-in for the app's backend: the Pusher service's WebSocket side (protocol 7 as pusher-java-client 1.8.2 speaks it),
// served by StandInServer at /app/{key}. Public channels only; any key is accepted.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import fi.iki.elonen.NanoWSD.WebSocketFrame.CloseCode;

/** One client connection; open is the owning server's set of open connections. */
class PusherSocket extends WebSocket {
    private final Set<PusherSocket> open;
    private final Set<String> channels = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    PusherSocket(IHTTPSession handshake, Set<PusherSocket> open) {
        super(handshake);
        this.open = open;
    }

    static Set<PusherSocket> newSet() {
        return Collections.newSetFromMap(new ConcurrentHashMap<PusherSocket, Boolean>());
    }

    /** Sends {event, channel, data} to every connection subscribed to channel; data goes as a JSON string. */
    static void publish(Set<PusherSocket> open, String channel, String event, String data) {
        for (PusherSocket s : open) {
            if (s.channels.contains(channel)) s.sendEvent(event, channel, data);
        }
    }

    static void closeAll(Set<PusherSocket> open) {
        for (PusherSocket s : open) {
            try {
                s.close(CloseCode.GoingAway, "server stopped", false);
            } catch (IOException ignored) {
            }
        }
        open.clear();
    }

    private void sendEvent(String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data);
        try {
            send(o.toString());
        } catch (IOException e) {
            open.remove(this);
        }
    }

    @Override
    protected void onOpen() {
        open.add(this);
        JsonObject d = new JsonObject();
        d.addProperty("socket_id", Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000) + "." + (System.nanoTime() % 1000000));
        d.addProperty("activity_timeout", 120);
        sendEvent("pusher:connection_established", null, d.toString());
    }

    @Override
    protected void onMessage(WebSocketFrame frame) {
        JsonObject m;
        try {
            m = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String event = m.has("event") ? m.get("event").getAsString() : "";
        JsonElement data = m.get("data");
        if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        String channel = data != null && data.isJsonObject() && data.getAsJsonObject().has("channel")
                ? data.getAsJsonObject().get("channel").getAsString() : null;
        if (event.equals("pusher:ping")) {
            // pusher-java-client 1.8.2 arms its pong timer only after queueing the ping: an instant local pong can come
            // before that and leave the timer to drop the connection, so the pong waits a moment.
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sendEvent("pusher:pong", null, "{}");
        } else if (event.equals("pusher:subscribe") && channel != null) {
            channels.add(channel);
            sendEvent("pusher_internal:subscription_succeeded", channel, "{}");
        } else if (event.equals("pusher:unsubscribe") && channel != null) {
            channels.remove(channel);
        }
    }

    @Override
    protected void onClose(CloseCode code, String reason, boolean initiatedByRemote) {
        open.remove(this);
    }

    @Override
    protected void onPong(WebSocketFrame pong) {
    }

    @Override
    protected void onException(IOException exception) {
        open.remove(this);
    }
}
