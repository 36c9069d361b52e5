/*
 * Pairs a status code with an address string for one global data variable. Status is meant to be
 * one of the five constants but is stored unchecked, and the no-arg constructor leaves status 0
 * (NON_CONFIGURED) and address null.
 */
package com.prinofen.webdiag.object;

public class GlobalDataVariable implements WebDiagData {

  private int status;
  private String address;

  public final static int NON_CONFIGURED = 0;
  public final static int SUB_VARIABLE = 1;
  public final static int PUB_VARIABLE = 2;
  public final static int DEFAULT = 3;
  public final static int PUB_DEFAULT = 4;
  
  public GlobalDataVariable() {
    super();
  }

  public GlobalDataVariable(int status, String address) {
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
