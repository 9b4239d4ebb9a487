/*
 * Locates a value by register area, segment and index; compare tests all three for equality.
 */
package com.calmeto.dev.core;

import com.calmeto.wifi.misc.Misc;

public class Position {
	public DevProtocol.RegsArea area;
	public int segment;
	public int indx = 0;
	
	public Position() {
	}
	
	public Position(final DevProtocol.RegsArea area, final int segment, final int indx) {
		this.area = area;
		this.segment = segment;
		this.indx = indx;
	}
	
	/**
	 * Compares area by reference, which holds for enum constants, and src must not be null; equals
	 * and hashCode are not overridden, so Positions used as map keys match only by identity.
	 */
	public boolean compare(final Position src) {
		return (area == src.area) && (segment == src.segment) && (indx == src.indx);
	}
	
	@Override
	public String toString() {
		return Misc.obj2json(this);
	}
}
