/*
 * Sends GET and POST requests through Apache HttpClient and records each outcome in a
 * caller-supplied FeedResponse instead of throwing. Each execute method builds the request and
 * hands it to HttpHelper.execute. On 200 or 201 it stores the body text with status code 1; any
 * other status goes to wrapHttpError, and network exceptions become negative codes. Body text
 * comes from one of the generateString overloads, and only the GET path asks for gzip.
 */
package com.library.managers;

import android.util.Log;

import com.library.helpers.FeedResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;

public class HttpManager {

	/**
	 * Handles every status other than 200 or 201 and never sets the success flag. A 408 is stored
	 * as -1003, the same code a connect timeout gets, so callers see both as one timeout case; any
	 * other status is stored as is, so 404 stays 404. The label passed to generateString only
	 * appears in its log line.
	 */
	private void wrapHttpError(HttpResponse httpResponse,
			FeedResponse feedResponse) {
		int statusCode = httpResponse.getStatusLine().getStatusCode();
		if (statusCode != HttpStatus.SC_REQUEST_TIMEOUT) {
			feedResponse.setStatusCode(statusCode);
		} else {
			feedResponse.setStatusCode(-1003);
		}
		feedResponse.setHttpResponse(httpResponse);
		// This reads the body through generateString(response, url), so a gzip-encoded error body
		// is decompressed here.
		feedResponse.setResonseString(httpResponse.getEntity() != null
				? generateString(httpResponse, "HTTP " + statusCode) : null);
	}

	/**
	 * Same as the three-argument form with no extra headers.
	 */
	public void executeGetRequest(String url, FeedResponse feedResponse) {
		executeGetRequest(url, null, feedResponse);
	}

	public void executePostRequest(String url, FeedResponse feedResponse,
			List<NameValuePair> entityList) {
		executePostRequest(url, null, feedResponse, entityList);
	}

