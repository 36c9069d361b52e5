/*
 * Starts a BandwidthApplet through init only, with an optional language parameter, and reads one
 * string from its WebDiagStrings to see which bundle was chosen. A WebDiagStrings built directly
 * also checks what an unknown key gives.
 */
package com.prinofen.webdiag;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/**
 * The strings an applet loads for its Language parameter.
 */
public class WebDiagStringsTest
{
	/**
	 * Captured once at class load, so a test's change to the default locale is undone after it.
	 */
	private static final Locale DEFAULT = Locale.getDefault();

	@After
	public void restoreLocale()
	{
		Locale.setDefault(DEFAULT);
	}

	private static String serverNotRespond(String language) throws Exception
	{
		// An empty document is enough because only init runs and no poll reads it.
		AppletHost host = new AppletHost("");
		try
		{
			// A null language leaves the parameter unset.
			if(language != null) host.parameters.put(WebDiagApplet.LANGUAGE_PARAMETER, language);
			BandwidthApplet applet = new BandwidthApplet();
			applet.setStub(host);
			applet.init();
			return applet.webdiag.getString("error.serverNotRespond");
		}
		finally
		{
			host.close();
		}
	}

	@Test
	public void chineseForZhAndFrenchForEveryOtherLanguage() throws Exception
	{
		Locale.setDefault(Locale.ENGLISH);
		assertEquals("Le serveur ne r\u00e9pond pas", serverNotRespond(null));
		assertEquals("Le serveur ne r\u00e9pond pas", serverNotRespond("fr"));
		assertEquals("\u670d\u52a1\u5668\u672a\u54cd\u5e94", serverNotRespond("zh"));
		// A language without a bundle gets the base bundle, not the bundle of the JVM's language
		Locale.setDefault(Locale.CHINESE);
		// With the JVM default set to Chinese, "de" still gets the French text.
		assertEquals("Le serveur ne r\u00e9pond pas", serverNotRespond("de"));
	}

	@Test
	public void aMissingKeyComesBackInAngleBrackets()
	{
		// Built from the base bundle's class name and language fr.
		WebDiagStrings strings = new WebDiagStrings("com.prinofen.webdiag.resources.WebDiagStrBundle", "fr");
		assertEquals("<no.such.key>", strings.getString("no.such.key"));
		assertEquals("<no.such.key>", strings.getFormattedString("no.such.key", new Object[0]));
	}
}
