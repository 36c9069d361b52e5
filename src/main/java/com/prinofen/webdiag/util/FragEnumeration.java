package com.prinofen.webdiag.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that implements Enumeration (sub part of an existing Vector).
 *
 */

public class FragEnumeration implements Enumeration
{
	private Vector v;
	private int begin;
	private int length;
	private int index;
	
	public FragEnumeration(Vector v, int begin, int length) {
		this.v = v;
		this.begin = begin;
		this.length = length;
		index = begin;
	}

	public boolean hasMoreElements() {
		// Iteration stops at begin+length or at the end of the Vector, whichever comes first, so a
		// length that runs past the Vector's size is cut short and a begin past it gives nothing.
		return ((index<(length+begin))&&(index<v.size()));
	}
	
	
	public Object nextElement() {
		Object object = null;
		try {
		    object = v.elementAt(index++);
		}
		catch (ArrayIndexOutOfBoundsException e) {
              		// Past the end, elementAt throws an index exception; it is turned into the
              		// exception type the Enumeration contract names.
              		throw new NoSuchElementException("FragEnumeration");
		}
		return object;
	}
	
}
