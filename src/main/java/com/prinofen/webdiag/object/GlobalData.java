/*
 * Collects a status code, two counters and an ordered list of GlobalDataVariable entries. Entries
 * are appended with addVariable and read back whole or as a FragEnumeration slice. Only
 * removeAllVariables clears them. The counters are set independently of the list, so
 * getNbVariables need not match them.
 */
package com.prinofen.webdiag.object;

import com.prinofen.webdiag.util.FragEnumeration;

import java.util.Enumeration;
import java.util.Vector;

public class GlobalData implements WebDiagData {

  private int status;
  private int nbSubscriptions;
  private int nbPublications;
  /**
   * Raw Vector, but the two addVariable overloads are the only way in, so it holds only
   * GlobalDataVariable objects, in insertion order.
   */
  private Vector variables = new Vector();

  /**
   * Intended values for status; the constructor and setStatus store any int without checking it
   * against these.
   */
  public final static int OK = 1;
  public final static int NOK = 0;

  public GlobalData() {
    super();
  }

  public GlobalData(int status, int nbSubscriptions, int nbPublications) {
    super();
    this.status = status;
    this.nbSubscriptions = nbSubscriptions;
    this.nbPublications = nbPublications;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int newStatus) {
    status = newStatus;
  }

  public int getNbSubscriptions() {
    return nbSubscriptions;
  }

  public void setNbSubscriptions(int newNbSubscriptions) {
    nbSubscriptions = newNbSubscriptions;
  }

  public int getNbPublications() {
    return nbPublications;
  }

  public void setNbPublications(int newNbPublications) {
    nbPublications = newNbPublications;
  }

  public void addVariable(int status, String address) {
    variables.addElement(new GlobalDataVariable(status, address));
  }

  public void addVariable(GlobalDataVariable variable) {
    variables.addElement(variable);
  }

  public void removeAllVariables() {
    variables.removeAllElements();
  }

  /**
   * Enumerates the vector itself, not a copy, so adding or clearing entries during a walk shows up
   * in it.
   */
  public Enumeration getVariables() {
    return variables.elements();
  }

  public Enumeration getVariables(int begin, int number) {
    return new FragEnumeration(variables, begin, number);
  }

  public int getNbVariables() {
    return variables.size();
  }

}
