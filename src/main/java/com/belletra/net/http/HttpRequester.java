/*
 * GET and POST both open an HttpURLConnection with HttpUtil's timeouts and end in read, which
 * checks the status, collects the body as text in HttpUtil.DEFAULT_ENCODING and disconnects on
 * every path. GET adds the encoded parameters to the URL; POST writes them as a form body.
 */
package com.belletra.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/** Sends a request and returns the answer's body; an answer other than 2xx throws. */
public class HttpRequester {
	/** The URL already holds a query (?ver=), so the parameters follow with '&'. */
	public String requestByGet(String url, List<NameValuePair> params) throws IOException, HttpException {
		String query = HttpUtil.encodeParameters(params);
		// A null query leaves the URL as it is; for example, x?ver=2 with a=1 becomes x?ver=2&a=1.
		HttpURLConnection conn = open(query == null ? url : url + "&" + query);
		return read(conn);
	}

	public String requestByPost(String url, List<NameValuePair> params) throws IOException, HttpException {
		String body = HttpUtil.encodeParameters(params);
		HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		// Output must be enabled before getOutputStream, which starts the request.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + HttpUtil.DEFAULT_ENCODING);
		OutputStream out = conn.getOutputStream();
		try {
			// With no parameters, the POST goes out with an empty body.
			if (body != null) {
				out.write(body.getBytes(HttpUtil.DEFAULT_ENCODING));
			}
		} finally {
			out.close();
		}
		return read(conn);
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(HttpUtil.REQUEST_TIMEOUT);
		conn.setReadTimeout(HttpUtil.SO_TIMEOUT);
		return conn;
	}

	private String read(HttpURLConnection conn) throws IOException, HttpException {
		try {
			int code = conn.getResponseCode();
			// Only 200 to 299 pass: 204 is read, while 304 or 404 throws.
			if (code < 200 || code >= 300) {
				throw new HttpException("HTTP " + code + " from " + conn.getURL());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies the body in 4 KB chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString(HttpUtil.DEFAULT_ENCODING);
		} finally {
			// Runs after success and after any throw, releasing the connection.
			conn.disconnect();
		}
	}
}
