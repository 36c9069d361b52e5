/*
 * Provides up and down buttons that hold a step position and report pos*scrollSize, the index of
 * the first item to show, to each registered ScrollListener. Down always advances and notifies,
 * while up stops at zero. There is no upper bound, so listeners check the value and pull back with
 * setPosition, which notifies nobody.
 */
package com.prinofen.webdiag;

import com.prinofen.webdiag.util.UpDownButton;

import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Barre de defilement.
 */
public class ScrollLink extends Panel
{
	
	/**
	 * Liste des listeners.
	 */
	private Vector listeners = new Vector();
	
	/**
	 * Bouton haut.
	 */
	private UpDownButton upButton;
	
	/**
	 * Bouton bas.
	 */
	private UpDownButton downButton;
	
	/**
	 * Number of items per step; fireListener multiplies the position by it.
	 */
	private int scrollSize;
	
	private int pos = 0;
	
	public ScrollLink(int x, int y, int width, int height, int scrollSize)
	{
		this.scrollSize = scrollSize;
		this.setLayout(null);
		upButton = new UpDownButton(10,true);
		upButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				decPos();
			}
		});
		// Both buttons are squares of width-1 pixels, the up one at the top and the down one
		// ending at the bottom of the panel.
		upButton.setBounds(1,1,width-1,width-1);
		upButton.setForeground(Color.gray);
		add(upButton);
		
		downButton = new UpDownButton(10,false);
		downButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				incPos();
			}
		});
		downButton.setBounds(1,height-width,width-1,width-1);
		downButton.setForeground(Color.gray);
		add(downButton);
		
		this.setBounds(x,y,width,height);
	}
	
	/**
	 * Ajout d'un listener.
	 */
	public void addListener(ScrollListener listener)
	{
		// A listener added twice is kept once, so it is notified once per change.
		if(!listeners.contains(listener)) listeners.addElement(listener);
	}
	 
	/**
	 * Enleve un listener de la liste des listeners.
	 */
	public void removeListener(ScrollListener listener)
	{
		listeners.removeElement(listener);
	}
	
	/**
	 * Renvoie la liste des listeners.
	 */
	public Enumeration getListeners()
	{
		return listeners.elements();
	}
	
	/**
	 * Notifie tous les listeners de la liste des listeners
	 * d'un changement de donnees.
	 */
	protected void fireListener()
	{
		Enumeration e = listeners.elements();
		while(e.hasMoreElements())
		{
			((ScrollListener)e.nextElement()).scrollValueChange(scrollSize*pos);
		}
	}
	
	private void incPos()
	{
		pos += 1;
		fireListener();
	}
	
	private void decPos()
	{
		if(pos>0)
		{
			pos -= 1;
			fireListener();
		}
	}
	
	/**
	 * Sets the step without notifying, so a listener can call it from scrollValueChange without
	 * triggering another call.
	 */
	public void setPosition(int newPos)
	{
		pos = newPos;
	}
}
