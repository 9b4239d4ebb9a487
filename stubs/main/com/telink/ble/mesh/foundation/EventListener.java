// Stand-in of the Telink SIG-mesh SDK (not served): receives the events a listener registered for.
package com.telink.ble.mesh.foundation;

public interface EventListener<T> {
    void performed(Event<T> event);
}
