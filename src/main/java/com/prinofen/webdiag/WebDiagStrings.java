/*
 * Loads a WebDiagResourceBundle for a locale and reads strings from it. A missing key returns the
 * key in angle brackets, and _notloaded is returned when no bundle is held.
 */
package com.prinofen.webdiag;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** 
 * Classe assurant un accès uniforme aux chaines localisées.
 *
*/

public class WebDiagStrings
{
  static public final String _notloaded = "<string webdiag not loaded>";
  private WebDiagResourceBundle _bundle;

  public WebDiagStrings (String bundlename, Locale locale)
  {
	_bundle = (WebDiagResourceBundle) ResourceBundle.getBundle(bundlename, locale);
        Locale bundleLocale = _bundle.getLocale();
        try {
			// getBundle can return a bundle of another locale, such as the base one when none
			// exists for "zh". The class named bundlename is then instantiated directly, and if
			// that fails the bundle from getBundle is kept.
			if (! bundleLocale.equals(locale))
			{
				// Locale demandé non trouvé, on force avec bundlename
				Class cl = Class.forName(bundlename);
				_bundle = (WebDiagResourceBundle) cl.newInstance();
			
			}
		} catch (ClassNotFoundException e) {
                } catch (IllegalAccessException e) {
                } catch (InstantiationException e) {}
  }

  public WebDiagStrings (String bundlename, String locale_str)
  {
     // Builds a language-only locale with an empty country.
     this(bundlename, new Locale(locale_str,""));
  }

  public ResourceBundle getStrings ()
  {
    return _bundle;
  }

  public String getString (String key)
  {
    try {
      return (_bundle != null) ? _bundle.getString(key) : _notloaded;
    } catch (MissingResourceException e) 
    {
        return new StringBuffer("<").append(key).append(">").toString();
    }
  }

  public String getFormattedString (String key, 
				    Object args[])
  {
 	try {
	    	// The arguments replace the {0}-style placeholders of the stored pattern.
	    	return (_bundle != null) ? 
	      		MessageFormat.format (_bundle.getString(key),
				            args)
	    	: _notloaded;
 	  	} catch (MissingResourceException e) {
        		return new StringBuffer("<").append(key).append(">").toString();
  	}
  }

 
}
