// Stand-in for the game's server (http://game-server.example), which is not rebuilt. A plain HTTP
// server (the JDK's com.sun.net.httpserver) on a free loopback port that keeps its data in memory and
// answers what social/NetRwData sends, worked out from that client alone: form-urlencoded POSTs in,
// a JSON array of objects whose values are strings out.
//   /www/pushUser/addpro.jsp   registration: [{"user_id":"<n>"}], n from 1001 in order of first
//                              registration, the same again for the same appid + emailaddr
//   /www/user/getUserInfo.jsp  type giftbox|giftbox_all: the user's gifts not yet accepted
//   /www/user/setUserInfo.jsp  type giftbox|giftbox_all + seq: [{"result":"ok"}] once, and the gift is
//                              gone; [{"result":"no"}] for a seq the user does not hold.
//                              type gift_update: a new gift for the user (giftkind, giftcnt, eventtype,
//                              giftetc as its sender id)
//   anything else (the notice board)  []
// The gifts file (one gift a line, '#' starts a comment):
//   user_id event_type gift_type gift_param gift_value [send_id]
// Gifts get seq 1, 2, ... in the order they arrive.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	static HttpServer							server;
	static final Map<String, Integer>			users	= new HashMap<>();		// appid + emailaddr -> user_id
	static final List<Map<String, String>>		gifts	= new ArrayList<>();	// held gifts, each with its "user"
	static int									lastSeq;

	/** Starts afresh on a free loopback port with the gifts of the file (null: none) and points the
	 *  client at it (System property bpanim.server); returns that address. */
	public static synchronized String Start(String giftFile) throws IOException {
		users.clear();
		gifts.clear();
		lastSeq = 0;
		if(giftFile != null)
			for(String line : Files.readAllLines(Paths.get(giftFile))) {
				String[] a = line.replaceAll("#.*", "").trim().split("\\s+");
				if(a.length >= 5)
					AddGift(a[0], a[1], a[2], a[3], a[4], a.length > 5 ? a[5] : "");
			}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", GameServer::Answer);
		server.start();
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("bpanim.server", address);
		return address;
	}

	/** Stops answering; the client's requests then fail as with an unreachable server. */
	public static synchronized void Stop() {
		if(server != null)
			server.stop(0);
		server = null;
	}

	public static synchronized void AddGift(String user, String eventType, String type, String param, String value, String sendId) {
		Map<String, String> g = new LinkedHashMap<>();
		g.put("seq", "" + (++lastSeq));
		g.put("event_type", eventType);
		g.put("gift_type", type);
		g.put("gift_param", param);
		g.put("gift_value", value);
		g.put("send_id", sendId);
		g.put("user", user);
		gifts.add(g);
	}

	static void Answer(HttpExchange ex) throws IOException {
		Map<String, String> in = new HashMap<>();
		for(String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).split("&"))
			if(kv.contains("="))
				in.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), StandardCharsets.ISO_8859_1),
						URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.ISO_8859_1));
		byte[] out = Reply(ex.getRequestURI().getPath(), in).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		try(OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	static synchronized String Reply(String path, Map<String, String> in) {
		String user = in.getOrDefault("userid", ""), type = in.getOrDefault("type", "");
		switch(path) {
		case "/www/pushUser/addpro.jsp":
			Integer id = users.computeIfAbsent(in.get("appid") + "/" + in.get("emailaddr"), k -> 1001 + users.size());
			return "[{\"user_id\":\"" + id + "\"}]";
		case "/www/user/getUserInfo.jsp":
			StringBuilder list = new StringBuilder();
			for(Map<String, String> g : gifts)
				if(g.get("user").equals(user))
					list.append(list.length() > 0 ? "," : "").append(Json(g));
			return "[" + list + "]";
		case "/www/user/setUserInfo.jsp":
			if(type.equals("gift_update")) {
				AddGift(user, in.get("eventtype"), in.get("giftkind"), "0", in.get("giftcnt"), in.get("giftetc"));
				return "[{\"result\":\"ok\"}]";
			}
			boolean held = gifts.removeIf(g -> g.get("user").equals(user) && g.get("seq").equals(in.get("seq")));
			return "[{\"result\":\"" + (held ? "ok" : "no") + "\"}]";
		}
		return "[]";
	}

	static String Json(Map<String, String> g) {
		StringBuilder s = new StringBuilder();
		for(Map.Entry<String, String> e : g.entrySet())
			if(!e.getKey().equals("user"))
				s.append(s.length() > 0 ? "," : "{").append('"').append(e.getKey()).append("\":\"")
					.append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		return s + "}";
	}
}
