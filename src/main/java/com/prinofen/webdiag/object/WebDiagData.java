package com.prinofen.webdiag.object;

/**
 * Type of every data object read from the module's XML documents.
 */
public interface WebDiagData {
}
