/*
 * Holds three bandwidth shares as plain ints and derives a fourth, the remainder up to 100, from
 * them on demand. Values are set one at a time or together through setData, and nothing checks
 * their range.
 */
package com.prinofen.webdiag.object;

public class Bandwidth implements WebDiagData {

  private int globalDataBandwidth;
  private int ioScanningBandwidth;
  private int messagingBandwidth;

  public Bandwidth() {
    super();
  }

  public Bandwidth(int globalDataBandwidth, int ioScanningBandwidth, int messagingBandwidth) {
    super();
    this.globalDataBandwidth = globalDataBandwidth;
    this.ioScanningBandwidth = ioScanningBandwidth;
    this.messagingBandwidth = messagingBandwidth;
  }

  public void setGlobalDataBandwidth(int newGlobalDataBandwidth) {
    globalDataBandwidth = newGlobalDataBandwidth;
  }

  public int getGlobalDataBandwidth() {
    return globalDataBandwidth;
  }

  public void setIoScanningBandwidth(int newIoScanningBandwidth) {
    ioScanningBandwidth = newIoScanningBandwidth;
  }

  public int getIoScanningBandwidth() {
    return ioScanningBandwidth;
  }

  public void setMessagingBandwidth(int newMessagingBandwidth) {
    messagingBandwidth = newMessagingBandwidth;
  }

  public int getMessagingBandwidth() {
    return messagingBandwidth;
  }

  /**
   * Goes through the three single setters, so any logic later added to them also applies here.
   */
  public void setData(int newGlobalDataBandwidth, int newIoScanningBandwidth,
      int newMessagingBandwidth) {
    setGlobalDataBandwidth(newGlobalDataBandwidth);
    setIoScanningBandwidth(newIoScanningBandwidth);
    setMessagingBandwidth(newMessagingBandwidth);
  }

  /**
   * Computed fresh from the current fields on every call and never stored: with 30, 20 and 10 it
   * returns 40, and if the three sum past 100 the result is negative.
   */
  public int getOther() {
    return 100 - globalDataBandwidth - ioScanningBandwidth - messagingBandwidth;
  }
}
