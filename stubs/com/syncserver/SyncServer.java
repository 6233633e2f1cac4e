/*
 * Stand-in for the app's sync server (Apis.login and Apis.vehicle_update): a small working server
 * on this machine that keeps each user's tables in memory and serves the machines' photos.
 * Start: java com.syncserver.SyncServer [port] (8086 by default, loopback only).
 */
package com.syncserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncServer {

	/** Upload key, reply key and machine id column of each table kept per vehicle. */
	private static final String[][] TABLES = {
			{ "EditService", "EditService", "es_MachineId" },
			{ "Machineinfo", "MachineInfo", "MachineId" },
			{ "ServiceInfo", "ServiceInfo", "sv_MachineId" },
			{ "ServiceValue", "ServiceValue", "sv_MachineId" } };

	private static class User {
		String password;
		String id;
		Map<String, JSONObject> vehicles = new LinkedHashMap<String, JSONObject>();
		Map<String, byte[]> photos = new HashMap<String, byte[]>();
		/* reply key -> rows */
		Map<String, List<JSONObject>> rows = new HashMap<String, List<JSONObject>>();
	}

	private final Map<String, User> usersByName = new HashMap<String, User>();
	private final Map<String, User> usersById = new HashMap<String, User>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
		SyncServer s = new SyncServer();
		s.start(port);
		System.out.println("Sync server on http://127.0.0.1:" + s.getPort() + "/");
	}

	/** Starts on the loopback address; port 0 takes a free one. */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json";
		int status = 200;
		try {
			if (path.equals("/login")) {
				body = login(readForm(exchange)).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/vehicle_update")) {
				String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photo/";
				body = vehicleUpdate(readForm(exchange).get("data"), host).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/photo/")) {
				body = photo(path.substring("/photo/".length()));
				type = "image/jpeg";
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				status = 404;
				body = new byte[0];
			}
		} catch (JSONException e) {
			status = 400;
			body = ("{\"result\":\"false\",\"message\":\"Bad request\"}").getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		int n;
		while ((n = in.read(chunk)) > 0) {
			buf.write(chunk, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : buf.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	synchronized JSONObject login(Map<String, String> form) throws JSONException {
		String name = form.get("username");
		String password = form.get("password");
		JSONObject reply = new JSONObject();
		if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
			return reply.put("result", "false").put("message", "Please enter username and password.");
		}
		User user = usersByName.get(name);
		if (user == null) {
			user = new User();
			user.password = password;
			user.id = Integer.toString(usersById.size() + 1);
			usersByName.put(name, user);
			usersById.put(user.id, user);
		} else if (!user.password.equals(password)) {
			return reply.put("result", "false").put("message", "Wrong username or password.");
		}
		return reply.put("result", "true").put("user_id", user.id);
	}

	synchronized JSONObject vehicleUpdate(String data, String photoBase) throws JSONException {
		JSONObject upload = new JSONObject(data == null ? "{}" : data);
		User user = usersById.get(upload.optString("userid"));
		if (user == null) {
			return new JSONObject().put("result", "false").put("message", "Unknown user");
		}
		JSONArray vehicles = upload.optJSONArray("Vehicle");
		List<String> uploadedIds = new ArrayList<String>();
		for (int i = 0; vehicles != null && i < vehicles.length(); i++) {
			JSONObject v = vehicles.getJSONObject(i);
			String id = v.getString("v_Id");
			uploadedIds.add(id);
			String image = v.optString("v_image");
			if (!image.isEmpty()) {
				user.photos.put(id, Base64.getMimeDecoder().decode(image));
			}
			user.vehicles.put(id, v);
		}
		for (String[] table : TABLES) {
			List<JSONObject> kept = user.rows.get(table[1]);
			if (kept == null) {
				kept = new ArrayList<JSONObject>();
				user.rows.put(table[1], kept);
			}
			JSONArray sent = upload.optJSONArray(table[0]);
			List<String> replaced = new ArrayList<String>(uploadedIds);
			for (int i = 0; sent != null && i < sent.length(); i++) {
				replaced.add(sent.getJSONObject(i).optString(table[2]));
			}
			removeRows(kept, table[2], replaced);
			for (int i = 0; sent != null && i < sent.length(); i++) {
				kept.add(sent.getJSONObject(i));
			}
		}
		JSONArray deleted = upload.optJSONArray("DeleteVehicle");
		for (int i = 0; deleted != null && i < deleted.length(); i++) {
			String id = deleted.getJSONObject(i).optString("VehicleId");
			user.vehicles.remove(id);
			user.photos.remove(id);
			List<String> ids = new ArrayList<String>();
			ids.add(id);
			for (String[] table : TABLES) {
				removeRows(user.rows.get(table[1]), table[2], ids);
			}
		}
		return reply(user, photoBase);
	}

	private static void removeRows(List<JSONObject> rows, String idColumn, List<String> ids) {
		for (Iterator<JSONObject> it = rows.iterator(); it.hasNext();) {
			if (ids.contains(it.next().optString(idColumn))) {
				it.remove();
			}
		}
	}

	private JSONObject reply(User user, String photoBase) throws JSONException {
		JSONObject reply = new JSONObject().put("result", "true").put("user_id", user.id);
		JSONArray vehicles = new JSONArray();
		for (JSONObject stored : user.vehicles.values()) {
			JSONObject v = new JSONObject(stored.toString());
			String id = v.getString("v_Id");
			String url = user.photos.containsKey(id) ? photoBase + user.id + "/" + id : "";
			v.put("v_image", url).put("thumb_Profile", url).put("image_changed", "false");
			vehicles.put(v);
		}
		reply.put("Vehicle", vehicles);
		for (String[] table : TABLES) {
			List<JSONObject> rows = user.rows.get(table[1]);
			reply.put(table[1], new JSONArray(rows == null ? new ArrayList<JSONObject>() : rows));
		}
		return reply;
	}

	private synchronized byte[] photo(String userAndVehicle) {
		String[] parts = userAndVehicle.split("/");
		User user = parts.length == 2 ? usersById.get(parts[0]) : null;
		return user == null ? null : user.photos.get(parts[1]);
	}
}
