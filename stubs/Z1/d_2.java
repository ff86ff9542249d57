/*
 * Stand-in for the Flutter engine's activity, without an engine or Dart. When created it calls
 * configureChannels(), the one place where the app registers its method channels; channels keeps
 * them by name, so that whoever plays the Dart side can send calls on them.
 */
package Z1;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import k2.p;

public class d_2 extends Activity {
    public final Map<String, p> channels = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureChannels();
    }

    public void configureChannels() {
    }
}
