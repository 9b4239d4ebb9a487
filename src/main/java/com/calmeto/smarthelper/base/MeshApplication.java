/*
 * Receives each mesh-service event through onEventHandle. It passes the event to at most one of
 * the four abstract hooks, the first type matched in the order checked, and then to every listener
 * registered under the event's type string. Listeners are kept per type in a map created in
 * onCreate. Adding, removing and looking up happen under the map's lock, while the listeners
 * themselves are called outside it.
 */
package com.calmeto.smarthelper.base;

import android.app.Application;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventHandler;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent;
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application that receives every event of the mesh service: it lets the subclass update its
 * model first (the four on* hooks), then hands the event to the listeners registered for its type.
 */
public abstract class MeshApplication extends Application implements EventHandler {

    /**
     * Keyed by event type. Each list is a CopyOnWriteArrayList, so dispatch can loop over a list
     * while other threads change it. The map is null until onCreate runs.
     */
    private Map<String, List<EventListener<String>>> mEventListeners;

    @Override
    public void onCreate() {
        super.onCreate();
        mEventListeners = new HashMap<>();
    }

    @Override
    public void onEventHandle(Event<String> event) {
        if (event instanceof NetworkInfoUpdateEvent) {
            // The subclass hook runs before dispatchEvent, so listeners see a model the hook has
            // already updated.
            onNetworkInfoUpdate((NetworkInfoUpdateEvent) event);
        } else if (event instanceof StatusNotificationEvent) {
            onStatusNotificationEvent((StatusNotificationEvent) event);
        } else if (event instanceof OnlineStatusEvent) {
            onOnlineStatusEvent((OnlineStatusEvent) event);
        } else if (event instanceof MeshEvent) {
            onMeshEvent((MeshEvent) event);
        }
        dispatchEvent(event);
    }

    protected abstract void onNetworkInfoUpdate(NetworkInfoUpdateEvent networkInfoUpdateEvent);

    protected abstract void onStatusNotificationEvent(StatusNotificationEvent statusNotificationEvent);

    protected abstract void onOnlineStatusEvent(OnlineStatusEvent onlineStatusEvent);

    protected abstract void onMeshEvent(MeshEvent meshEvent);

    /**
     * A listener added twice for one type is called once.
     */
    public void addEventListener(String eventType, EventListener<String> listener) {
        synchronized (mEventListeners) {
            List<EventListener<String>> listeners = mEventListeners.get(eventType);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                mEventListeners.put(eventType, listeners);
            }
            // contains compares with equals, so one listener is stored at most once per type.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removes the listener from every event type.
     */
    public void removeEventListener(EventListener<String> listener) {
        synchronized (mEventListeners) {
            for (List<EventListener<String>> listeners : mEventListeners.values()) {
                // Lists that end up empty stay in the map.
                listeners.remove(listener);
            }
        }
    }

    public void dispatchEvent(Event<String> event) {
        List<EventListener<String>> listeners;
        synchronized (mEventListeners) {
            // Only the lookup is locked. The loop below goes over the list's snapshot, so a
            // listener may remove itself inside performed without a
            // ConcurrentModificationException.
            listeners = mEventListeners.get(event.getType());
        }
        if (listeners == null) {
            return;
        }
        for (EventListener<String> listener : listeners) {
            // Listeners run on the thread that delivered the event, in the order they were added.
            listener.performed(event);
        }
    }
}
