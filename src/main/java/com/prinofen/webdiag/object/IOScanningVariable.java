/*
 * Holds one I/O entry: an address string and a status code expected to be NON_CONFIGURED, SCANNED,
 * UNSCANNED or DEFAULT. Neither the constructor nor the setter checks the code, and the no-arg
 * constructor leaves status 0 (NON_CONFIGURED) and address null.
 */
package com.prinofen.webdiag.object;

public class IOScanningVariable implements WebDiagData {

  private int status;
  private String address;

  public final static int NON_CONFIGURED = 0;
  public final static int SCANNED = 1;
  public final static int UNSCANNED = 2;
  public final static int DEFAULT = 3;

  public IOScanningVariable() {
    super();
  }

  public IOScanningVariable(int status, String address) {
    super();
    this.status = status;
    this.address = address;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int newStatus) {
    status = newStatus;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String newAddress) {
    address = newAddress;
  }

}