	/**
	 * Reads the entity as lines in the platform default charset, wrapping the stream in
	 * GZIPInputStream when Content-Encoding is gzip in any letter case. Every line, the last
	 * included, is re-ended with \n, so a body a\r\nb becomes a\nb\n. The url is used only for
	 * logging. Returns null if reading or closing fails, even after the text was fully read.
	 */
	public String generateString(HttpResponse response, String url){
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = null;
		InputStream inputStream = null;

		try {
			inputStream = response.getEntity().getContent(); 
			Header contentEncodingHeader = response
					.getFirstHeader("Content-Encoding");
			if (contentEncodingHeader != null
					&& contentEncodingHeader.getValue().equalsIgnoreCase("gzip")) {
				inputStream = new GZIPInputStream(inputStream);
				Log.i("HttpManager", url + " Length is " + response.getEntity().getContentLength());
			} else {
				Log.i("HttpManager", "Without gZIP Url is " + url + " Length is " + response.getEntity().getContentLength());
			}
			
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(inputStreamReader);
			
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return sb.toString();
	}

	/**
	 * Returns null when there is no entity or getContent throws; Content-Encoding is not checked
	 * here.
	 */
	public String getStringFromHTTPResponse(HttpResponse response) {
		String responseString = null;
		try {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				responseString = generateString(entity.getContent());
			}
		} catch (IOException e) {
		}
		return responseString;
	}
	/**
	 * After trimming, only spaces are escaped, so " a b " becomes "a%20b". Each headerParams pair
	 * is added after the gzip Accept-Encoding header; a null name or value throws a
	 * NullPointerException, which none of the catch clauses handle.
	 */
	public void executeGetRequest(String url, List<NameValuePair> headerParams,
			FeedResponse feedResponse) {
		HttpEntity httpEntity = null;
		HttpGet get = null;
		try {
			url = url.trim().replace(" ", "%20");
			get = new HttpGet(url);
			get.addHeader("Accept-Encoding", "gzip");
			if (headerParams != null) {
				for (NameValuePair nameValuePair : headerParams) {
					get.addHeader(nameValuePair.getName().toString(),
							nameValuePair.getValue().toString());
				}
			}
			HttpResponse response = HttpHelper.execute(get);
			int statusCode = response.getStatusLine().getStatusCode();
			// Success stores status code 1, not the HTTP code. If the body cannot be read, a 201
			// still counts as success without a response string, while a 200 leaves the
			// FeedResponse unchanged, as does a success status with no entity.
			if (statusCode == HttpStatus.SC_OK
					|| statusCode == HttpStatus.SC_CREATED) {
					// Only this path sets httpEntity, so the finally block consumes the entity
					// only after a success status.
					httpEntity = response.getEntity();
					if (httpEntity!=null) {
						String resposneString = generateString(response, url);
						if (resposneString != null) {
							feedResponse.setSucessStatus(true);
							feedResponse.setResonseString(resposneString);
							feedResponse.setStatusCode(1);
							feedResponse.setHttpResponse(response);
						} else if (statusCode == HttpStatus.SC_CREATED) {
							feedResponse.setSucessStatus(true);
							feedResponse.setStatusCode(1);
							feedResponse.setHttpResponse(response);
						}
					  }
			} else {
				wrapHttpError(response, feedResponse);
			}
		} catch (UnknownHostException e) {
			// UnknownHostException, ClientProtocolException and ConnectTimeoutException all extend
			// IOException, so they must be caught before it to keep their own codes: -1002, -1005
			// and -1003, with -1004 for any other I/O failure.
			Log.e("FeedManager",
					"Unable to communicate to server.Is your network available?"
							+ "Sometimes android devices shows false netowrk status");
			feedResponse.setStatusCode(-1002);
		} catch (ClientProtocolException e) {
			if (e.getStackTrace() != null) {
				e.printStackTrace();
			}
			Log.e("FeedManager",
					"Unable to process request.Please check above logcat");
			feedResponse.setStatusCode(-1005);
		}  catch (ConnectTimeoutException e) {
			if (e.getStackTrace() != null) {
				e.printStackTrace();
			}
			Log.e("FeedManager", "Connection timeout for URL " + url
					+ " Please check your device network.");
			feedResponse.setStatusCode(-1003);
		}catch (IOException e) {
			if (e.getStackTrace() != null) {
				e.printStackTrace();
			}
			Log.e("FeedManager",
					"Unable to process request.Please check above logcat");
			feedResponse.setStatusCode(-1004);
		} finally {
			// Finishes the entity so the connection can be released; a failure here is ignored
			// because the result is already recorded.
			if (httpEntity != null) {
				try {
					httpEntity.consumeContent();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Same status handling and codes as the GET variant, except that no Accept-Encoding header is
	 * added and the headers and HttpPost are built before the try, so exceptions there reach the
	 * caller. A form body, UTF-8 and URL-encoded, is attached only when entityList has at least
	 * one pair.
	 */
	public void executePostRequest(String url, List<NameValuePair> headerParams,
			FeedResponse feedResponse, List<NameValuePair> entityList) {

		url = url.trim().replace(" ", "%20");
		HttpPost post = new HttpPost(url);
		if (headerParams != null) {
			for (NameValuePair nameValuePair : headerParams) {
				post.addHeader(nameValuePair.getName().toString(),
						nameValuePair.getValue().toString());
			}
		}
		HttpEntity httpEntity = null;
		try {
			if (entityList != null && entityList.size() > 0) {
				post.setEntity(new UrlEncodedFormEntity(entityList, "UTF-8"));
			}
			HttpResponse response = HttpHelper.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK
					|| statusCode == HttpStatus.SC_CREATED) {
				httpEntity = response.getEntity();
				if (httpEntity != null) {
					// Uses the stream overload, which reads the raw bytes without gzip handling.
					String resposneString = generateString(httpEntity.getContent());
					if (resposneString != null) {
						feedResponse.setSucessStatus(true);
						feedResponse.setResonseString(resposneString);
						feedResponse.setStatusCode(1);
						feedResponse.setHttpResponse(response);
					} else if (statusCode == HttpStatus.SC_CREATED) {
						feedResponse.setSucessStatus(true);
						feedResponse.setStatusCode(1);
						feedResponse.setHttpResponse(response);
					}
				}
			} else {
				wrapHttpError(response, feedResponse);
			}
		} catch (UnknownHostException e) {
			Log.e("FeedManager",
					"Unable to communicate to server.Is your network available?"
							+ "Sometimes android devices shows false netowrk status");
			feedResponse.setStatusCode(-1002);
		} catch (ClientProtocolException e) {
			if (e.getStackTrace() != null) {
				e.printStackTrace();
			}
			Log.e("FeedManager",
					"Unable to process request.Please check above logcat");
			feedResponse.setStatusCode(-1005);
		} catch (ConnectTimeoutException e) {
			if (e.getStackTrace() != null) {
				e.printStackTrace();
			}
			Log.e("FeedManager", "Connection timeout for URL " + url
					+ " Please check your device network.");
			feedResponse.setStatusCode(-1003);
		} catch (IOException e) {
			if (e.getStackTrace() != null) {
				e.printStackTrace();
			}
			Log.e("FeedManager",
					"Unable to process request.Please check above logcat");
			feedResponse.setStatusCode(-1004);
		} finally {
			if (httpEntity != null) {
				try {
					httpEntity.consumeContent();
				} catch (IOException e) {
				}
			}
		}
	}


	/**
	 * Reads lines in the platform default charset, ending each with \n, then closes the stream it
	 * was given. Returns null if reading or closing fails.
	 */
	public String generateString(InputStream stream) {
		InputStreamReader reader = new InputStreamReader(stream);
		BufferedReader bufferReader = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = bufferReader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return sb.toString();
	}
}
