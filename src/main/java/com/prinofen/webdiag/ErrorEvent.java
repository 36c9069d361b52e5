/*
 * Carries an error message key as its event source; listeners read the key with getSource().
 */
package com.prinofen.webdiag;

import java.util.EventObject;

public class ErrorEvent extends EventObject {
	public ErrorEvent(Object source) {
		super(source);
	}			
}
