// Stand-in of the Telink SIG-mesh SDK (not served): an event with a sender and a type, passed from
// the simulated MeshService to the application's event handler and on to its listeners.
package com.telink.ble.mesh.foundation;

public class Event<T> {
    protected Object sender;
    protected T type;

    public Event(Object sender, T type) {
        this.sender = sender;
        this.type = type;
    }

    public Object getSender() {
        return sender;
    }

    public T getType() {
        return type;
    }
}
