package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

public class NetworkUtils

{
    public static String decodeBase64(String str) {

        try {
            return new String(Base64.decode(str, Base64.DEFAULT), ActivityLauncher.decodeText("")) ;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }




    public static boolean isNetworkConnected(Context context) {
        Object service = context.getSystemService(ParticleSystem.xorDecode(""));
        if (service != null) {
            ConnectivityManager activeNetwork = (ConnectivityManager) service;
            if (activeNetwork == null) {
                return false;
            }
            NetworkInfo networkInfo = activeNetwork.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;

    }
}
