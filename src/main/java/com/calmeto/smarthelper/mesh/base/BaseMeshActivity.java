/*
 * Gives the mesh screens toolbar helpers, a toast helper and a default event handler that logs the
 * event type. Subclasses call super.performed first and then handle the event. Both toolbar
 * helpers look up R.id.title_bar on each call and do nothing when the layout lacks it, so they
 * only take effect after setContentView.
 */
package com.calmeto.smarthelper.mesh.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calmeto.smarthelper.R;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.util.MeshLogger;

/**
 * Base of the mesh screens: the toolbar title_bar (title, back arrow), toasts, and the mesh
 * event listener the screens extend.
 */
public class BaseMeshActivity extends AppCompatActivity implements EventListener<String> {

    /**
     * Evaluated per instance, so it holds the subclass name, e.g. "KeyBindActivity".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Overloads Activity.setTitle(CharSequence); calls with a String argument resolve here and set
     * the toolbar instead.
     */
    public void setTitle(String title) {
        Toolbar toolbar = findViewById(R.id.title_bar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    protected void enableBackNav(boolean enable) {
        Toolbar toolbar = findViewById(R.id.title_bar);
        if (toolbar == null) {
            return;
        }
        if (enable) {
            toolbar.setNavigationIcon(R.mipmap.icon_back);
            // The back arrow closes the activity.
            toolbar.setNavigationOnClickListener(v -> finish());
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    public void toastMsg(String msg) {
        // Posted to the UI thread so it can be called from event callbacks on other threads.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void performed(Event<String> event) {
        MeshLogger.d(TAG + " event: " + event.getType());
    }
}
