/*
 * Stand-in for the Adobe AIR runtime's entry activity. The real one starts the AIR runtime and the
 * app's ActionScript; this one only makes itself the activity that AndroidActivityWrapper hands out.
 */
package air.com.adobe.appentry;

import android.app.Activity;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper;

public class AppEntry extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(this);
    }
}
