/*
 * Receives AppsFlyer attribution callbacks for the application and writes app-open attribution
 * data and attribution failures to the debug log. Conversion data callbacks, whether they succeed
 * or fail, are accepted and ignored.
 */
package unnamed;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import night.MyApplication;

public class AttributionListener implements AppsFlyerConversionListener {
    public final MyApplication application;

    public AttributionListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        // Logs one line per entry, made of text from TextDecoder, the key, more decoded text and
        // then the value. An empty map logs nothing.
        for (String key : attributionData.keySet()) {
            Log.d(TextDecoder.decodeText(""), new StringBuilder().insert(0, TextDecoder.decodeText("")).append(key).append(TextDecoder.decodeText("")).append(attributionData.get(key)).toString());
        }
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d(TextDecoder.decodeText(""), new StringBuilder().insert(0, TextDecoder.decodeText("")).append(error).toString());
    }
}
