package com.prinofen.webdiag.util;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/*
 * Button composed of 2 pike that can be used for the value selection or for
 * the scroll bar of the table
 */
public class UpDownButton extends Canvas {
  private int _patternSize;
  private boolean _isUp = false;
  private boolean _isInside = false;
  private transient Vector actionListeners;

  /**
   * Create a Canvas with 2 arrows in it.
   *
   * @param isUp boolean true for up arrow (↑)
   */
  public UpDownButton(int patternSize, boolean isUp) {
    _patternSize = patternSize;

    //Registering usefull event
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);

    _isUp = isUp;
  }

  /**
   * Method for processing MouseEvent
   */
  public void processMouseEvent(MouseEvent e) {
    switch (e.getID()) {
      case MouseEvent.MOUSE_RELEASED:
        // An action is fired only if the release happens while the pointer is still over the
        // button, so dragging off it cancels the click.
        if (_isInside) {
          fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
        }
        break;
      case MouseEvent.MOUSE_ENTERED:
        _isInside = true;
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        break;
      case MouseEvent.MOUSE_EXITED:
        _isInside = false;
        setCursor(java.awt.Cursor.getDefaultCursor());
        break;
    }
    // The superclass call still hands the event to any registered MouseListeners.
    super.processMouseEvent(e);
  }

  /**
   * To paint the button
   */
  public void paint(Graphics g) {
    Dimension d = getSize();
    g.drawRect(1, 1, d.width - 2, d.height - 2);

    // The arrows are centred horizontally; the pattern is patternSize wide and, with two arrows
    // stacked, patternSize tall.
    int x0 = (d.width - _patternSize) / 2;
    int y0;
    int way;
    // For an up arrow the base is at the bottom of the pattern and the lines rise (way 1); for a
    // down arrow the base is at the top and they fall (way -1).
    if (_isUp) {
      y0 = (d.height + _patternSize) / 2;
      way = 1;
    }
    else {
      y0 = (d.height - _patternSize) / 2;
      way = -1;
    }
    // First chevron: from the base to the tip half a pattern away and back, e.g. size 8, base y
    // 20, tip y 16.
    g.drawLine(x0, y0, x0 + _patternSize / 2, y0 - way * _patternSize / 2);
    g.drawLine(x0 + _patternSize / 2, y0 - way * _patternSize / 2, x0 + _patternSize, y0);
    // Second chevron, shifted half a pattern further in the arrow's direction, so the two form a
    // double arrow.
    g.drawLine(x0, y0 - way * _patternSize / 2, x0 + _patternSize / 2, y0 - way * _patternSize);
    g.drawLine(x0 + _patternSize / 2, y0 - way * _patternSize, x0 + _patternSize, y0 - way * _patternSize / 2);
  }

  /**
   * Removes the specified action listener so it no longer receives action events
   * from this button.
   *
   * @param l  the action listener to remove.
   * @see      #addActionListener
   *
   */
  public synchronized void removeActionListener(ActionListener l) {
    if ((actionListeners == null) ||
        !actionListeners.contains(l))
      return;
    // Listener lists are copy-on-write, so a fireActionPerformed already iterating the old Vector
    // is not disturbed.
    Vector v = (Vector) actionListeners.clone();
    v.removeElement(l);
    actionListeners = v;
  }

  /**
   * Adds the specified action listener to receive action events from this button.
   * Action events occur when the mouse is released inside the button.
   *
   * @param l the action listener.
   * @see     #removeActionListener
   *
   */
  public synchronized void addActionListener(ActionListener l) {
    // A listener added twice is kept once.
    Vector v = actionListeners == null ? new Vector(2) : (Vector) actionListeners.clone();
    if (!v.contains(l)) {
      v.addElement(l);
      actionListeners = v;
    }
  }

  /**
   * Processes action events occurring on this item by
   * dispatching them to any registered <code>ActionListener</code> objects
   * rather than processing them internally in this class or in a subclass.
   * This item will generate an action event when the mouse is released inside it.
   *
   * @param e the action event.
   * @see     java.awt.event.ActionListener
   * @see     #addActionListener
   * @see     #enableEvents
   *
   */
  protected void fireActionPerformed(ActionEvent e) {
    if (actionListeners != null) {
      // A local copy of the reference is taken so a concurrent add or remove, which swaps in a new
      // Vector, cannot change the list mid-loop.
      Vector listeners = actionListeners;
      int count = listeners.size();
      for (int i = 0; i < count; i++) {
        ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
      }
    }
  }
}
