// Stand-in of the Telink SIG-mesh SDK (not served): the decoded parameters of a status message a
// simulated node sends back.
package com.telink.ble.mesh.core.message;

public abstract class StatusMessage {
}
