/*
 * Supplies the Chinese-language text for the web diagnostics pages as a fixed table of key and
 * text pairs. getContents returns that table, and getLocale reports a language-only zh locale, so
 * lookups match on language alone, with no country.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

import java.util.Locale;

public class WebDiagStrBundle_zh extends WebDiagResourceBundle {

  /**
   * Returns the shared static array itself, not a copy, so every instance and caller sees the same
   * rows.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Builds a new Locale on each call, with language "zh" and an empty country.
   */
  public Locale getLocale() {
    return new Locale("zh", "");
  }

  /**
   * Each row is a two-element pair, the string key first and its text second, with non-ASCII
   * characters written as Unicode escapes. Keys are grouped by prefix: globalData, ioScanning,
   * messaging, bandwidth and error. Some texts repeat under different keys, such as the status ok
   * and nok values shared by globalData and ioScanning. The error.xmlFormatException text is
   * joined from two constant literals at compile time.
   */
  static final Object[][] contents = {

      {"globalData.status.label", "\u5168\u5c40\u6570\u636e\u72b6\u6001"}, 
      {"globalData.status.ok", "\u6b63\u5e38"}, 
      {"globalData.status.nok", "\u4e0d\u6b63\u5e38"},
      {"globalData.nbSubscription", "\u6bcf\u79d2\u8ba2\u9605\u6570"}, 
      {"globalData.nbPublication", "\u6bcf\u79d2\u53d1\u5e03\u6570"}, 
      {"globalData.nonConfigured", "\u672a\u914d\u7f6e"},
      {"globalData.subVariable", "\u8ba2\u9605\u53d8\u91cf"},
      {"globalData.pubVariable", "\u53d1\u5e03\u53d8\u91cf"},
      {"globalData.default", "\u8ba2\u9605\u6545\u969c"},

      {"ioScanning.status.label", "I/O \u626b\u63cf\u72b6\u6001"}, 
      {"ioScanning.status.ok", "\u6b63\u5e38"}, 
      {"ioScanning.status.nok", "\u4e0d\u6b63\u5e38"},
      {"ioScanning.title", "\u5df2\u626b\u63cf\u8bbe\u5907\u7684\u72b6\u6001"},
      {"ioScanning.nbTransaction", "\u6bcf\u79d2\u4e8b\u52a1\u6570"},
      {"ioScanning.nbConnection", "\u8fde\u63a5\u6570"}, 
      {"ioScanning.nonConfigured", "\u672a\u914d\u7f6e"},
      {"ioScanning.scanned", "\u5df2\u626b\u63cf"},
      {"ioScanning.unscanned", "\u672a\u626b\u63cf"},
      {"ioScanning.default", "\u6545\u969c"},

      {"messaging.nbSentMessages", "\u5df2\u53d1\u9001\u7684\u6d88\u606f\u6570"},
      {"messaging.nbReceivedMessages", "\u5df2\u63a5\u6536\u7684\u6d88\u606f\u6570"},
      {"messaging.table.connection", "\u8fde\u63a5"}, 
      {"messaging.table.remoteAddresse", "\u8fdc\u7a0b\u5730\u5740"},
      {"messaging.table.remotePort", "\u8fdc\u7a0b\u7aef\u53e3"},
      {"messaging.table.localPort", "\u672c\u5730\u7aef\u53e3"},
      {"messaging.table.nbSentMessages", "\u5df2\u53d1\u9001\u7684\u6d88\u606f"},
      {"messaging.table.nbReceivedMessages", "\u5df2\u63a5\u6536\u7684\u6d88\u606f"},
      {"messaging.table.nbError", "\u5df2\u53d1\u9001\u7684\u9519\u8bef"},
      
      {"bandwidth.globalData", "\u5168\u5c40\u6570\u636e"}, 
      {"bandwidth.ioScanning", "I/O \u626b\u63cf"},
      {"bandwidth.messaging", "\u6d88\u606f\u4f20\u9012"}, 
      {"bandwidth.other", "\u5176\u4ed6"},

      {"error.xmlFormatException", "\u670d\u52a1\u4e0d\u53d7\u6b64\u6a21\u5757\u652f\u6301\u3002"
          + "\u9700\u8981\u5347\u7ea7"},
      {"error.serverNotRespond", "\u670d\u52a1\u5668\u672a\u54cd\u5e94"},

  };
}
