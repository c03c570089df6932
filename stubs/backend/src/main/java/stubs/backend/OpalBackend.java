/*
 * Part of the backend stand-in (see Backend.java): the Opal push and analytics backend that the app's
 * Opal SDK talks to (/endpoints/v2/...), which can't be had here. It keeps real state: the devices the
 * SDK registers (init), their users (login / login_default), preference tags, FCM push tokens and
 * push on/off, the analytics and campaign events reported, the push campaigns sent, and each
 * device's and user's inbox with read and delete times. Every request must carry the SDK's
 * signature: Authorization "<application key>=<Base64 HMAC-SHA256 of host[:port]/path + body>",
 * keyed with the application secret; an unsigned or wrongly signed request gets 401.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OpalBackend {

	/** The application the app's Opal options name (assets/opal_sdk.properties): its key and secret. */
	static final String APPLICATION_KEY = "8y7o9yc7yepb";
	static final String APPLICATION_SECRET = "opal-app-secret-q";
	/** The DES key (hex) the app's Opal options were encrypted with; the host gives it to the SDK. */
	static final String OPTIONS_KEY = "0f1e2d3c4b5a6978";
	static final String PREFIX = "/endpoints/v2/";

	static final class Device {
		String entityId;
		long createdAt; // seconds
		JsonObject info;
		String user; // null: the device's default (anonymous) user
		String pushToken;
		boolean pushEnabled;
		String senderId;
		int inits; // registrations and updates of the device (init calls)
		Set<String> tags = new LinkedHashSet<>();
	}

	static final class Message {
		String campaignId;
		String title;
		String text;
		String imageUrl;
		String url;
		int category = 2;
		int actionType;
		String action;
		long createdAt; // seconds
		long expiresAt; // seconds, 0: never
		String user; // null: sent to every device
		final Map<String, Long> readAt = new HashMap<>(); // recipient (device or user) -> seconds
		final Map<String, Long> deletedAt = new HashMap<>();
	}

	final Map<String, Device> devices = new LinkedHashMap<>();
	final List<JsonObject> events = new ArrayList<>();
	final List<Message> inbox = new ArrayList<>();
	final List<String> paths = new ArrayList<>(); // every signed request's endpoint, in order
	final List<String> record = new ArrayList<>(); // users signed in and out, events with their data, in order
	private int nextCampaign = 1;

	OpalBackend() {
		long now = now();
		Message welcome = message("Welcome to Q", "Your line, bundles and top-ups in one place.", 1, null);
		welcome.createdAt = now - 2 * 86400;
		Message offer = message("Double data this weekend", "Activate any data bundle and get twice the MB.", 4,
				"Bundles::OP" + APPLICATION_KEY + ":screen/bundles");
		offer.createdAt = now - 3600;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** A campaign kept in the inbox of every device (user null) or of one user. */
	Message message(String title, String text, int actionType, String action) {
		Message m = new Message();
		m.campaignId = "c" + (nextCampaign++);
		m.title = title;
		m.text = text;
		m.actionType = actionType;
		m.action = action;
		m.createdAt = now();
		inbox.add(m);
		return m;
	}

	/**
	 * Sends a push campaign to the devices with push on (to one user's devices when user is given) and
	 * returns the data of the FCM message those devices get; the campaign is kept in the inbox too.
	 */
	Map<String, String> push(String title, String text, int actionType, String action, String user) {
		Message m = message(title, text, actionType, action);
		m.user = user;
		Map<String, String> data = new LinkedHashMap<>();
		data.put("op_id", m.campaignId);
		data.put("op_title", title);
		data.put("op_text", text);
		data.put("op_action_type", Integer.toString(actionType));
		if (action != null) data.put("op_action", action);
		if (user != null) data.put("op_user", user);
		data.put("op_inbox", "1");
		JsonObject inboxData = new JsonObject();
		inboxData.addProperty("title", title);
		inboxData.addProperty("text", text);
		inboxData.addProperty("createdAt", m.createdAt);
		inboxData.addProperty("category", m.category);
		data.put("op_inbox_data", inboxData.toString());
		return data;
	}

	/** Checks the SDK's signature of a request. */
	static boolean signed(String authorization, String host, String path, String body) {
		if (authorization == null || !authorization.startsWith(APPLICATION_KEY + "=")) {
			return false;
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(APPLICATION_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			byte[] expected = mac.doFinal((host + path + body).getBytes(StandardCharsets.UTF_8));
			byte[] given = Base64.getDecoder().decode(authorization.substring(APPLICATION_KEY.length() + 1));
			return MessageDigest.isEqual(expected, given);
		} catch (Exception e) {
			return false;
		}
	}

	/** Serves one signed request; returns the reply, or null for an unknown endpoint. */
	JsonObject handle(String endpoint, JsonObject body) {
		paths.add(endpoint);
		switch (endpoint) {
			case "init": return init(body);
			case "events": return events(body);
			case "users/login":
				record.add("user signed in: " + string(body, "user_id"));
				return login(body, string(body, "user_id"));
			case "users/login_default":
				record.add("user signed out (the device's default user)");
				return login(body, null);
			case "preferences": return preferences(body);
			case "push/token": return token(body);
			case "push/enable": return push(body, true);
			case "push/disable": return push(body, false);
			case "inbox": return inbox(body);
			case "inbox/read": return mark(body, "read");
			case "inbox/delete": return mark(body, "deleted");
			default: return null;
		}
	}

	static String string(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private Device device(JsonObject body) {
		String id = string(body, "entity_id");
		Device d = id == null ? null : devices.get(id);
		if (d == null) {
			throw new IllegalArgumentException("Unknown entity_id " + id);
		}
		return d;
	}

	private JsonObject init(JsonObject body) {
		String id = string(body, "entity_id");
		if (id == null) {
			throw new IllegalArgumentException("Missing entity_id");
		}
		Device d = devices.get(id);
		if (d == null) {
			d = new Device();
			d.entityId = id;
			d.createdAt = now();
			devices.put(id, d);
		}
		d.info = body;
		d.inits++;
		JsonElement others = body.get("other_entity_ids");
		if (others != null && others.isJsonArray()) {
			for (JsonElement e : others.getAsJsonArray()) {
				if (!e.isJsonNull() && !e.getAsString().equals(id)) devices.remove(e.getAsString());
			}
		}
		JsonObject features = new JsonObject();
		features.addProperty("push", 1);
		features.addProperty("report_usage", 1);
		features.addProperty("macro_location", 0);
		JsonObject configuration = new JsonObject();
		configuration.add("features", features);
		JsonObject reply = new JsonObject();
		reply.addProperty("createdAt", d.createdAt);
		reply.add("configuration", configuration);
		return reply;
	}

	private JsonObject events(JsonObject body) {
		JsonElement list = body.get("events");
		if (list == null || !list.isJsonArray()) {
			throw new IllegalArgumentException("Missing events");
		}
		for (JsonElement e : list.getAsJsonArray()) {
			events.add(e.getAsJsonObject());
			record.add("event " + string(e.getAsJsonObject(), "category") + " " + string(e.getAsJsonObject(), "action") + " "
					+ e.getAsJsonObject().get("extra"));
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("received", list.getAsJsonArray().size());
		return reply;
	}

	private JsonObject login(JsonObject body, String user) {
		Device d = device(body);
		d.user = user; // null: back to the device's default (anonymous) user
		return new JsonObject();
	}

	private JsonObject preferences(JsonObject body) {
		Device d = device(body);
		d.tags.clear();
		JsonElement tags = body.get("tags");
		if (tags != null && tags.isJsonArray()) {
			for (JsonElement t : tags.getAsJsonArray()) d.tags.add(t.getAsString());
		}
		return new JsonObject();
	}

	private JsonObject token(JsonObject body) {
		Device d = device(body);
		String token = string(body, "push_id");
		if (token == null || token.isEmpty()) {
			throw new IllegalArgumentException("Missing push_id");
		}
		d.pushToken = token;
		return new JsonObject();
	}

	private JsonObject push(JsonObject body, boolean on) {
		Device d = device(body);
		d.pushEnabled = on;
		d.senderId = string(body, "sender_id");
		return new JsonObject();
	}

	private boolean addressedTo(Message m, Device d, String user) {
		return m.user == null || m.user.equals(user);
	}

	private static String recipient(Message m, Device d) {
		return m.user != null ? "user:" + m.user : "device:" + d.entityId;
	}

	private JsonObject inbox(JsonObject body) {
		Device d = device(body);
		String user = string(body, "user_id");
		long now = now();
		JsonArray messages = new JsonArray();
		for (Message m : inbox) {
			if (!addressedTo(m, d, user) || m.createdAt < d.createdAt - 30 * 86400L) continue;
			JsonObject o = new JsonObject();
			String who = recipient(m, d);
			o.addProperty("campaign_id", m.campaignId);
			o.addProperty("title", m.title);
			o.addProperty("text", m.text);
			o.addProperty("image_url", m.imageUrl);
			o.addProperty("url", m.url);
			o.addProperty("category", m.category);
			o.addProperty("action_type", m.actionType);
			o.addProperty("action", m.action);
			o.addProperty("createdAt", m.createdAt);
			o.addProperty("expiresAt", m.expiresAt);
			o.addProperty("readAt", m.readAt.getOrDefault(who, 0L));
			o.addProperty("deletedAt", m.deletedAt.getOrDefault(who, 0L));
			JsonObject owner = new JsonObject();
			owner.addProperty("type", m.user != null ? "user" : "device");
			owner.addProperty("id", m.user != null ? m.user : d.entityId);
			o.add("owner", owner);
			messages.add(o);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("server_time", now);
		reply.add("messages", messages);
		return reply;
	}

	/** Read or delete times of inbox messages: {"read"|"deleted": [{campaign_id, entity_id, user_id, timestamp}]}. */
	private JsonObject mark(JsonObject body, String key) {
		JsonElement list = body.get(key);
		if (list == null || !list.isJsonArray()) {
			throw new IllegalArgumentException("Missing " + key);
		}
		JsonArray results = new JsonArray();
		for (JsonElement e : list.getAsJsonArray()) {
			JsonObject item = e.getAsJsonObject();
			String campaign = string(item, "campaign_id");
			Device d = devices.get(string(item, "entity_id"));
			String user = string(item, "user_id");
			Message found = null;
			for (Message m : inbox) {
				if (m.campaignId.equals(campaign) && d != null && addressedTo(m, d, user)) found = m;
			}
			boolean ok = found != null && item.has("timestamp") && item.get("timestamp").getAsLong() > 0;
			if (ok) {
				(key.equals("read") ? found.readAt : found.deletedAt).put(recipient(found, d), item.get("timestamp").getAsLong());
			}
			JsonObject r = new JsonObject();
			r.addProperty("id", campaign);
			r.addProperty("status", ok);
			results.add(r);
		}
		JsonObject reply = new JsonObject();
		reply.add(key, results);
		return reply;
	}
}
