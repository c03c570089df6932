/*
 * Stand-in for the app's REST, configuration and payment servers, which can't be had here: a small
 * working HTTP server on loopback (JDK com.sun.net.httpserver + Gson) with real state (State.java)
 * and no canned answers. It serves
 *  - every call of the Retrofit interface Requests (/apiv2/...): sessions by the auth_token cookie
 *    (401 for a missing, unknown or expired one), subscribers, balance and bundles, favourites,
 *    status, freezing offers, data jump, scratch cards, OTP login, remind password, settings,
 *    personal offers, stores, speed-test plans, refer a friend, SIM orders and call-backs;
 *  - the configuration backend's TrbRequests.config (/endpoints/v1/myQ/get): a dashboard
 *    configuration derived from the line's state;
 *  - the payment service: getUserProfileAndTariffsMobile, the payment pages and their return to the
 *    app (myq://deeplink?response=...). Payment is billing: every payment is declined, no money
 *    moves;
 *  - the speed-test SDK's measurement controller (/api/v1/measurement-agents, /api/v1/measurements...)
 *    and measurement server (/ping, /download, /upload), and the results call that serves the
 *    measurements stored;
 *  - the pages the app links to (terms, referral link, chat, images);
 *  - the SMS centre: the one-time codes it sends, as the phone receives them (lastSmsPdu);
 *  - the Opal push and analytics backend (/endpoints/v2/..., OpalBackend.java).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Backend implements AutoCloseable {

	/** The seeded line with an app account (credentials login). */
	public static final String MSISDN_A = "6900000001";
	public static final String USERNAME_A = "maria";
	public static final String PASSWORD_A = "Kalimera#2024";
	/** The seeded line without an app account: one-time-code login, asked for an email. */
	public static final String MSISDN_B = "6900000002";
	/** The sender name of the one-time-code SMS, the one the app's SMS receiver reads. */
	public static final String SMS_SENDER = "WIND Q";

	private static final String COOKIE = "auth_token";
	private static final ZoneId ZONE = ZoneId.of("Europe/Athens");
	/** Backend dates ("generic" dates: expiry dates, server time). */
	private static final DateTimeFormatter GENERIC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US).withZone(ZONE);
	/** Dates the app reads with its JsonDateAdapter (speed tests). */
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).withZone(ZONE);
	private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US).withZone(ZONE);
	/** The local time of a speed measurement, in the time zone of the device that ran it. */
	private static final DateTimeFormatter MEASURED = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.US);

	private volatile State state = new State();
	private final OpalBackend opal = new OpalBackend();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final HttpServer server;
	private final ExecutorService pool;
	private final String url;
	private final Map<String, Api> api = new HashMap<>();
	private final byte[] offerImage;
	private volatile long measurementRate; // bytes per second of the measurement server, 0: unlimited

	private Backend() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		});
		offerImage = solidPng(0xFF6A13);
		routes();
		server.createContext("/", this::handle);
		server.setExecutor(pool);
	}

	/** Binds 127.0.0.1 on a free port and starts serving. */
	public static Backend start() throws IOException {
		Backend backend = new Backend();
		backend.server.start();
		return backend;
	}

	public String url() {
		return url;
	}

	/** Points the app's REST, configuration, payment and speed-test (controller, results) URLs at this server. */
	public void pointAppAtMe() {
		System.setProperty("q.api.base_url", url);
		System.setProperty("q.config.base_url", url);
		System.setProperty("q.payments.url", url + "/mpay/getUserProfileAndTariffsMobile");
		System.setProperty("q.paymentservice.url", url + "/paymentService");
		System.setProperty("q.speedtest.controller_url", url + "/api/v1");
		System.setProperty("q.speedtest.results_url", url);
		System.setProperty("q.chat.url", url + "/chat/QchatbotAndr.html");
		System.setProperty("q.tts.url", url + "/translate_tts");
		// The Opal SDK: its server, and the key of its stored options (held by the host, not the app)
		System.setProperty("opal.base_url", url);
		System.setProperty("opal.des_key", OpalBackend.OPTIONS_KEY);
	}

	@Override
	public void close() {
		server.stop(0);
		pool.shutdownNow();
		try {
			pool.awaitTermination(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---------------------------------------------------------------- accessors for tests

	/** The one-time code last sent by SMS to a number (login or password reminder), or null. */
	public String lastOtp(String msisdn) {
		synchronized (state) {
			State.Otp otp = state.otps.get(State.normalise(msisdn));
			return otp == null ? null : otp.code;
		}
	}

	/**
	 * The last one-time-code SMS to a number as the network hands it to the phone, or null: a 3GPP
	 * SMS-DELIVER PDU from the sender name SMS_SENDER, text in the GSM 7-bit alphabet.
	 */
	public byte[] lastSmsPdu(String msisdn) {
		String code = lastOtp(msisdn);
		if (code == null) {
			return null;
		}
		return smsPdu(SMS_SENDER, "Your Q code is " + code + ". It is valid for " + State.OTP_TTL.toMinutes() + " minutes.");
	}

	/** An SMS as the network hands it to the phone: a 3GPP SMS-DELIVER PDU, text in the GSM 7-bit alphabet. */
	public static byte[] smsPdu(String sender, String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00); // no service centre address
		pdu.write(0x04); // SMS-DELIVER, no more messages
		pdu.write((sender.length() * 7 + 3) / 4); // sender length in semi-octets
		pdu.write(0xD0); // alphanumeric sender
		pdu.writeBytes(septets(sender));
		pdu.write(0x00); // protocol identifier
		pdu.write(0x00); // GSM 7-bit default alphabet
		ZonedDateTime t = Instant.now().atZone(ZoneOffset.UTC); // service centre time stamp
		for (int p : new int[] {t.getYear() % 100, t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond(), 0}) {
			pdu.write((p % 10) << 4 | p / 10); // semi-octets, swapped
		}
		// The single user-data-length octet counts septets. Standard SMS puts at most 160 septets
		// in one SMS-DELIVER and sends longer text as concatenated parts with a user-data header.
		// This method always writes one PDU of whatever length it is given, so only texts of up to
		// 160 characters match a real single message.
		pdu.write(text.length());
		pdu.writeBytes(septets(text));
		return pdu.toByteArray();
	}

	/** Packs text of characters the GSM 7-bit alphabet shares with ASCII (letters, digits, space, . :) into septets. */
	private static byte[] septets(String s) {
		byte[] out = new byte[(s.length() * 7 + 7) / 8];
		for (int i = 0; i < s.length(); i++) {
			int bit = i * 7;
			// Each character goes in by its ASCII code, with no mapping to the GSM 7-bit table. A
			// character outside the shared set therefore reaches the phone as the GSM character at
			// that code. For example, '@' (0x40) reads as '¡', whereas the GSM alphabet would send
			// '@' as 0x00.
			int v = s.charAt(i) & 0x7F;
			out[bit / 8] |= (byte) (v << (bit % 8));
			if (bit % 8 > 1) {
				out[bit / 8 + 1] |= (byte) (v >> (8 - bit % 8));
			}
		}
		return out;
	}

	/** The scratch-card codes not used yet, each crediting its amount once. */
	public List<String> scratchCardCodes() {
		synchronized (state) {
			return new ArrayList<>(state.scratchCards.keySet());
		}
	}

	/** The balance of a line in cents. */
	public long balanceCents(String msisdn) {
		synchronized (state) {
			return state.subscribers.get(State.normalise(msisdn)).balance;
		}
	}

	/** The line's msisdn as the app stores and sends it (encrypted). */
	public String encryptedMsisdn(String msisdn) {
		return State.encryptMsisdn(State.normalise(msisdn));
	}

	/** The outcome of the last payment attempt ("DECLINED": the stand-in takes no money), or null. */
	public String lastPaymentOutcome() {
		synchronized (state) {
			return state.payments.isEmpty() ? null : state.payments.get(state.payments.size() - 1).outcome;
		}
	}

	/** Forgets every change since the start: the seeded state again, and no sessions. */
	public void reset() {
		state = new State();
	}

	/** The ids of a line's favourite bundles. */
	public List<String> favouriteBundles(String msisdn) {
		synchronized (state) {
			return new ArrayList<>(state.subscribers.get(State.normalise(msisdn)).favourites);
		}
	}

	/** The ids of a line's active bundles. */
	public List<String> activeBundles(String msisdn) {
		synchronized (state) {
			List<String> ids = new ArrayList<>();
			for (State.Active a : state.subscribers.get(State.normalise(msisdn)).active) {
				ids.add(a.bundleId);
			}
			return ids;
		}
	}

	/** The email of a line's account. */
	public String email(String msisdn) {
		synchronized (state) {
			return state.subscribers.get(State.normalise(msisdn)).email;
		}
	}

	/** Gives a line's account a password (tests put the seeded one back). */
	public void setPassword(String msisdn, String password) {
		synchronized (state) {
			state.subscribers.get(State.normalise(msisdn)).password = password;
		}
	}

	/** A line's communication choices: {from the operator, no third parties}. */
	public boolean[] communication(String msisdn) {
		synchronized (state) {
			State.Subscriber s = state.subscribers.get(State.normalise(msisdn));
			return new boolean[] {s.commWind, s.noCommThirdParty};
		}
	}

	/** The email a line subscribed to the newsletter with, or null. */
	public String newsletterEmail(String msisdn) {
		synchronized (state) {
			State.Subscriber s = state.subscribers.get(State.normalise(msisdn));
			return s.newsletter ? s.newsletterEmail : null;
		}
	}

	/** The URL of a line's profile picture, or null. */
	public String profileImage(String msisdn) {
		synchronized (state) {
			return state.subscribers.get(State.normalise(msisdn)).profileImage;
		}
	}

	/** The SIM orders placed, each with its form fields. */
	public List<Map<String, String>> simOrders() {
		synchronized (state) {
			return new ArrayList<>(state.simOrders);
		}
	}

	/** The call-backs asked for, each with the line, the number to call and the offer. */
	public List<Map<String, String>> callbacks() {
		synchronized (state) {
			return new ArrayList<>(state.callbacks);
		}
	}

	/** Ends every session, so the app's next call with its token gets 401. */
	public void expireSessions() {
		synchronized (state) {
			state.sessions.clear();
		}
	}

	/** Credits a top-up of a line's balance, as a top-up made elsewhere (shop, another phone) does. */
	public void topUp(String msisdn, long cents) {
		synchronized (state) {
			state.credit(state.subscribers.get(State.normalise(msisdn)), cents);
		}
	}

	/** The measurement server's throughput in bytes per second each way (download, upload); 0: as fast as it can. */
	public void measurementRate(long bytesPerSecond) {
		measurementRate = bytesPerSecond;
	}

	/** A line's scheduled speed-test run of a day (1 to 3): null before it starts, STARTED, FINISHED, ABORTED or FAILED. */
	public String speedTestRun(String msisdn, int day) {
		synchronized (state) {
			return state.subscribers.get(State.normalise(msisdn)).speedTest.runStatus[day - 1];
		}
	}

	/** The download speeds (bit/s) of the measurements whose results came in. */
	public List<Long> measuredDownloads() {
		synchronized (state) {
			List<Long> out = new ArrayList<>();
			for (State.Measurement m : state.measurements.values()) {
				if (m.openTestUuid != null) out.add(m.downloadBps);
			}
			return out;
		}
	}

	/** Devices the Opal SDK registered, by entity id. */
	public List<String> opalDevices() {
		synchronized (opal) {
			return new ArrayList<>(opal.devices.keySet());
		}
	}

	/** The user a device is logged in as in Opal (null: its default user). */
	public String opalUser(String entityId) {
		synchronized (opal) {
			return opal.devices.get(entityId).user;
		}
	}

	/** How many times a device was registered or updated in Opal (init). */
	public int opalInits(String entityId) {
		synchronized (opal) {
			return opal.devices.get(entityId).inits;
		}
	}

	/** The FCM token a device registered in Opal, or null. */
	public String opalPushToken(String entityId) {
		synchronized (opal) {
			return opal.devices.get(entityId).pushToken;
		}
	}

	/** Whether push messages are on for a device in Opal. */
	public boolean opalPushEnabled(String entityId) {
		synchronized (opal) {
			return opal.devices.get(entityId).pushEnabled;
		}
	}

	/** The Opal endpoints called (e.g. "init", "push/token"), in order. */
	public List<String> opalCalls() {
		synchronized (opal) {
			return new ArrayList<>(opal.paths);
		}
	}

	/** The action of each event reported to Opal (e.g. "+PUSH_CAMPAIGN_OPENED"), with its campaign id after a '@' when it has one. */
	public List<String> opalEvents() {
		synchronized (opal) {
			List<String> list = new ArrayList<>();
			for (JsonObject e : opal.events) {
				String campaign = OpalBackend.string(e, "campaign_id");
				list.add(OpalBackend.string(e, "action") + (campaign == null ? "" : "@" + campaign));
			}
			return list;
		}
	}

	/** The extra data (JSON) of the last event reported to Opal with this category and action, or null. */
	public String opalEventExtra(String category, String action) {
		synchronized (opal) {
			String extra = null;
			for (JsonObject e : opal.events) {
				if (category.equals(OpalBackend.string(e, "category")) && action.equals(OpalBackend.string(e, "action"))) {
					extra = String.valueOf(e.get("extra"));
				}
			}
			return extra;
		}
	}

	/** What the Opal stand-in received, in order: users signed in and out, events with their data. */
	public List<String> opalRecord() {
		synchronized (opal) {
			return new ArrayList<>(opal.record);
		}
	}

	/** The screens reported opened to Opal, in order. */
	public List<String> opalScreens() {
		synchronized (opal) {
			List<String> list = new ArrayList<>();
			for (JsonObject e : opal.events) {
				if ("+SCREEN_OPENED".equals(OpalBackend.string(e, "action"))) list.add(OpalBackend.string(obj(e, "extra"), "screen_name"));
			}
			return list;
		}
	}

	/**
	 * Sends an Opal push campaign (to every device, or to one user's when user is given) and returns the
	 * data of the FCM message it arrives in.
	 */
	public Map<String, String> opalPush(String title, String text, int actionType, String action, String user) {
		synchronized (opal) {
			return opal.push(title, text, actionType, action, user);
		}
	}

	/** The id of the (last) Opal campaign with this title, or null. */
	public String opalCampaign(String title) {
		synchronized (opal) {
			String id = null;
			for (OpalBackend.Message m : opal.inbox) {
				if (m.title.equals(title)) id = m.campaignId;
			}
			return id;
		}
	}

	/** When the device (or its user) read an inbox campaign, in seconds; 0 when unread. */
	public long opalReadAt(String campaignId, String entityId) {
		synchronized (opal) {
			for (OpalBackend.Message m : opal.inbox) {
				if (m.campaignId.equals(campaignId)) {
					return m.readAt.getOrDefault(m.user != null ? "user:" + m.user : "device:" + entityId, 0L);
				}
			}
			return 0;
		}
	}

	// ---------------------------------------------------------------- plumbing

	/** A failure the app reads: HTTP 200 with success false and a numeric code, or an error status. */
	private static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int http;
		final String code;

		Fail(int http, String code, String message) {
			super(message);
			this.http = http;
			this.code = code;
		}
	}

	private static Fail fail(int code, String message) {
		return new Fail(200, Integer.toString(code), message);
	}

	private static final class Call {
		JsonObject body;
		State.Subscriber sub;
		boolean el;
		final List<String> setCookies = new ArrayList<>();
	}

	private interface Handler {
		JsonObject handle(Call c);
	}

	private enum Auth { NONE, OPTIONAL, REQUIRED }

	private static final class Api {
		final Auth auth;
		final Handler handler;

		Api(Auth auth, Handler handler) {
			this.auth = auth;
			this.handler = handler;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Api a = api.get(path);
			if (a != null) {
				rest(ex, a);
			} else if (path.equals("/mpay/getUserProfileAndTariffsMobile")) {
				json(ex, 200, amounts(readJson(ex)), null);
			} else if (path.equals("/mpay/topup") || path.equals("/mpay/scheduled")) {
				paymentPage(ex, path.endsWith("scheduled") ? "scheduled" : "topup");
			} else if (path.equals("/mpay/pay")) {
				pay(ex);
			} else if (path.equals("/paymentService")) {
				payPal(ex);
			} else if (path.startsWith(OpalBackend.PREFIX)) {
				opal(ex, path.substring(OpalBackend.PREFIX.length()));
			} else if (path.equals("/endpoints/v1/myQ/get")) {
				json(ex, 200, config(readJson(ex)), null);
			} else if (path.equals("/api/v1/measurement-agents")) {
				registerAgent(ex);
			} else if (path.equals("/api/v1/measurements")) {
				startMeasurement(ex);
			} else if (path.startsWith("/api/v1/measurements/") && path.endsWith("/result")) {
				measurementResult(ex, path.substring("/api/v1/measurements/".length(), path.length() - "/result".length()));
			} else if (path.equals("/translate_tts")) {
				speech(ex);
			} else if (path.equals("/ping")) {
				send(ex, 200, "text/plain; charset=utf-8", "pong".getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/download")) {
				download(ex);
			} else if (path.equals("/upload")) {
				upload(ex);
			} else if (path.startsWith("/api/v1/measurement-agents/")) {
				speedTestResults(ex, path);
			} else if (path.startsWith("/images/")) {
				image(ex, path.substring("/images/".length()));
			} else if (path.startsWith("/terms/")) {
				terms(ex, path.substring("/terms/".length()));
			} else if (path.startsWith("/chat/")) {
				html(ex, 200, "Q chat", "<p>Hello! How can we help you?</p>");
			} else if (path.startsWith("/raf/")) {
				referral(ex, path.substring("/raf/".length()));
			} else {
				json(ex, 404, error("404", "No such resource: " + path), null);
			}
		} catch (Exception e) {
			json(ex, 500, error("500", String.valueOf(e)), null);
		} finally {
			ex.close();
		}
	}

	private void opal(HttpExchange ex, String endpoint) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String host = ex.getRequestHeaders().getFirst("Host");
		if (!OpalBackend.signed(ex.getRequestHeaders().getFirst("Authorization"), host, ex.getRequestURI().getPath(), body)) {

			json(ex, 401, error("401", "Bad signature"), null);
			return;
		}
		JsonObject reply;
		try {
			JsonElement e = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
			synchronized (opal) {
				reply = opal.handle(endpoint, e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
			}
		} catch (IllegalArgumentException | IllegalStateException e) {
			json(ex, 400, error("400", e.getMessage()), null);
			return;
		}
		if (reply == null) {
			json(ex, 404, error("404", "No such resource: " + endpoint), null);
		} else {
			json(ex, 200, reply, null);
		}
	}

	private void rest(HttpExchange ex, Api a) throws IOException {
		Call c = new Call();
		c.body = readJson(ex);
		JsonObject caller = obj(c.body, "caller");
		c.el = str(caller, "locale") != null && str(caller, "locale").startsWith("el");
		String token = cookie(ex.getRequestHeaders().getFirst("Cookie"));
		JsonObject reply;
		int status = 200;
		synchronized (state) {
			if (a.auth == Auth.REQUIRED || (a.auth == Auth.OPTIONAL && token != null)) {
				c.sub = state.session(token);
				if (c.sub == null) {
					json(ex, 401, error("401", c.el ? "Η σύνδεσή σου έληξε." : "Your session has expired."), null);
					return;
				}
				state.settle(c.sub);
			}
			try {
				reply = a.handler.handle(c);
				reply.addProperty("success", true);
			} catch (Fail f) {
				if (f.http == 200) {
					reply = new JsonObject();
					reply.addProperty("success", false);
					reply.addProperty("errorCode", Integer.parseInt(f.code));
					reply.addProperty("errorMessage", f.getMessage());
					reply.addProperty("errorLevel", 1);
				} else {
					status = f.http;
					reply = error(f.code, f.getMessage());
				}
			}
		}
		json(ex, status, reply, c.setCookies);
	}

	private static JsonObject error(String code, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("success", false);
		o.addProperty("code", code);
		o.addProperty("message", message);
		return o;
	}

	/** The token of the auth_token cookie; the app sends the whole Set-Cookie value it was given. */
	private static String cookie(String header) {
		if (header == null) {
			return null;
		}
		for (String part : header.split(";")) {
			String p = part.trim();
			if (p.startsWith(COOKIE + "=")) {
				String v = p.substring(COOKIE.length() + 1);
				return v.isEmpty() ? null : v;
			}
		}
		return null;
	}

	private static JsonObject readJson(HttpExchange ex) throws IOException {
		byte[] bytes = ex.getRequestBody().readAllBytes();
		if (bytes.length == 0) {
			return new JsonObject();
		}
		JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private void json(HttpExchange ex, int status, JsonObject body, List<String> cookies) throws IOException {
		if (cookies != null) {
			for (String c : cookies) {
				ex.getResponseHeaders().add("Set-Cookie", c);
			}
		}
		send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(bytes);
			}
		}
	}

	private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
		String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
				+ "content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
				+ "<h1>" + esc(title) + "</h1>" + body + "</body></html>";
		send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	private static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().set("Location", location);
		html(ex, 302, "Redirect", "<p><a href=\"" + esc(location) + "\">Continue</a></p>");
	}

	private static String esc(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) {
			return m;
		}
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return m;
	}

	private static String enc(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static JsonObject obj(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}

	private static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static String need(JsonObject o, String k) {
		String v = str(o, k);
		if (v == null || v.trim().isEmpty()) {
			throw new Fail(400, "400", "Missing " + k);
		}
		return v.trim();
	}

	private static boolean bool(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	private static long num(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		if (e == null || e.isJsonNull()) {
			throw new Fail(400, "400", "Missing " + k);
		}
		try {
			return e.getAsLong();
		} catch (NumberFormatException ex) {
			throw new Fail(400, "400", "Not a number: " + k);
		}
	}

	private static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			String k = (String) kv[i];
			Object v = kv[i + 1];
			if (v == null) {
				continue;
			}
			if (v instanceof JsonElement) {
				o.add(k, (JsonElement) v);
			} else if (v instanceof Boolean) {
				o.addProperty(k, (Boolean) v);
			} else if (v instanceof Number) {
				o.addProperty(k, (Number) v);
			} else {
				o.addProperty(k, v.toString());
			}
		}
		return o;
	}

	private static String t(Call c, String en, String el) {
		return c.el ? el : en;
	}

	private static String euros(boolean el, long cents) {
		String s = String.format(Locale.US, "%.2f", cents / 100.0);
		return el ? s.replace('.', ',') + " €" : "€" + s;
	}

	private static boolean validEmail(String email) {
		return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	private static String generic(Instant i) {
		return i == null ? null : GENERIC.format(i);
	}

	// ---------------------------------------------------------------- REST routes

	private void routes() {
		api.put("/apiv2/login/credentialsLogin", new Api(Auth.NONE, this::credentialsLogin));
		api.put("/apiv2/login/mobileLogin", new Api(Auth.REQUIRED, c -> user(c.sub)));
		api.put("/apiv2/login/msisdnValidityCheck", new Api(Auth.NONE, this::msisdnValidityCheck));
		api.put("/apiv2/login/msisdnLogin", new Api(Auth.NONE, this::msisdnLogin));
		api.put("/apiv2/otp/validateOtpCached", new Api(Auth.NONE, c -> o("valid",
				state.otpMatches(State.normalise(str(c.body, "msisdn")), str(c.body, "otp")))));
		api.put("/apiv2/userprofile/initiateRemindPassword", new Api(Auth.NONE, this::initiateRemindPassword));
		api.put("/apiv2/userprofile/completeRemindPassword", new Api(Auth.NONE, this::completeRemindPassword));
		api.put("/apiv2/userprofile/changeEmail", new Api(Auth.REQUIRED, this::changeEmail));
		api.put("/apiv2/userprofile/changePassword", new Api(Auth.REQUIRED, this::changePassword));
		api.put("/apiv2/bundles/getBundles", new Api(Auth.OPTIONAL, this::bundles));
		api.put("/apiv2/prepaidcustomer/getFavoriteBundles", new Api(Auth.REQUIRED, c -> favourites(c.sub)));
		api.put("/apiv2/prepaidcustomer/addBundleToFavorites", new Api(Auth.REQUIRED, c -> favourite(c, true)));
		api.put("/apiv2/prepaidcustomer/removeBundleFromFavorites", new Api(Auth.REQUIRED, c -> favourite(c, false)));
		api.put("/apiv2/prepaidcustomer/activateBundleProcess", new Api(Auth.REQUIRED, this::activateBundle));
		api.put("/apiv2/prepaidcustomer/deactivateBundle", new Api(Auth.REQUIRED, this::deactivateBundle));
		api.put("/apiv2/bundles/userStatus", new Api(Auth.REQUIRED, this::status));
		api.put("/apiv2/bundles/getUnfreezeBundle", new Api(Auth.REQUIRED, this::countdown));
		api.put("/apiv2/bundles/dataJumpAvailability", new Api(Auth.REQUIRED, c -> dataJump(c, c.sub)));
		api.put("/apiv2/topup/generateToken", new Api(Auth.REQUIRED, this::generateToken));
		api.put("/apiv2/topup/loggedInScratchCardRecharge", new Api(Auth.REQUIRED, this::scratchCard));
		api.put("/apiv2/windservices/retrieveWindStores", new Api(Auth.OPTIONAL, this::stores));
		api.put("/apiv2/prepaidcustomer/retrieveScheduleInfo", new Api(Auth.REQUIRED, this::scheduleInfo));
		api.put("/apiv2/prepaidcustomer/updateTermsConsent", new Api(Auth.REQUIRED, this::termsConsent));
		api.put("/apiv2/prepaidcustomer/startSpeedTest", new Api(Auth.REQUIRED, this::startSpeedTest));
		api.put("/apiv2/prepaidcustomer/updateSpeedTestStatus", new Api(Auth.REQUIRED, this::speedTestStatus));
		api.put("/apiv2/prepaidcustomer/retrieveSpeeds", new Api(Auth.OPTIONAL, this::speeds));
		api.put("/apiv2/prepaidcustomer/getSiebelCampaigns", new Api(Auth.REQUIRED, c -> campaigns(c, c.sub.campaigns)));
		api.put("/apiv2/prepaidcustomer/getTopUpCampaigns", new Api(Auth.REQUIRED, c -> campaigns(c, c.sub.topUpCampaigns)));
		api.put("/apiv2/prepaidcustomer/activateSiebelCampaigns", new Api(Auth.REQUIRED, this::activateCampaign));
		api.put("/apiv2/prepaidcustomer/getCommunicationStatus", new Api(Auth.REQUIRED,
				c -> o("commWind", c.sub.commWind, "noCommThirdParty", c.sub.noCommThirdParty)));
		api.put("/apiv2/prepaidcustomer/updateCommunicationStatus", new Api(Auth.REQUIRED, this::updateCommunication));
		api.put("/apiv2/prepaidcustomer/newsletterRegistration", new Api(Auth.REQUIRED, this::newsletter));
		api.put("/apiv2/prepaidcustomer/setProfileImage", new Api(Auth.REQUIRED, this::profileImage));
		api.put("/apiv2/prepaidcustomer/submitFormNewStrategy", new Api(Auth.OPTIONAL, this::orderSim));
		api.put("/apiv2/click2callprepaid/legacy/postToGenesys", new Api(Auth.REQUIRED, this::clickToCall));
		api.put("/apiv2/referafriend/createInvitation", new Api(Auth.REQUIRED, this::invitation));
	}

	// ---------------------------------------------------------------- login

	private String login(Call c, State.Subscriber s) {
		String token = state.openSession(s);
		c.setCookies.add(COOKIE + "=" + token + "; Path=/; HttpOnly");
		return token;
	}

	private JsonObject credentialsLogin(Call c) {
		State.Subscriber s = state.byUsername(str(c.body, "username"));
		String password = str(c.body, "password");
		if (s == null || s.password == null || !s.password.equals(password)) {
			throw fail(14006, t(c, "Wrong username or password.", "Λάθος όνομα χρήστη ή κωδικός."));
		}
		return o("token", login(c, s));
	}

	private JsonObject user(State.Subscriber s) {
		return o("msisdn", s.msisdn,
				"encryptedMsisdn", s.encryptedMsisdn,
				"username", s.username == null ? "" : s.username,
				"email", s.email,
				"userProfileImage", s.profileImage);
	}

	private State.Subscriber line(Call c, String msisdn) {
		State.Subscriber s = state.subscribers.get(State.normalise(msisdn));
		if (s == null) {
			throw fail(1001, t(c, "This number is not a Q number.", "Ο αριθμός δεν ανήκει στο δίκτυο Q."));
		}
		state.settle(s);
		return s;
	}

	private JsonObject msisdnValidityCheck(Call c) {
		State.Subscriber s = line(c, str(c.body, "msisdn"));
		state.issueOtp(s.msisdn, "login");
		return o("displayEmailInputField", s.email == null, "acceptTermsLink", url + "/terms/otp");
	}

	private JsonObject msisdnLogin(Call c) {
		State.Subscriber s = line(c, str(c.body, "msisdn"));
		if (!state.otpMatches(s.msisdn, str(c.body, "otp"))) {
			throw fail(1002, t(c, "The code is wrong or has expired.", "Ο κωδικός είναι λάθος ή έχει λήξει."));
		}
		if (s.email == null) {
			String email = str(c.body, "email");
			if (!bool(c.body, "createUser") || !validEmail(email)) {
				throw fail(1004, t(c, "Please give a valid email.", "Συμπλήρωσε ένα έγκυρο email."));
			}
			s.email = email.trim();
			s.username = s.msisdn; // the account created for the line
			if (bool(c.body, "newsLetterRegister")) {
				s.newsletter = true;
				s.newsletterEmail = s.email;
			}
		}
		state.otps.remove(s.msisdn);
		return o("token", login(c, s));
	}

	private JsonObject initiateRemindPassword(Call c) {
		State.Subscriber s = line(c, str(c.body, "msisdn"));
		if (s.username == null) {
			throw fail(1003, t(c, "This number has no account.", "Ο αριθμός δεν έχει λογαριασμό."));
		}
		state.issueOtp(s.msisdn, "remind");
		return o("username", s.username);
	}

	private JsonObject completeRemindPassword(Call c) {
		State.Subscriber s = line(c, str(c.body, "msisdn"));
		if (s.username == null || !s.username.equalsIgnoreCase(String.valueOf(str(c.body, "username")))) {
			throw fail(1003, t(c, "This number has no account.", "Ο αριθμός δεν έχει λογαριασμό."));
		}
		if (!state.otpMatches(s.msisdn, str(c.body, "otp"))) {
			throw fail(1002, t(c, "The code is wrong or has expired.", "Ο κωδικός είναι λάθος ή έχει λήξει."));
		}
		s.password = need(c.body, "password");
		state.otps.remove(s.msisdn);
		return o("successMessage", t(c, "Your password has been changed.", "Ο κωδικός σου άλλαξε."));
	}

	private JsonObject changeEmail(Call c) {
		String email = str(c.body, "email");
		if (!validEmail(email)) {
			throw fail(1004, t(c, "Please give a valid email.", "Συμπλήρωσε ένα έγκυρο email."));
		}
		c.sub.email = email.trim();
		return o("successMessage", t(c, "Your email has been changed.", "Το email σου άλλαξε."));
	}

	private JsonObject changePassword(Call c) {
		if (c.sub.password == null || !c.sub.password.equals(str(c.body, "password"))) {
			throw new Fail(400, "ChangePassword_InvalidOldPassword",
					t(c, "The current password is wrong.", "Ο τρέχων κωδικός είναι λάθος."));
		}
		c.sub.password = need(c.body, "newPassword");
		return o("successMessage", t(c, "Your password has been changed.", "Ο κωδικός σου άλλαξε."));
	}

	// ---------------------------------------------------------------- bundles

	private static String megaBytesText(double mb) {
		if (mb >= 1000) {
			String v = String.format(Locale.US, "%.2f", mb / 1000).replaceAll("\\.?0+$", "");
			return v + " GB";
		}
		return String.format(Locale.US, "%.0f", mb) + " MB";
	}

	private JsonObject bundle(Call c, State.Bundle b, State.Subscriber s) {
		State.Active active = s == null ? null : state.activeOf(s, b.id);
		String all = t(c, "to all networks", "προς όλα τα δίκτυα");
		JsonObject o = o("title", t(c, b.titleEn, b.titleEl),
				"onlineBundleId", b.id,
				"onlineBundleGroupId", b.groupId,
				"onlineDeactivationBundleId", b.recurring ? b.id : null,
				"activationCost", b.price / 100.0,
				"daysToExpireDescription", b.days + t(c, " days", " ημέρες"),
				"megaBytes", b.megaBytes > 0 ? Integer.toString(b.megaBytes) : null,
				"minutesFirst", b.minutes > 0 ? Integer.toString(b.minutes) : null,
				"toFirst", b.minutes > 0 ? all : null,
				"sms", b.sms > 0 ? Integer.toString(b.sms) : null,
				"smsTo", b.sms > 0 ? all : null,
				"isActive", active != null,
				"isEligibleForDeactivation", active != null && b.recurring,
				"isRecurring", b.recurring,
				"isUnfreeze", b.unfreeze,
				"isOnlineBundle", true,
				"hasDataJump", b.dataJumpAmount > 0,
				"dataJumpText", b.dataJumpAmount > 0 ? t(c, "Data Jump: +", "Data Jump: +") + megaBytesText(b.dataJumpMegaBytes) : null,
				"dataJumpNotes", b.dataJumpAmount > 0 ? t(c, "with a top-up of ", "με ανανέωση ") + euros(c.el, b.dataJumpAmount * 100) : null,
				"bonus", b.bonusMegaBytes > 0 ? megaBytesText(b.bonusMegaBytes) : null,
				"bonusDurationDescription", b.bonusMegaBytes > 0 ? t(c, "for the first ", "για τις πρώτες ") + b.bonusDays + t(c, " days", " ημέρες") : null,
				"notes", b.recurring ? t(c, "Renews automatically while your balance allows.", "Ανανεώνεται αυτόματα όσο το υπόλοιπο επαρκεί.") : null);
		if (active != null) {
			o.addProperty("extraInfo", t(c, "Active until ", "Ενεργό έως ") + SHOWN.format(active.expires));
		}
		return o;
	}

	private JsonObject bundles(Call c) {
		JsonArray groups = new JsonArray();
		for (State.Group g : state.groups) {
			JsonArray list = new JsonArray();
			for (String id : g.bundles) {
				list.add(bundle(c, state.catalogue.get(id), c.sub));
			}
			groups.add(o("order", g.order, "onlineBundleGroupId", g.id, "title", t(c, g.titleEn, g.titleEl),
					"description", t(c, g.descriptionEn, g.descriptionEl), "bundles", list));
		}
		return o("bundleGroups", groups);
	}

	private JsonObject favourites(State.Subscriber s) {
		JsonArray ids = new JsonArray();
		for (String id : s.favourites) {
			ids.add(id);
		}
		return o("favoriteBundles", ids);
	}

	private JsonObject favourite(Call c, boolean add) {
		JsonElement ids = c.body.get("bundlesIds");
		if (ids == null || !ids.isJsonArray()) {
			throw new Fail(400, "400", "Missing bundlesIds");
		}
		for (JsonElement e : ids.getAsJsonArray()) {
			String id = e.getAsString();
			if (!state.catalogue.containsKey(id)) {
				throw fail(7001, t(c, "No such bundle.", "Το πακέτο δεν υπάρχει."));
			}
			if (add) {
				c.sub.favourites.add(id);
			} else {
				c.sub.favourites.remove(id);
			}
		}
		return favourites(c.sub);
	}

	private State.Bundle catalogued(Call c) {
		State.Bundle b = state.catalogue.get(str(c.body, "id"));
		if (b == null) {
			throw fail(7001, t(c, "No such bundle.", "Το πακέτο δεν υπάρχει."));
		}
		return b;
	}

	private JsonObject activateBundle(Call c) {
		State.Bundle b = catalogued(c);
		String name = t(c, b.titleEn, b.titleEl);
		if (b.unfreeze) {
			Instant now = Instant.now();
			if (now.isBefore(state.unfreezeFrom) || now.isAfter(state.unfreezeTo)) {
				throw fail(7003, t(c, "This offer is not available now.", "Η προσφορά δεν είναι διαθέσιμη τώρα."));
			}
		}
		if (state.activeOf(c.sub, b.id) != null) {
			throw fail(7002, t(c, "The bundle " + name + " is already active.", "Το πακέτο " + name + " είναι ήδη ενεργό."));
		}
		if (c.sub.balance < b.price) {
			throw fail(7047, t(c, "Your balance is not enough for " + name + ".", "Το υπόλοιπό σου δεν επαρκεί για το " + name + "."));
		}
		c.sub.balance -= b.price;
		state.activate(c.sub, b);
		String done = t(c, "The bundle " + name + " has been activated.", "Το πακέτο " + name + " ενεργοποιήθηκε.");
		return o("message", done, "successMessage", done,
				"promoOffer", b.promoOffer, "promoGroupOffer", b.promoGroupOffer,
				"dataJump", dataJump(c, c.sub));
	}

	private JsonObject deactivateBundle(Call c) {
		State.Bundle b = catalogued(c);
		State.Active a = state.activeOf(c.sub, b.id);
		String name = t(c, b.titleEn, b.titleEl);
		if (a == null || !b.recurring) {
			throw fail(7004, t(c, "The bundle " + name + " cannot be deactivated.", "Το πακέτο " + name + " δεν μπορεί να απενεργοποιηθεί."));
		}
		c.sub.active.remove(a);
		String done = t(c, "The bundle " + name + " has been deactivated.", "Το πακέτο " + name + " απενεργοποιήθηκε.");
		return o("message", done, "successMessage", done);
	}

	private JsonObject dataJump(Call c, State.Subscriber s) {
		State.Active a = state.dataJumpCandidate(s);
		if (a == null) {
			return o("isDataJumpEligible", false, "dataJumpAmount", state.dataJumpAmount(s));
		}
		State.Bundle b = state.catalogue.get(a.bundleId);
		return o("isDataJumpEligible", true,
				"dataJumpAmount", b.dataJumpAmount,
				"dataJump", o("title", t(c, "Top up " + euros(false, b.dataJumpAmount * 100) + " and get "
								+ megaBytesText(b.dataJumpMegaBytes) + " more on your " + b.titleEn,
						"Ανανέωσε με " + euros(true, b.dataJumpAmount * 100) + " και πάρε "
								+ megaBytesText(b.dataJumpMegaBytes) + " επιπλέον στο " + b.titleEl)));
	}

	private JsonObject countdown(Call c) {
		Instant now = Instant.now();
		State.Bundle b = state.catalogue.get(state.unfreezeBundleId);
		return o("currentServerTime", generic(now),
				"bundle", bundle(c, b, c.sub),
				"unfreeze", o("activeFrom", generic(state.unfreezeFrom), "activeTo", generic(state.unfreezeTo),
						"bundleIsActive", !now.isBefore(state.unfreezeFrom) && !now.isAfter(state.unfreezeTo),
						"bundleIsFuture", now.isBefore(state.unfreezeFrom),
						"bundleHasExpired", now.isAfter(state.unfreezeTo)));
	}

	// ---------------------------------------------------------------- status

	private JsonObject amount(Call c, double value, String unit, String symbol, String formatted, String destination, Instant expiry) {
		return o("destination", destination, "value", value, "unitOfMeasurement", unit, "unitOfMeasurementSymbol", symbol,
				"formattedValue", formatted, "expiryDate", generic(expiry), "unlimited", false);
	}

	private JsonObject status(Call c) {
		State.Subscriber s = c.sub;
		JsonArray internet = new JsonArray();
		JsonArray messaging = new JsonArray();
		JsonArray voice = new JsonArray();
		JsonArray bundles = new JsonArray();
		double mb = 0, minutes = 0, sms = 0;
		Instant mbExp = null, minExp = null, smsExp = null;
		String min = t(c, " min", " λεπτά");
		for (State.Active a : s.active) {
			State.Bundle b = state.catalogue.get(a.bundleId);
			String name = t(c, b.titleEn, b.titleEl);
			String until = t(c, "Valid until ", "Ισχύει έως ") + SHOWN.format(a.expires);
			bundles.add(o("id", a.id, "name", name, "expiryDate", generic(a.expires)));
			if (a.megaBytes > 0) {
				internet.add(detail(c, a, name, until, amount(c, a.megaBytes, "MB", "MB", megaBytesText(a.megaBytes), name, a.expires)));
				mb += a.megaBytes;
				mbExp = mbExp == null || a.expires.isBefore(mbExp) ? a.expires : mbExp;
			}
			if (a.minutes > 0) {
				voice.add(detail(c, a, name, until, amount(c, a.minutes, "MIN", "'", a.minutes + min, name, a.expires)));
				minutes += a.minutes;
				minExp = minExp == null || a.expires.isBefore(minExp) ? a.expires : minExp;
			}
			if (a.sms > 0) {
				messaging.add(detail(c, a, name, until, amount(c, a.sms, "SMS", "SMS", a.sms + " SMS", name, a.expires)));
				sms += a.sms;
				smsExp = smsExp == null || a.expires.isBefore(smsExp) ? a.expires : smsExp;
			}
		}
		JsonArray summaryVoice = new JsonArray();
		summaryVoice.add(amount(c, minutes, "MIN", "'", (int) minutes + min, t(c, "to Q numbers", "προς Q"), minExp));
		summaryVoice.add(amount(c, minutes, "MIN", "'", (int) minutes + min, t(c, "to other networks", "προς άλλα δίκτυα"), minExp));
		JsonArray summarySms = new JsonArray();
		summarySms.add(amount(c, sms, "SMS", "SMS", (int) sms + " SMS", t(c, "to all networks", "προς όλα τα δίκτυα"), smsExp));
		JsonArray summaryData = new JsonArray();
		summaryData.add(amount(c, mb, "MB", "MB", megaBytesText(mb), "Internet", mbExp));

		JsonObject basket = o("value", s.balance / 100.0, "expiryDate", generic(s.balanceExpiry),
				"unitOfMeasurement", "EUR", "unitOfMeasurementSymbol", "€");
		JsonObject status = o("profileData", o("lastLoginDate", generic(s.lastLogin),
						"hasOffer", !s.campaigns.isEmpty() || !s.topUpCampaigns.isEmpty(),
						"hasDataProfile", mb > 0, "freeToTalk", false, "freeToSurf", false, "crew", false, "student", false),
				"balanceSummary", o("data", summaryData, "sms", summarySms, "voice", summaryVoice),
				"balanceDetails", o("internet", internet, "messaging", messaging, "voice", voice),
				"basket", basket,
				"closestExpirationInfo", basket.deepCopy(),
				"bonusBasket", o("value", 0.0, "unitOfMeasurement", "EUR", "unitOfMeasurementSymbol", "€"),
				"activeBundles", bundles);
		JsonObject reply = o("status", status);
		State.StrategyOffer so = s.strategyOffer;
		if (so != null && !so.taken) {
			String icon = url + "/images/offer.png";
			reply.add("sellInfo", o("title", t(c, so.titleEn, so.titleEl), "subTitle", t(c, so.subTitleEn, so.subTitleEl),
					"ribonTitle", t(c, "New", "Νέο"), "ribonSubtitle", t(c, so.subTitleEn, so.subTitleEl),
					"largeOfferIcon", icon, "smallOfferIcon", icon, "mobileSmallOfferIcon", icon,
					"modalDescription", t(c, so.descriptionEn, so.descriptionEl),
					"buttonLabel", t(c, "Order", "Παραγγελία"), "clarificationsUrl", url + "/terms/sim",
					"strategyOfferId", so.offerId, "offerIdRule", so.offerId));
			reply.add("strategyInfo", o("modalDescription", t(c, so.descriptionEn, so.descriptionEl), "largeOfferIcon", icon));
		}
		State.SpeedTest st = s.speedTest;
		if (st != null && Instant.now().isBefore(st.expires)) {
			JsonArray tests = new JsonArray();
			JsonArray coordinates = new JsonArray();
			coordinates.add(o("latitude", st.latitude, "longitude", st.longitude));
			tests.add(o("speedTestType", "SCHEDULED", "testId", st.testId, "testType", "NET_NEUTRALITY",
					"cliMsisdn", s.msisdn, "testEmail", s.email, "gridId", st.gridId, "termsUrl", url + "/terms/speedtest",
					"address", st.address, "coordinates", coordinates, "technology", st.technology,
					"createdDate", STAMP.format(st.created), "expirationDate", STAMP.format(st.expires),
					"termsConsent", st.termsConsent, "checkId", st.checkId));
			reply.add("speedTests", tests);
		}
		return reply;
	}

	private static JsonObject detail(Call c, State.Active a, String name, String until, JsonObject balance) {
		return o("id", a.id, "balance", balance, "closestExpirationInfo", balance.deepCopy(),
				"balanceCategory", "bundle", "balanceCategoryDescription", name,
				"durationDescription", until, "destinationColor", "#1D5FBF");
	}

	// ---------------------------------------------------------------- top up

	private JsonObject scratchCard(Call c) {
		String code = String.valueOf(str(c.body, "code")).replaceAll("[^0-9]", "");
		Long amount = state.scratchCards.remove(code);
		if (amount == null) {
			if (state.usedScratchCards.containsKey(code)) {
				throw fail(8002, t(c, "This code has already been used.", "Ο κωδικός έχει ήδη χρησιμοποιηθεί."));
			}
			throw fail(8001, t(c, "This code is not valid.", "Ο κωδικός δεν είναι έγκυρος."));
		}
		state.usedScratchCards.put(code, c.sub.msisdn);
		state.credit(c.sub, amount);
		return o("successMessage", t(c, "Your top-up of " + euros(false, amount) + " was successful. Balance: " + euros(false, c.sub.balance) + ".",
				"Η ανανέωση των " + euros(true, amount) + " ολοκληρώθηκε. Υπόλοιπο: " + euros(true, c.sub.balance) + "."));
	}

	private JsonObject generateToken(Call c) {
		State.PaymentToken p = new State.PaymentToken();
		p.token = state.randomToken();
		p.msisdn = c.sub.msisdn;
		p.transactionCode = "TX" + state.randomDigits(10);
		p.expires = Instant.now().plus(Duration.ofMinutes(15));
		state.paymentTokens.put(p.token, p);
		return o("token", p.token);
	}

	private State.PaymentToken paymentToken(String token) {
		State.PaymentToken p = token == null ? null : state.paymentTokens.get(token);
		if (p == null || Instant.now().isAfter(p.expires)) {
			return null;
		}
		return p;
	}

	private JsonObject amounts(JsonObject body) {
		boolean el = "el".equals(str(body, "locale"));
		synchronized (state) {
			State.PaymentToken p = paymentToken(str(body, "token"));
			if (p == null) {
				String m = el ? "Η συνεδρία πληρωμής έληξε." : "The payment session has expired.";
				return o("success", false, "errorCode", 9001, "errorMessage", m, "error", o("code", "9001", "message", m));
			}
			State.Subscriber s = state.subscribers.get(p.msisdn);
			state.settle(s);
			State.Active jump = state.dataJumpCandidate(s);
			long highlighted = jump == null ? 10 : state.catalogue.get(jump.bundleId).dataJumpAmount;
			JsonArray predefined = new JsonArray();
			for (long a : new long[] {5, 10, 15, 20, 30, 50}) {
				predefined.add(a);
			}
			String page = "?token=" + enc(p.token);
			return o("success", true, "response", o("msisdn", s.msisdn, "transactionCode", p.transactionCode,
					"predefinedAmounts", predefined, "highlightedAmount", highlighted, "minAmount", 5, "maxAmount", 100,
					"isFixed", false,
					"personalizedMessage", jump == null ? null : (el ? "Ανανέωσε με " + highlighted + " € για το Data Jump σου."
							: "Top up €" + highlighted + " for your data jump."),
					"promoTopupText", el ? "Διάλεξε ποσό ανανέωσης" : "Choose an amount to top up",
					"promoScheduledTopupText", el ? "Προγραμμάτισε μια μηνιαία ανανέωση" : "Schedule a monthly top-up",
					"termsUrl", url + "/terms/topup", "termsMessage", el ? "Όροι ανανέωσης" : "Top-up terms",
					"topupUrl", url + "/mpay/topup", "scheduledTopupUrl", url + "/mpay/scheduled"));
		}
	}

	private void paymentPage(HttpExchange ex, String kind) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String cancel = "myq://deeplink?response=cancel";
		State.PaymentToken p;
		synchronized (state) {
			p = paymentToken(q.get("token"));
		}
		if (p == null) {
			html(ex, 400, "Top-up", "<p>The payment session has expired.</p><p><a href=\"" + cancel + "\">Back to the app</a></p>");
			return;
		}
		StringBuilder form = new StringBuilder();
		form.append("<p>Line: ").append(esc(p.msisdn)).append("</p>");
		form.append("<form method=\"post\" action=\"/mpay/pay\">");
		form.append("<input type=\"hidden\" name=\"token\" value=\"").append(esc(p.token)).append("\">");
		form.append("<input type=\"hidden\" name=\"kind\" value=\"").append(kind).append("\">");
		form.append("<input type=\"hidden\" name=\"email\" value=\"").append(esc(q.get("email"))).append("\">");
		if (kind.equals("topup")) {
			form.append("<p>Amount: €").append(esc(q.get("amount"))).append("</p>");
			form.append("<input type=\"hidden\" name=\"amount\" value=\"").append(esc(q.get("amount"))).append("\">");
		} else {
			form.append("<p><label>Monthly amount (€) <input name=\"amount\" value=\"10\"></label></p>");
		}
		form.append("<p><label>Card number <input name=\"card\" autocomplete=\"cc-number\"></label></p>");
		form.append("<p><label>Expiry (MM/YY) <input name=\"expiry\"></label></p>");
		form.append("<p><label>CVV <input name=\"cvv\"></label></p>");
		form.append("<p><button type=\"submit\">Pay</button></p></form>");
		form.append("<p><a href=\"").append(cancel).append("\">Cancel</a></p>");
		html(ex, 200, kind.equals("topup") ? "Top-up" : "Scheduled top-up", form.toString());
	}

	/** Takes the card form; the stand-in moves no money, so the payment is declined. */
	private void pay(HttpExchange ex) throws IOException {
		Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String message;
		synchronized (state) {
			State.PaymentToken p = paymentToken(form.get("token"));
			if (p == null) {
				message = "The payment session has expired.";
			} else {
				state.paymentTokens.remove(p.token);
				State.Payment payment = new State.Payment();
				payment.msisdn = p.msisdn;
				payment.transactionCode = p.transactionCode;
				try {
					payment.amount = Long.parseLong(String.valueOf(form.get("amount")).trim());
				} catch (NumberFormatException e) {
					payment.amount = 0;
				}
				payment.kind = String.valueOf(form.get("kind"));
				payment.outcome = "DECLINED";
				payment.at = Instant.now();
				state.payments.add(payment);
				message = "The card payment was declined. No amount has been charged.";
			}
		}
		redirect(ex, "myq://deeplink?response=failure&type=" + enc(String.valueOf(form.get("kind"))) + "&message=" + enc(message));
	}

	/** The PayPal payment service: no PayPal payment can be made here, so each request is declined. */
	private void payPal(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		synchronized (state) {
			State.Payment payment = new State.Payment();
			payment.kind = "paypal:" + q.get("paymentService");
			payment.outcome = "DECLINED";
			payment.at = Instant.now();
			state.payments.add(payment);
		}
		json(ex, 200, o("success", false, "status", "DECLINED", "errorMessage", "PayPal payments are declined."), null);
	}

	// ---------------------------------------------------------------- personal offers

	private JsonObject campaigns(Call c, List<State.Campaign> list) {
		JsonArray campaigns = new JsonArray();
		for (State.Campaign k : list) {
			JsonArray products = new JsonArray();
			for (State.Product p : k.products) {
				products.add(o("productId", p.productId, "campaignId", k.campaignId, "uri", url + "/images/offer.png",
						"description", t(c, p.descriptionEn, p.descriptionEl), "maxTopUpAmount", p.maxTopUpAmount));
			}
			campaigns.add(o("campaignId", k.campaignId, "expirationDate", generic(k.expires), "products", products));
		}
		return o("campaigns", campaigns);
	}

	private JsonObject activateCampaign(Call c) {
		String campaignId = str(c.body, "campaignId");
		String productId = str(c.body, "productId");
		for (State.Campaign k : c.sub.campaigns) {
			if (!k.campaignId.equals(campaignId)) {
				continue;
			}
			for (State.Product p : k.products) {
				if (!p.productId.equals(productId)) {
					continue;
				}
				if (!bool(c.body, "response")) {
					c.sub.campaigns.remove(k);
					return o("successMessage", t(c, "The offer has been declined.", "Η προσφορά απορρίφθηκε."));
				}
				State.Bundle b = state.catalogue.get(p.bundleId);
				if (c.sub.balance < b.price) {
					throw fail(7047, t(c, "Your balance is not enough.", "Το υπόλοιπό σου δεν επαρκεί."));
				}
				c.sub.balance -= b.price;
				state.activate(c.sub, b);
				c.sub.campaigns.remove(k);
				return o("successMessage", t(c, "The offer " + p.descriptionEn + " has been activated.",
						"Η προσφορά " + p.descriptionEl + " ενεργοποιήθηκε."));
			}
		}
		throw fail(7101, t(c, "This offer is not available.", "Η προσφορά δεν είναι διαθέσιμη."));
	}

	// ---------------------------------------------------------------- settings

	private JsonObject updateCommunication(Call c) {
		c.sub.commWind = bool(c.body, "commWind");
		c.sub.noCommThirdParty = bool(c.body, "noCommThirdParty");
		return o("successMessage", t(c, "Your choices have been saved.", "Οι επιλογές σου αποθηκεύτηκαν."));
	}

	private JsonObject newsletter(Call c) {
		String email = str(c.body, "email");
		if (!validEmail(email)) {
			throw fail(1004, t(c, "Please give a valid email.", "Συμπλήρωσε ένα έγκυρο email."));
		}
		c.sub.newsletter = true;
		c.sub.newsletterEmail = email.trim();
		return o("successMessage", t(c, "You have subscribed to the newsletter.", "Εγγράφηκες στο newsletter."));
	}

	private JsonObject profileImage(Call c) {
		byte[] bytes;
		try {
			bytes = Base64.getMimeDecoder().decode(need(c.body, "file"));
		} catch (IllegalArgumentException e) {
			throw fail(1005, t(c, "The image could not be read.", "Η εικόνα δεν διαβάστηκε."));
		}
		String type = String.valueOf(str(c.body, "filetype")).toLowerCase(Locale.US).replaceAll("[^a-z]", "");
		if (bytes.length == 0 || !(type.equals("jpg") || type.equals("jpeg") || type.equals("png"))) {
			throw fail(1005, t(c, "The image could not be read.", "Η εικόνα δεν διαβάστηκε."));
		}
		String name = "profile-" + state.randomToken() + "." + type;
		state.images.put(name, bytes);
		c.sub.profileImage = url + "/images/" + name;
		return o("profileImage", c.sub.profileImage);
	}

	// ---------------------------------------------------------------- misc

	private JsonObject stores(Call c) {
		JsonElement la = c.body.get("latitude");
		JsonElement lo = c.body.get("longitude");
		double lat = la == null ? 37.9838 : la.getAsDouble();
		double lon = lo == null ? 23.7275 : lo.getAsDouble();
		List<State.Store> sorted = new ArrayList<>(state.stores);
		sorted.sort(Comparator.comparingDouble(s -> State.distanceKm(lat, lon, s.latitude, s.longitude)));
		JsonArray list = new JsonArray();
		for (State.Store s : sorted) {
			list.add(o("id", s.id, "address", s.address, "area", s.area, "prefecture", s.prefecture,
					"postCode", s.postCode, "phone", s.phone, "latitude", s.latitude, "longitude", s.longitude));
		}
		return o("storeRetailers", list);
	}

	private JsonObject orderSim(Call c) {
		Map<String, String> order = new LinkedHashMap<>();
		for (String k : new String[] {"offerId", "recipientName", "recipientSurName", "telNumber", "city", "street",
				"streetHouseNumber", "postCode"}) {
			String v = str(c.body, k);
			if (v == null || v.trim().isEmpty()) {
				throw fail(1006, t(c, "Please fill in every field.", "Συμπλήρωσε όλα τα πεδία."));
			}
			order.put(k, v.trim());
		}
		order.put("communicationFromWind", Boolean.toString(bool(c.body, "communicationFromWind")));
		order.put("includeInTelephoneDirAndEmergencyCall", Boolean.toString(bool(c.body, "includeInTelephoneDirAndEmergencyCall")));
		order.put("msisdn", c.sub == null ? null : c.sub.msisdn);
		state.simOrders.add(order);
		takeOffer(c.sub, order.get("offerId"));
		return o("successMessage", t(c, "Your SIM order has been placed.", "Η παραγγελία της SIM σου καταχωρήθηκε."));
	}

	private JsonObject clickToCall(Call c) {
		String phone = need(c.body, "phoneNumber");
		String offerId = need(c.body, "offerId");
		Map<String, String> call = new LinkedHashMap<>();
		call.put("msisdn", c.sub.msisdn);
		call.put("phoneNumber", phone);
		call.put("offerId", offerId);
		call.put("at", generic(Instant.now()));
		state.callbacks.add(call);
		takeOffer(c.sub, offerId);
		return o("successMessage", t(c, "We will call you at " + phone + " shortly.", "Θα σε καλέσουμε σύντομα στο " + phone + "."));
	}

	private static void takeOffer(State.Subscriber s, String offerId) {
		if (s != null && s.strategyOffer != null && s.strategyOffer.offerId.equals(offerId)) {
			s.strategyOffer.taken = true;
		}
	}

	private JsonObject invitation(Call c) {
		State.Subscriber s = c.sub;
		if (s.email == null) {
			JsonArray why = new JsonArray();
			why.add(t(c, "Add an email to your account to invite friends.", "Πρόσθεσε email στον λογαριασμό σου για να προσκαλέσεις φίλους."));
			return o("userEligible", false, "notEligibleUserMessages", why, "rafTcLink", url + "/terms/raf");
		}
		if (s.referralToken == null) {
			s.referralToken = state.randomToken().substring(0, 12);
		}
		String link = url + "/raf/" + s.referralToken;
		return o("token", s.referralToken, "sharedIdUrl", link, "rafTcLink", url + "/terms/raf", "userEligible", true,
				"content", o("referrerWelcomeTitle", t(c, "Invite your friends to Q", "Κάλεσε τους φίλους σου στο Q"),
						"referrerWelcomeText", t(c, "Each friend who joins gets 1GB, and so do you.", "Κάθε φίλος που έρχεται παίρνει 1GB, και εσύ το ίδιο."),
						"description", t(c, "Share your link", "Μοιράσου τον σύνδεσμό σου"),
						"twitterShareText", t(c, "Join me on Q: ", "Έλα στο Q: ") + link,
						"segmentOffer", "1GB"));
	}

	// ---------------------------------------------------------------- speed test

	private State.SpeedTest speedTest(Call c) {
		State.SpeedTest st = c.sub.speedTest;
		if (st == null || st.testId != num(c.body, "speedTestId")) {
			throw fail(3, t(c, "There is no such speed test.", "Η μέτρηση δεν υπάρχει."));
		}
		return st;
	}

	private static String planStatus(State.SpeedTest st) {
		if ("FINISHED".equals(st.runStatus[0]) && "FINISHED".equals(st.runStatus[1])
				&& "FINISHED".equals(st.runStatus[2])) {
			return "Completed";
		}
		if (Instant.now().isAfter(st.expires)) {
			return "Expired";
		}
		return st.planStart == null ? "NotScheduled" : "InProgress";
	}

	private JsonObject plan(State.SpeedTest st) {
		JsonObject o = o("testPlanId", st.testId, "status", planStatus(st), "termsConsent", st.termsConsent);
		if (st.planStart != null) {
			JsonArray runs = new JsonArray();
			for (int i = 0; i < 3; i++) {
				runs.add(o("testRunId", st.testId * 10 + i + 1,
						"status", st.runStatus[i] == null ? "PENDING" : st.runStatus[i],
						"notEarlierThan", STAMP.format(st.planStart.plus(State.DAY.multipliedBy(i))),
						"notLaterThan", STAMP.format(st.planStart.plus(State.DAY.multipliedBy(i + 1))),
						"startMoment", st.runStart[i]));
			}
			o.add("testRun", runs);
		}
		return o;
	}

	private JsonObject scheduleInfo(Call c) {
		return plan(speedTest(c));
	}

	private JsonObject termsConsent(Call c) {
		State.SpeedTest st = speedTest(c);
		st.termsConsent = bool(c.body, "termsConsent");
		return o("successMessage", t(c, "Thank you.", "Ευχαριστούμε."));
	}

	private int day(Call c) {
		try {
			int d = Integer.parseInt(String.valueOf(str(c.body, "dayNum")).trim());
			if (d >= 1 && d <= 3) {
				return d;
			}
		} catch (NumberFormatException ignored) {
		}
		throw fail(5, t(c, "No such test day.", "Η ημέρα μέτρησης δεν υπάρχει."));
	}

	private JsonObject startSpeedTest(Call c) {
		State.SpeedTest st = speedTest(c);
		int d = day(c);
		Instant now = Instant.now();
		if (!st.termsConsent) {
			throw fail(4, t(c, "Please accept the terms first.", "Αποδέξου πρώτα τους όρους."));
		}
		if (now.isAfter(st.expires) || "Completed".equals(planStatus(st))) {
			throw fail(6, t(c, "This speed test has ended.", "Η μέτρηση έχει λήξει."));
		}
		if (st.planStart == null) {
			if (d != 1) {
				throw fail(5, t(c, "Start with the first day.", "Ξεκίνα από την πρώτη ημέρα."));
			}
			st.planStart = now;
		}
		Instant from = st.planStart.plus(State.DAY.multipliedBy(d - 1));
		Instant to = st.planStart.plus(State.DAY.multipliedBy(d));
		if (now.isBefore(from) || now.isAfter(to) || "FINISHED".equals(st.runStatus[d - 1])) {
			throw fail(5, t(c, "This test is not available now.", "Η μέτρηση δεν είναι διαθέσιμη τώρα."));
		}
		st.runStatus[d - 1] = "STARTED";
		st.runStart[d - 1] = generic(now);
		st.checkId = String.valueOf(str(c.body, "checkId"));
		return plan(st);
	}

	private JsonObject speedTestStatus(Call c) {
		State.SpeedTest st = speedTest(c);
		int d = day(c);
		String status = String.valueOf(str(c.body, "status"));
		String agent = str(c.body, "agentUuid");
		if (agent != null && !agent.isEmpty()) {
			state.measurementAgents.add(agent);
		}
		if (!"STARTED".equals(st.runStatus[d - 1])) {
			throw fail(5, t(c, "This test has not started.", "Η μέτρηση δεν έχει ξεκινήσει."));
		}
		st.runStatus[d - 1] = status.equals("COMPLETED") ? "FINISHED" : status.equals("USER_CANCEL") ? "ABORTED" : "FAILED";
		return o("successMessage", t(c, "Saved.", "Αποθηκεύτηκε."));
	}

	private JsonObject speeds(Call c) {
		double lat, lon;
		try {
			lat = Double.parseDouble(need(c.body, "latitude"));
			lon = Double.parseDouble(need(c.body, "longitude"));
		} catch (NumberFormatException e) {
			throw new Fail(400, "400", "Not a coordinate");
		}
		JsonArray technologies = new JsonArray();
		for (String tech : new String[] {"5G", "4G", "3G"}) {
			double down = 0, up = 0;
			for (State.Site s : state.sites) {
				double d = State.distanceKm(lat, lon, s.latitude, s.longitude);
				if (s.technology.equals(tech) && d <= s.radiusKm) {
					double f = 1 - 0.8 * d / s.radiusKm;
					down = Math.max(down, s.download * f);
					up = Math.max(up, s.upload * f);
				}
			}
			JsonArray supported = new JsonArray();
			if (down > 0) {
				supported.add(tech);
			}
			technologies.add(o("technologyName", tech, "areaSupportsTechnology", down > 0,
					"downloadSpeed", Math.round(down * 10) / 10.0, "uploadSpeed", Math.round(up * 10) / 10.0,
					"downloadSpeedFormatted", String.format(Locale.US, "%.1f Mbps", down),
					"uploadSpeedFormatted", String.format(Locale.US, "%.1f Mbps", up),
					"downloadClass", speedClass(c, down), "downloadClassColor", speedColour(down),
					"uploadClass", speedClass(c, up * 3), "uploadClassColor", speedColour(up * 3),
					"downloadSupportedTechnologies", supported, "uploadSupportedTechnologies", supported.deepCopy()));
		}
		JsonArray coordinates = new JsonArray();
		coordinates.add(o("latitude", lat, "longitude", lon));
		return o("technologies", technologies, "url", url + "/terms/speedmap", "coordinates", coordinates);
	}

	private static String speedClass(Call c, double mbps) {
		if (mbps >= 100) {
			return t(c, "Very high", "Πολύ υψηλή");
		} else if (mbps >= 30) {
			return t(c, "High", "Υψηλή");
		} else if (mbps >= 10) {
			return t(c, "Medium", "Μέτρια");
		} else if (mbps > 0) {
			return t(c, "Low", "Χαμηλή");
		}
		return t(c, "None", "Καμία");
	}

	private static String speedColour(double mbps) {
		return mbps >= 100 ? "#2E9E44" : mbps >= 30 ? "#8BC34A" : mbps >= 10 ? "#FFC107" : mbps > 0 ? "#FF6A13" : "#9E9E9E";
	}

	// ---------------------------------------------------------------- speed-test controller and measurement server

	/** POST /api/v1/measurement-agents {"agent_uuid": known id or null, ...} -> {"agent_uuid"}: a known id is kept. */
	private void registerAgent(HttpExchange ex) throws IOException {
		String given = str(readJson(ex), "agent_uuid");
		String agent;
		synchronized (state) {
			agent = given != null && state.measurementAgents.contains(given) ? given : UUID.randomUUID().toString();
			state.measurementAgents.add(agent);
		}
		json(ex, 200, o("agent_uuid", agent), null);
	}

	/** POST /api/v1/measurements {"agent_uuid"} -> {"measurement_uuid", "server"}: this server measures too. */
	private void startMeasurement(HttpExchange ex) throws IOException {
		String agent = str(readJson(ex), "agent_uuid");
		State.Measurement m = new State.Measurement();
		synchronized (state) {
			if (agent == null || !state.measurementAgents.contains(agent)) {
				json(ex, 404, error("404", "No such measurement agent."), null);
				return;
			}
			m.uuid = UUID.randomUUID().toString();
			m.agentUuid = agent;
			state.measurements.put(m.uuid, m);
		}
		json(ex, 200, o("measurement_uuid", m.uuid,
				"server", o("host", "127.0.0.1", "port", server.getAddress().getPort(), "tls", false)), null);
	}

	/** POST /api/v1/measurements/{uuid}/result: stores what the agent measured -> {"open_test_uuid"}. */
	private void measurementResult(HttpExchange ex, String uuid) throws IOException {
		JsonObject body = readJson(ex);
		synchronized (state) {
			State.Measurement m = state.measurements.get(uuid);
			if (m == null || !m.agentUuid.equals(str(body, "agent_uuid"))) {
				json(ex, 404, error("404", "No such measurement."), null);
				return;
			}
			if (m.openTestUuid != null) {
				json(ex, 409, error("409", "The results of this measurement are in already."), null);
				return;
			}
			try {
				m.rttMedianNs = num(body, "rtt_median_ns");
				m.downloadBps = num(body, "download_bps");
				m.uploadBps = num(body, "upload_bps");
				m.time = Instant.ofEpochMilli(num(body, "time"));
			} catch (Fail f) {
				json(ex, f.http, error(f.code, f.getMessage()), null);
				return;
			}
			m.timezone = str(body, "timezone");
			m.networkType = str(body, "network_type");
			m.latitude = body.has("latitude") && !body.get("latitude").isJsonNull() ? body.get("latitude").getAsDouble() : null;
			m.longitude = body.has("longitude") && !body.get("longitude").isJsonNull() ? body.get("longitude").getAsDouble() : null;
			m.openTestUuid = "O" + UUID.randomUUID();
			json(ex, 200, o("open_test_uuid", m.openTestUuid), null);
		}
	}

	/**
	 * GET /translate_tts?q=TEXT&tl=LANGUAGE: the speech service that reads a text aloud. No speech engine runs
	 * here: the answer is a WAV of silence, a quarter of a second for each character read.
	 */
	private void speech(HttpExchange ex) throws IOException {
		String text = query(ex.getRequestURI().getRawQuery()).getOrDefault("q", "");
		if (text.trim().isEmpty()) {
			json(ex, 400, error("400", "Missing q"), null);
			return;
		}
		int rate = 8000;
		int samples = rate / 4 * text.length();
		ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
		wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
		wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
		for (int i = 0; i < samples; i++) {
			wav.put((byte) 0x80);
		}
		send(ex, 200, "audio/wav", wav.array());
	}

	/** GET /download?bytes=N: N bytes. */
	private void download(HttpExchange ex) throws IOException {
		long bytes;
		try {
			bytes = Long.parseLong(query(ex.getRequestURI().getRawQuery()).getOrDefault("bytes", ""));
		} catch (NumberFormatException e) {
			bytes = -1;
		}
		if (bytes <= 0) {
			json(ex, 400, error("400", "Missing bytes"), null);
			return;
		}
		byte[] chunk = new byte[64 * 1024];
		state.random.nextBytes(chunk);
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, bytes);
		long begin = System.nanoTime();
		try (OutputStream os = ex.getResponseBody()) {
			for (long sent = 0; sent < bytes; ) {
				int n = (int) Math.min(chunk.length, bytes - sent);
				os.write(chunk, 0, n);
				sent += n;
				pace(begin, sent);
			}
		}
	}

	/** POST /upload: reads the whole body -> {"received": bytes read}. */
	private void upload(HttpExchange ex) throws IOException {
		long received = 0;
		byte[] buffer = new byte[64 * 1024];
		int n;
		long begin = System.nanoTime();
		while ((n = ex.getRequestBody().read(buffer)) != -1) {
			received += n;
			pace(begin, received);
		}
		json(ex, 200, o("received", received), null);
	}

	/** Waits until bytes moved since begin (System.nanoTime) are no more than the set rate allows. */
	private void pace(long begin, long bytes) {
		long rate = measurementRate;
		if (rate <= 0) {
			return;
		}
		long due = begin + bytes * 1_000_000_000L / rate;
		long wait = due - System.nanoTime();
		if (wait > 0) {
			try {
				TimeUnit.NANOSECONDS.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** GET /api/v1/measurement-agents/{agent}/measurements/{measurement}/details: the results stored. */
	private void speedTestResults(HttpExchange ex, String path) throws IOException {
		String[] parts = path.split("/");
		// /api/v1/measurement-agents/{agent}/measurements/{measurement}/details
		if (parts.length != 8 || !parts[5].equals("measurements") || !parts[7].equals("details")) {
			json(ex, 404, error("404", "No such resource: " + path), null);
			return;
		}
		State.Measurement m;
		synchronized (state) {
			m = state.measurements.get(parts[6]);
		}
		if (m == null || !m.agentUuid.equals(parts[4]) || m.openTestUuid == null) {
			json(ex, 404, error("404", "No results of this measurement."), null);
			return;
		}
		ZoneId zone;
		try {
			zone = m.timezone == null ? ZONE : ZoneId.of(m.timezone);
		} catch (Exception e) {
			zone = ZONE;
		}
		json(ex, 200, o("success", true, "agent_uuid", m.agentUuid, "measurement_uuid", m.uuid,
				"open_test_uuid", m.openTestUuid, "network_type", m.networkType,
				"latitude", m.latitude, "longitude", m.longitude,
				"ping_ms", m.rttMedianNs / 1e6, "download_kbps", m.downloadBps / 1000.0,
				"upload_kbps", m.uploadBps / 1000.0, "local_time", MEASURED.withZone(zone).format(m.time)), null);
	}

	// ---------------------------------------------------------------- configuration backend

	private JsonObject tile(int language, String id, String target, String analytics, int width, int height,
	                        String background, String en, String el, String icon) {
		JsonObject o = o("id", id, "type", "tile", "target", "myq://deeplink/" + target, "analytics", analytics,
				"size", o("widthRatio", width, "heightRatio", height), "background", background,
				"title", o("text", language == 1 ? el : en, "color", "#FFFFFF"));
		o.add("icon", o("local", icon, "color", "#FFFFFF", "alignment", o("x", "Right", "y", "Bottom")));
		return o;
	}

	private static JsonObject row(JsonObject... items) {
		JsonArray a = new JsonArray();
		int width = 100 / items.length;
		for (int i = 0; i < items.length; i++) {
			JsonObject size = items[i].getAsJsonObject("size");
			size.addProperty("widthRatio", i == items.length - 1 ? 100 - width * (items.length - 1) : width);
			a.add(items[i]);
		}
		return o("items", a);
	}

	/** The dashboard of a line (or the free one), derived from what the line has now. */
	private String dashboard(State.Subscriber s) {
		JsonArray root = new JsonArray();
		for (int language = 1; language <= 2; language++) {
			JsonArray rows = new JsonArray();
			if (s == null) {
				rows.add(row(tile(language, "login", "screen/login", "Login", 100, 50, "#1D5FBF", "Log in", "Σύνδεση", "img_intro")));
				rows.add(row(tile(language, "bundles", "screen/bundles", "Bundles", 50, 60, "#1D5FBF", "Bundles", "Πακέτα", "img_generic"),
						tile(language, "ordersim", "screen/sim/order", "Order_SIM", 50, 60, "#FF6A13", "Get a SIM", "Απόκτησε SIM", "img_generic")));
				rows.add(row(tile(language, "stores", "screen/stores", "Stores", 50, 45, "#00897B", "Stores", "Καταστήματα", "img_generic"),
						tile(language, "about", "screen/about", "About", 50, 45, "#3A3F47", "About", "Πληροφορίες", "img_generic")));
			} else {
				rows.add(row(o("id", "status", "type", "status", "target", "myq://deeplink/screen/status", "analytics", "Status",
						"size", o("widthRatio", 100, "heightRatio", 50))));
				rows.add(row(tile(language, "bundles", "screen/bundles", "Bundles", 50, 60, "#1D5FBF", "Bundles", "Πακέτα", "img_generic"),
						tile(language, "topup", "screen/topup", "Topup", 50, 60, "#FF6A13", "Top up", "Ανανέωση", "img_topup_code_default")));
				List<JsonObject> offers = new ArrayList<>();
				if (Instant.now().isBefore(state.unfreezeTo)) {
					offers.add(tile(language, "offers", "screen/freezingOffers", "Freezing_Offers", 50, 60, "#E0457B", "Offers", "Προσφορές", "img_countdown"));
				}
				if (!s.campaigns.isEmpty() || !s.topUpCampaigns.isEmpty()) {
					offers.add(tile(language, "campaigns", "screen/siebel_campaigns", "Personal_Offers", 50, 60, "#7B3FC4", "For you", "Για σένα", "img_siebel"));
				}
				if (!offers.isEmpty()) {
					rows.add(row(offers.toArray(new JsonObject[0])));
				}
				rows.add(row(tile(language, "inbox", "screen/inbox", "Inbox", 33, 45, "#5C6BC0", "Inbox", "Μηνύματα", "img_notifications"),
						tile(language, "stores", "screen/stores", "Stores", 33, 45, "#00897B", "Stores", "Καταστήματα", "img_generic"),
						tile(language, "about", "screen/about", "About", 34, 45, "#3A3F47", "About", "Πληροφορίες", "img_generic")));
				List<JsonObject> more = new ArrayList<>();
				if (s.speedTest != null && Instant.now().isBefore(s.speedTest.expires)) {
					more.add(tile(language, "speedtest", "screen/speed_test/terms", "Speed_Test", 50, 50, "#14B8C4", "Speed test", "Μέτρηση ταχύτητας", "img_data_jump"));
				}
				more.add(tile(language, "referafriend", "screen/referafriend", "Refer_A_Friend", 50, 50, "#2E9E44", "Refer a friend", "Σύστησε έναν φίλο", "img_intro"));
				rows.add(row(more.toArray(new JsonObject[0])));
			}
			JsonObject resources = o("bundleGroups", new JsonArray(), "assets", new JsonArray(), "bundles", new JsonArray());
			root.add(o("version", "2", "layoutType", "grid", "language", language, "resources", resources, "rows", rows));
		}
		// JSON is YAML too: the app reads the content with a YAML mapper.
		return new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(o("root", root));
	}

	private JsonObject config(JsonObject body) {
		synchronized (state) {
			State.Subscriber s = state.byEncrypted(str(body, "user_id"));
			if (s != null) {
				state.settle(s);
			}
			String content = dashboard(s);
			String layout;
			try {
				byte[] h = MessageDigest.getInstance("SHA-1").digest(content.getBytes(StandardCharsets.UTF_8));
				layout = (s == null ? "free-" : "q-") + String.format("%02x%02x%02x%02x", h[0], h[1], h[2], h[3]);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return o("success", true, "user_id", s == null ? "" : s.encryptedMsisdn, "layout_id", layout,
					"content", content, "timestamp", System.currentTimeMillis());
		}
	}

	// ---------------------------------------------------------------- pages and images

	private void image(HttpExchange ex, String name) throws IOException {
		byte[] bytes;
		if (name.equals("offer.png")) {
			bytes = offerImage;
		} else {
			synchronized (state) {
				bytes = state.images.get(name);
			}
		}
		if (bytes == null) {
			json(ex, 404, error("404", "No such image."), null);
			return;
		}
		boolean png = bytes.length > 4 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
		send(ex, 200, png ? "image/png" : "image/jpeg", bytes);
	}

	private static void terms(HttpExchange ex, String which) throws IOException {
		Map<String, String> texts = new HashMap<>();
		texts.put("otp", "Signing in with a one-time code creates an account for your Q line.");
		texts.put("raf", "Each friend who joins Q with your link gets 1GB, and you get 1GB for each friend.");
		texts.put("speedtest", "The scheduled speed test measures your connection on three days at the address given.");
		texts.put("speedmap", "Speeds are estimates for the area and may differ indoors.");
		texts.put("topup", "Top-ups are credited to the line the payment page shows.");
		texts.put("sim", "The SIM is delivered to the address given, free of charge.");
		String text = texts.get(which);
		if (text == null) {
			html(ex, 404, "Terms", "<p>No such page.</p>");
			return;
		}
		html(ex, 200, "Terms", "<p>" + esc(text) + "</p>");
	}

	private void referral(HttpExchange ex, String token) throws IOException {
		State.Subscriber inviter = null;
		synchronized (state) {
			for (State.Subscriber s : state.subscribers.values()) {
				if (token.equals(s.referralToken)) {
					inviter = s;
				}
			}
		}
		if (inviter == null) {
			html(ex, 404, "Q", "<p>This invitation is not valid.</p>");
			return;
		}
		html(ex, 200, "Q", "<p>You have been invited to Q. Get a SIM and 1GB as a welcome gift.</p>");
	}

	/** A small PNG of one colour: the placeholder picture of offers. */
	private static byte[] solidPng(int rgb) {
		int size = 96;
		byte[] raw = new byte[size * (1 + size * 3)];
		for (int y = 0; y < size; y++) {
			int row = y * (1 + size * 3);
			for (int x = 0; x < size; x++) {
				raw[row + 1 + x * 3] = (byte) (rgb >> 16);
				raw[row + 2 + x * 3] = (byte) (rgb >> 8);
				raw[row + 3 + x * 3] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			idat.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
				.put((byte) 0).put((byte) 0).put((byte) 0);
		chunk(out, "IHDR", ihdr.array());
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
