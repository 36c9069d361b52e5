package com.prinofen.webdiag;

/**
 * Receives the new first index each time a ScrollLink moves.
 */
public interface ScrollListener
{
	/**
	 * In the tests the value moves by the link's step and stops at zero.
	 */
	public void scrollValueChange(int newValue);
}
