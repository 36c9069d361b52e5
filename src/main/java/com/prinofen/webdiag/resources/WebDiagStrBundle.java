/*
 * Supplies the base table of key and text pairs for the diagnostic pages: the global data, I/O
 * scanning, messaging and bandwidth labels, plus the two error keys that failed polls report. The
 * test with language "de" gets these French texts, so this is the bundle a language without its
 * own bundle falls back to. WebDiagStrings looks keys up here. A key found neither here nor in the
 * language's bundle comes back from WebDiagStrings wrapped in angle brackets.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

/**
 * French strings for the diagnostic pages: the base bundle, used for every language that has no
 * bundle of its own.
 */
public class WebDiagStrBundle extends WebDiagResourceBundle {

  /**
   * Hands ListResourceBundle the shared static array itself, not a copy, and the bundle builds its
   * key lookup from it.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {

      {"globalData.status.label", "Etat des donn\u00e9es globales"},
      {"globalData.status.ok", "OK"},
      {"globalData.status.nok", "Non OK"},
      {"globalData.nbSubscription", "Souscriptions par seconde"},
      {"globalData.nbPublication", "Publications par seconde"},
      {"globalData.nonConfigured", "Non configur\u00e9e"},
      {"globalData.subVariable", "Souscrite"},
      {"globalData.pubVariable", "Publi\u00e9e"},
      {"globalData.default", "D\u00e9faut"},

      {"ioScanning.status.label", "Etat de la scrutation d'E/S"},
      {"ioScanning.status.ok", "OK"},
      {"ioScanning.status.nok", "Non OK"},
      {"ioScanning.title", "Etat des \u00e9quipements scrut\u00e9s"},
      {"ioScanning.nbTransaction", "Transactions par seconde"},
      {"ioScanning.nbConnection", "Connexions"},
      {"ioScanning.nonConfigured", "Non configur\u00e9"},
      {"ioScanning.scanned", "Scrut\u00e9"},
      {"ioScanning.unscanned", "Non scrut\u00e9"},
      {"ioScanning.default", "D\u00e9faut"},

      {"messaging.nbSentMessages", "Messages envoy\u00e9s"},
      {"messaging.nbReceivedMessages", "Messages re\u00e7us"},
      {"messaging.table.connection", "Cnx"},
      {"messaging.table.remoteAddresse", "Adresse distante"},
      {"messaging.table.remotePort", "Port distant"},
      {"messaging.table.localPort", "Port local"},
      {"messaging.table.nbSentMessages", "Envoy\u00e9s"},
      {"messaging.table.nbReceivedMessages", "Re\u00e7us"},
      {"messaging.table.nbError", "Erreurs"},

      {"bandwidth.globalData", "Donn\u00e9es globales"},
      {"bandwidth.ioScanning", "Scrutation d'E/S"},
      {"bandwidth.messaging", "Messagerie"},
      {"bandwidth.other", "Autres"},

      {"error.xmlFormatException", "Service non support\u00e9 par ce module. "
          + "Mise \u00e0 jour n\u00e9cessaire"},
      {"error.serverNotRespond", "Le serveur ne r\u00e9pond pas"},

  };
}
