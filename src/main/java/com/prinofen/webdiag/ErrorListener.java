package com.prinofen.webdiag;

/**
 * Receives the errors of the DataManager; the event's source is the error resource key.
 */
public interface ErrorListener
{
	/**
	 * The tests see error.xmlFormatException and error.serverNotRespond, both keys of the string
	 * bundles.
	 */
	public void errorOccured(ErrorEvent e);
}
