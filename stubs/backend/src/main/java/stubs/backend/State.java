/*
 * Part of the stand-in for the app's REST, configuration and payment servers (see Backend.java):
 * the state those servers keep — subscriber lines and their app accounts, balances, the bundle
 * catalogue and active bundles, favourites, personal offers, scratch cards, one-time codes,
 * sessions, payment tokens, speed-test plans, speed measurements — seeded in code.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class State {

	static final Duration SESSION_TTL = Duration.ofMinutes(30);
	static final Duration OTP_TTL = Duration.ofMinutes(10);
	static final Duration DAY = Duration.ofDays(1);

	/** Key of the msisdn encryption; fixed, so the app's stored lines stay valid across restarts. */
	private static final byte[] MSISDN_KEY = "q-standin-msisdn".getBytes(StandardCharsets.US_ASCII);

	final SecureRandom random = new SecureRandom();
	final Instant started = Instant.now();

	final Map<String, Subscriber> subscribers = new LinkedHashMap<>();
	final Map<String, Bundle> catalogue = new LinkedHashMap<>();
	final List<Group> groups = new ArrayList<>();
	final Map<String, Long> scratchCards = new LinkedHashMap<>(); // code -> amount in cents
	final Map<String, String> usedScratchCards = new HashMap<>(); // code -> msisdn
	final Map<String, Otp> otps = new HashMap<>();
	final Map<String, Session> sessions = new HashMap<>();
	final Map<String, PaymentToken> paymentTokens = new HashMap<>();
	final List<Payment> payments = new ArrayList<>();
	final List<Store> stores = new ArrayList<>();
	final List<Site> sites = new ArrayList<>();
	final List<Map<String, String>> simOrders = new ArrayList<>();
	final List<Map<String, String>> callbacks = new ArrayList<>();
	final Set<String> measurementAgents = new LinkedHashSet<>();
	final Map<String, Measurement> measurements = new HashMap<>(); // measurement uuid -> measurement
	final Map<String, byte[]> images = new HashMap<>(); // file name -> bytes
	String unfreezeBundleId;
	Instant unfreezeFrom;
	Instant unfreezeTo;
	int nextActiveId = 1;

	static final class Subscriber {
		String msisdn;
		String encryptedMsisdn;
		String username; // null: the line has no app account yet
		String password;
		String email;
		String profileImage;
		boolean commWind;
		boolean noCommThirdParty;
		boolean newsletter;
		String newsletterEmail;
		long balance; // cents
		Instant balanceExpiry;
		final List<Active> active = new ArrayList<>();
		final Set<String> favourites = new LinkedHashSet<>();
		final List<Campaign> campaigns = new ArrayList<>();
		final List<Campaign> topUpCampaigns = new ArrayList<>();
		SpeedTest speedTest;
		StrategyOffer strategyOffer;
		String referralToken;
		Instant lastLogin;
	}

	static final class Bundle {
		String id;
		String groupId;
		String titleEn;
		String titleEl;
		long price; // cents
		int days;
		int megaBytes;
		int minutes; // to every network
		int sms;
		boolean recurring;
		boolean unfreeze;
		long dataJumpAmount; // euros of top-up that give the data jump, 0 for none
		int dataJumpMegaBytes;
		int bonusMegaBytes; // extra data for the first bonusDays days, 0 for none
		int bonusDays;
		String promoOffer;
		String promoGroupOffer;
	}

	static final class Group {
		String id;
		int order;
		String titleEn;
		String titleEl;
		String descriptionEn;
		String descriptionEl;
		final List<String> bundles = new ArrayList<>();
	}

	static final class Active {
		int id;
		String bundleId;
		String name;
		Instant activated;
		Instant expires;
		int megaBytes;
		int minutes;
		int sms;
		boolean dataJumped;
	}

	static final class Campaign {
		String campaignId;
		Instant expires;
		final List<Product> products = new ArrayList<>();
	}

	static final class Product {
		String productId;
		String descriptionEn;
		String descriptionEl;
		String uri;
		Double maxTopUpAmount;
		String bundleId; // what activating the product, or the top-up it asks for, gives
	}

	static final class SpeedTest {
		long testId;
		String checkId;
		String gridId;
		String address;
		double latitude;
		double longitude;
		String technology;
		Instant created;
		Instant expires;
		boolean termsConsent;
		Instant planStart; // null until the first run starts
		final String[] runStatus = new String[3];
		final String[] runStart = new String[3];
		boolean cancelled;
	}

	/** One speed measurement of a measurement agent; the results are set when the agent submits them. */
	static final class Measurement {
		String uuid;
		String agentUuid;
		String openTestUuid; // null until the results came
		long rttMedianNs;
		long downloadBps;
		long uploadBps;
		String networkType;
		Double latitude;
		Double longitude;
		Instant time;
		String timezone;
	}

	static final class StrategyOffer {
		String offerId;
		String titleEn;
		String titleEl;
		String subTitleEn;
		String subTitleEl;
		String descriptionEn;
		String descriptionEl;
		boolean taken;
	}

	static final class Otp {
		String code;
		Instant expires;
		String purpose;
	}

	static final class Session {
		String msisdn;
		Instant expires;
	}

	static final class PaymentToken {
		String token;
		String msisdn;
		String transactionCode;
		Instant expires;
	}

	static final class Payment {
		String msisdn;
		String transactionCode;
		long amount; // euros
		String kind; // "topup", "scheduled", "paypal"
		String outcome;
		Instant at;
	}

	static final class Store {
		String id;
		String address;
		String area;
		String prefecture;
		String postCode;
		String phone;
		double latitude;
		double longitude;
	}

	/** A cell site: what speeds a technology reaches near it. */
	static final class Site {
		double latitude;
		double longitude;
		String technology;
		double download; // Mbps at the site
		double upload;
		double radiusKm;
	}

	State() {
		seed();
	}

	// ---------------------------------------------------------------- helpers

	static String encryptMsisdn(String msisdn) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MSISDN_KEY, "AES"));
			byte[] out = cipher.doFinal(msisdn.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : out) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A number as the network knows it: digits only, without the country code 30. */
	static String normalise(String msisdn) {
		if (msisdn == null) {
			return "";
		}
		String digits = msisdn.replaceAll("[^0-9]", "");
		if (digits.length() == 12 && digits.startsWith("30")) {
			digits = digits.substring(2);
		}
		if (digits.length() == 14 && digits.startsWith("0030")) {
			digits = digits.substring(4);
		}
		return digits;
	}

	String randomDigits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	String randomToken() {
		byte[] b = new byte[18];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		return sb.toString();
	}

	Subscriber byUsername(String username) {
		if (username == null) {
			return null;
		}
		for (Subscriber s : subscribers.values()) {
			if (s.username != null && s.username.equalsIgnoreCase(username.trim())) {
				return s;
			}
		}
		return null;
	}

	Subscriber byEncrypted(String encrypted) {
		if (encrypted == null) {
			return null;
		}
		for (Subscriber s : subscribers.values()) {
			if (s.encryptedMsisdn.equals(encrypted)) {
				return s;
			}
		}
		return null;
	}

	String openSession(Subscriber s) {
		String token = randomToken();
		Session session = new Session();
		session.msisdn = s.msisdn;
		session.expires = Instant.now().plus(SESSION_TTL);
		sessions.put(token, session);
		s.lastLogin = Instant.now();
		return token;
	}

	/** The subscriber of a live session; each use keeps the session alive. */
	Subscriber session(String token) {
		if (token == null) {
			return null;
		}
		Session session = sessions.get(token);
		if (session == null) {
			return null;
		}
		if (Instant.now().isAfter(session.expires)) {
			sessions.remove(token);
			return null;
		}
		session.expires = Instant.now().plus(SESSION_TTL);
		return subscribers.get(session.msisdn);
	}

	String issueOtp(String msisdn, String purpose) {
		Otp otp = new Otp();
		otp.code = randomDigits(6);
		otp.expires = Instant.now().plus(OTP_TTL);
		otp.purpose = purpose;
		otps.put(msisdn, otp);
		// Where a tester reads the code: here, Backend.lastOtp, or the start's action sms:MSISDN.
		System.out.println("backend stand-in: SMS from " + Backend.SMS_SENDER + " to " + msisdn + " with the code " + otp.code);
		return otp.code;
	}

	boolean otpMatches(String msisdn, String code) {
		Otp otp = otps.get(msisdn);
		return otp != null && code != null && Instant.now().isBefore(otp.expires) && otp.code.equals(code.trim());
	}

	/**
	 * Brings a line up to now: a bundle past its end renews when it is recurring and the balance
	 * pays for it, and lapses otherwise.
	 */
	void settle(Subscriber s) {
		Instant now = Instant.now();
		for (Active a : new ArrayList<>(s.active)) {
			if (now.isBefore(a.expires)) {
				continue;
			}
			Bundle b = catalogue.get(a.bundleId);
			if (b != null && b.recurring && s.balance >= b.price) {
				s.balance -= b.price;
				a.activated = a.expires;
				a.expires = a.expires.plus(Duration.ofDays(b.days));
				a.megaBytes = b.megaBytes;
				a.minutes = b.minutes;
				a.sms = b.sms;
				a.dataJumped = false;
				if (now.isAfter(a.expires)) {
					s.active.remove(a);
				}
			} else {
				s.active.remove(a);
			}
		}
		s.campaigns.removeIf(c -> now.isAfter(c.expires));
		s.topUpCampaigns.removeIf(c -> now.isAfter(c.expires));
	}

	Active activate(Subscriber s, Bundle b) {
		Active a = new Active();
		a.id = nextActiveId++;
		a.bundleId = b.id;
		a.name = b.titleEn;
		a.activated = Instant.now();
		a.expires = a.activated.plus(Duration.ofDays(b.days));
		a.megaBytes = b.megaBytes;
		a.minutes = b.minutes;
		a.sms = b.sms;
		s.active.add(a);
		return a;
	}

	Active activeOf(Subscriber s, String bundleId) {
		for (Active a : s.active) {
			if (a.bundleId.equals(bundleId)) {
				return a;
			}
		}
		return null;
	}

	/** The active bundle that offers a data jump not yet taken, if any. */
	Active dataJumpCandidate(Subscriber s) {
		for (Active a : s.active) {
			Bundle b = catalogue.get(a.bundleId);
			if (b != null && b.dataJumpAmount > 0 && !a.dataJumped) {
				return a;
			}
		}
		return null;
	}

	/**
	 * The euros of top-up a data jump asks of the line: those of its bundle that offers one (taken
	 * or not), else the least a bundle of the catalogue asks; null when none offers one.
	 */
	Long dataJumpAmount(Subscriber s) {
		for (Active a : s.active) {
			Bundle b = catalogue.get(a.bundleId);
			if (b != null && b.dataJumpAmount > 0) {
				return b.dataJumpAmount;
			}
		}
		Long least = null;
		for (Bundle b : catalogue.values()) {
			if (b.dataJumpAmount > 0 && (least == null || b.dataJumpAmount < least)) {
				least = b.dataJumpAmount;
			}
		}
		return least;
	}

	/**
	 * Credits a top-up. One that reaches the amount of a top-up offer gives its bundle, and one
	 * that reaches the amount of an open data jump takes it.
	 */
	void credit(Subscriber s, long cents) {
		s.balance += cents;
		Instant validity = Instant.now().plus(Duration.ofDays(180));
		if (s.balanceExpiry == null || s.balanceExpiry.isBefore(validity)) {
			s.balanceExpiry = validity;
		}
		for (Campaign c : new ArrayList<>(s.topUpCampaigns)) {
			for (Product p : c.products) {
				if (p.maxTopUpAmount != null && p.bundleId != null && cents >= p.maxTopUpAmount * 100) {
					activate(s, catalogue.get(p.bundleId));
					s.topUpCampaigns.remove(c);
					break;
				}
			}
		}
		Active a = dataJumpCandidate(s);
		if (a != null) {
			Bundle b = catalogue.get(a.bundleId);
			if (cents >= b.dataJumpAmount * 100) {
				a.megaBytes += b.dataJumpMegaBytes;
				a.dataJumped = true;
			}
		}
	}

	// ---------------------------------------------------------------- seed

	private Bundle bundle(String id, String group, String en, String el, long price, int days, int mb,
	                      int minutes, int sms, boolean recurring) {
		Bundle b = new Bundle();
		b.id = id;
		b.groupId = group;
		b.titleEn = en;
		b.titleEl = el;
		b.price = price;
		b.days = days;
		b.megaBytes = mb;
		b.minutes = minutes;
		b.sms = sms;
		b.recurring = recurring;
		catalogue.put(id, b);
		if (group != null) {
			for (Group g : groups) {
				if (g.id.equals(group)) {
					g.bundles.add(id);
				}
			}
		}
		return b;
	}

	private void group(String id, int order, String en, String el, String descEn, String descEl) {
		Group g = new Group();
		g.id = id;
		g.order = order;
		g.titleEn = en;
		g.titleEl = el;
		g.descriptionEn = descEn;
		g.descriptionEl = descEl;
		groups.add(g);
	}

	private Subscriber subscriber(String msisdn, String username, String password, String email, long balance) {
		Subscriber s = new Subscriber();
		s.msisdn = msisdn;
		s.encryptedMsisdn = encryptMsisdn(msisdn);
		s.username = username;
		s.password = password;
		s.email = email;
		s.balance = balance;
		s.balanceExpiry = started.plus(Duration.ofDays(120));
		s.commWind = true;
		s.noCommThirdParty = true;
		subscribers.put(msisdn, s);
		return s;
	}

	private void seed() {
		group("G-DATA", 1, "Internet", "Internet", "Data bundles for your mobile", "Πακέτα δεδομένων για το κινητό σου");
		group("G-TALK", 2, "Talk & SMS", "Ομιλία & SMS", "Minutes and SMS to every network", "Λεπτά και SMS προς όλα τα δίκτυα");
		group("G-COMBO", 3, "Combo", "Combo", "Data, minutes and SMS together", "Δεδομένα, λεπτά και SMS μαζί");

		Bundle data1 = bundle("B-DATA-1", "G-DATA", "Internet 1GB", "Internet 1GB", 300, 7, 1000, 0, 0, false);
		Bundle data3 = bundle("B-DATA-3", "G-DATA", "Internet 3GB", "Internet 3GB", 700, 30, 3000, 0, 0, true);
		data3.dataJumpAmount = 5;
		data3.dataJumpMegaBytes = 2000;
		data3.promoOffer = "B-TALK-100";
		bundle("B-DATA-10", "G-DATA", "Internet 10GB", "Internet 10GB", 1500, 30, 10000, 0, 0, true);
		bundle("B-TALK-100", "G-TALK", "Talk 100", "Ομιλία 100", 400, 30, 0, 100, 100, false);
		Bundle talk500 = bundle("B-TALK-500", "G-TALK", "Talk 500", "Ομιλία 500", 900, 30, 0, 500, 500, true);
		talk500.promoGroupOffer = "G-DATA";
		bundle("B-COMBO-S", "G-COMBO", "Combo S", "Combo S", 800, 30, 2000, 200, 200, true);
		Bundle comboL = bundle("B-COMBO-L", "G-COMBO", "Combo L", "Combo L", 1500, 30, 8000, 1000, 1000, true);
		comboL.bonusMegaBytes = 2000;
		comboL.bonusDays = 7;
		Bundle unfreeze = bundle("B-UNFREEZE", null, "Unfreeze 20GB", "Unfreeze 20GB", 500, 7, 20000, 0, 0, false);
		unfreeze.unfreeze = true;
		bundle("B-GIFT-2", null, "Personal offer 2GB", "Προσωπική προσφορά 2GB", 0, 7, 2000, 0, 0, false);
		bundle("B-GIFT-5", null, "Top-up offer 5GB", "Προσφορά ανανέωσης 5GB", 0, 7, 5000, 0, 0, false);
		unfreezeBundleId = unfreeze.id;
		unfreezeFrom = started.minus(DAY);
		unfreezeTo = started.plus(Duration.ofDays(2));

		// A line with an app account.
		Subscriber a = subscriber(Backend.MSISDN_A, Backend.USERNAME_A, Backend.PASSWORD_A, "maria@example.com", 1250);
		activate(a, data3);
		a.favourites.add("B-TALK-100");
		Campaign c = new Campaign();
		c.campaignId = "C-1001";
		c.expires = started.plus(Duration.ofDays(5));
		Product p = new Product();
		p.productId = "P-11";
		p.descriptionEn = "2GB free for 7 days";
		p.descriptionEl = "2GB δωρεάν για 7 ημέρες";
		p.bundleId = "B-GIFT-2";
		c.products.add(p);
		a.campaigns.add(c);
		Campaign t = new Campaign();
		t.campaignId = "T-2001";
		t.expires = started.plus(Duration.ofDays(10));
		Product tp = new Product();
		tp.productId = "P-91";
		tp.descriptionEn = "Top up 10 € and get 5GB";
		tp.descriptionEl = "Ανανέωσε με 10 € και πάρε 5GB";
		tp.maxTopUpAmount = 10.0;
		tp.bundleId = "B-GIFT-5";
		t.products.add(tp);
		a.topUpCampaigns.add(t);
		SpeedTest st = new SpeedTest();
		st.testId = 501;
		st.checkId = "CHK-501";
		st.gridId = "GR-ATH-0421";
		st.address = "Odos Proti 1, Athina";
		st.latitude = 37.9838;
		st.longitude = 23.7275;
		st.technology = "4G";
		st.created = started.minus(DAY);
		st.expires = started.plus(Duration.ofDays(10));
		a.speedTest = st;

		// A line without an app account: it signs in with a one-time code and is asked for an email.
		Subscriber b = subscriber(Backend.MSISDN_B, null, null, null, 300);
		b.commWind = false;
		StrategyOffer so = new StrategyOffer();
		so.offerId = "S-301";
		so.titleEn = "A second SIM for your home";
		so.titleEl = "Δεύτερη SIM για το σπίτι";
		so.subTitleEn = "Free delivery";
		so.subTitleEl = "Δωρεάν αποστολή";
		so.descriptionEn = "Order a second SIM and share your bundles.";
		so.descriptionEl = "Παράγγειλε δεύτερη SIM και μοιράσου τα πακέτα σου.";
		b.strategyOffer = so;

		scratchCards.put("1111222233334444", 500L);
		scratchCards.put("5555666677778888", 1000L);
		scratchCards.put("9999000011112222", 2000L);
		scratchCards.put("3333444455556666", 500L);
		scratchCards.put("7777888899990000", 1500L);

		store("S-1", "Stadiou 10", "Syntagma", "Attiki", "10564", "2100000001", 37.9780, 23.7330);
		store("S-2", "Tsimiski 40", "Kentro", "Thessaloniki", "54623", "2310000002", 40.6330, 22.9430);
		store("S-3", "Maizonos 5", "Kentro", "Achaia", "26221", "2610000003", 38.2466, 21.7346);
		store("S-4", "Dikaiosynis 8", "Kentro", "Irakleio", "71201", "2810000004", 35.3387, 25.1442);

		site(37.9838, 23.7275, "4G", 150, 50, 6);
		site(37.9838, 23.7275, "5G", 600, 90, 3);
		site(40.6401, 22.9444, "4G", 120, 40, 6);
		site(38.2466, 21.7346, "3G", 20, 5, 8);
	}

	private void store(String id, String address, String area, String prefecture, String postCode, String phone,
	                   double lat, double lon) {
		Store s = new Store();
		s.id = id;
		s.address = address;
		s.area = area;
		s.prefecture = prefecture;
		s.postCode = postCode;
		s.phone = phone;
		s.latitude = lat;
		s.longitude = lon;
		stores.add(s);
	}

	private void site(double lat, double lon, String tech, double down, double up, double radiusKm) {
		Site s = new Site();
		s.latitude = lat;
		s.longitude = lon;
		s.technology = tech;
		s.download = down;
		s.upload = up;
		s.radiusKm = radiusKm;
		sites.add(s);
	}

	static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		double r = 6371.0;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * r * Math.asin(Math.sqrt(h));
	}
}
