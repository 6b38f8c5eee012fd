/*
 * Wraps android.util.Log so debug and warning lines are tagged with the caller's simple class name
 * and written only while logEnabled is true.
 */
package unnamed;

import android.util.Log;

import com.renvanex.androidtoken.api.ApiConfig;

public class AppLogger {
    /**
     * Read once from ApiConfig.LOG_DEBUG when the class loads; it is public, so it can be changed
     * at run time.
     */
    public static boolean logEnabled = ApiConfig.LOG_DEBUG;
    public static String LOG_TAG = "com.renvanex.token";

    public static void debug(Class clazz,String info){
        if(logEnabled){
            Log.d(clazz.getSimpleName(),info);
        }
    }

    public static void warn(Class clazz,String info){
        if(logEnabled){
           Log.w(clazz.getSimpleName(),info);
        }
    }
}
