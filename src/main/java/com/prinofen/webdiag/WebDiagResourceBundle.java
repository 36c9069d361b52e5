package com.prinofen.webdiag;

import java.util.ListResourceBundle;

/**
 * Base class of the localised string bundles read by WebDiagStrings.
 */
public abstract class WebDiagResourceBundle extends ListResourceBundle
{
}
