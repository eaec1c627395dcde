/*
 * Background task that refreshes a root configuration and then applies it. When
 * Utils.isRootConfigExpired reports expiry, it downloads the configured URL, parses the body as
 * JSON, stores it through ConfigHandler.saveConfig and records the fetch time in seconds under
 * "configTs" in the "ColombiaDMPPref" preferences. ConfigHandler.applyConfig then runs whatever
 * the download outcome, except when the URL cannot be built. When the config has not expired, the
 * task only applies the stored config. Download and parse errors are swallowed.
 */
package app.dmp.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixvevel.colombia.dmp.android.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches the root config when it has expired and hands it to ConfigHandler
 */
public class ConfigFetchTask extends  AsyncTask<Void,Void,Void> {
    public Context context;
    /**
     * Set only inside doInBackground; stays null when the preference URL is malformed.
     */
    public URL configUrl;

    public ConfigFetchTask(Context context){
        this.context = context;
    }
    @Override
    public Void doInBackground(Void... params) {
        HttpURLConnection httpUrlConnection = null;
        if (Utils.isRootConfigExpired(context)) {
            try {
                configUrl = new URL(Utils.getRootConfigUrl(context));
            } catch (MalformedURLException e) {
            }
            // A malformed URL ends the task here, so applyConfig is skipped on this path only.
            if (null == configUrl) {
                return null;
            }
            try {
                httpUrlConnection = (HttpURLConnection) configUrl.openConnection();
                // Ten-second connect and read limits bound how long the background thread can
                // block.
                httpUrlConnection.setConnectTimeout(10000);
                httpUrlConnection.setReadTimeout(10000);
                // The SDK tag is appended straight after the system http.agent value, with no
                // separator.
                httpUrlConnection.setRequestProperty("User-Agent",System.getProperty("http.agent") + "dmp-aos-dmp:2.3.0");
                httpUrlConnection.setUseCaches(false);
                httpUrlConnection.setDoInput(true);
                httpUrlConnection.connect();

                InputStream inputStream = httpUrlConnection.getInputStream();
                StringBuilder sb = new StringBuilder();
                String inputStr;
                // Each line is re-joined with "\n", so any non-empty body ends in a newline and
                // only an empty body gives an empty string.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                while ((inputStr = reader.readLine()) != null) {
                    sb.append(inputStr);
                    sb.append("\n");
                }
                inputStream.close();
                if (TextUtils.isEmpty(sb.toString())) {
                    // an empty response only refreshes the fetch time, the config is not applied
                    Utils.setPreferences(context, "ColombiaDMPPref", "configTs", System.currentTimeMillis() / 1000);
                    return null;
                }
                // A body that is not JSON throws here and jumps to the catch, so neither
                // saveConfig nor the "configTs" update happens.
                JSONObject jsonObject = new JSONObject(sb.toString());
                ConfigHandler.saveConfig(context, jsonObject);
                // Stamped after saving, in whole seconds: 1700000000123 ms becomes 1700000000.
                Utils.setPreferences(context, "ColombiaDMPPref", "configTs", System.currentTimeMillis() / 1000);
            } catch (Exception e) {
            } finally {
                try {
                    if (null != httpUrlConnection) {
                        // The input stream is fetched again only to close it; any error is
                        // ignored.
                        InputStream errorStream = httpUrlConnection.getInputStream();
                        if (null != errorStream) errorStream.close();
                    }
                } catch (Exception e) {
                }
                if (null != httpUrlConnection) {
                    httpUrlConnection.disconnect();
                }
            }
            // Applies whatever config is stored, new or old, after the connection has been
            // released.
            ConfigHandler.applyConfig(context);
        } else{
           ConfigHandler.applyConfig(context);
        }
        return null;
    }
}
