/*
 * Declares a public class without members, so an instance carries no data beyond its identity.
 */
package com.selrivia.datalibrary;

public class ProtocolInfo {
}
