/*
 * Shows global data variables on the DataApplet grid. start launches a DataManager with a
 * GlobalDataHandler, and dataChange stores each GlobalData snapshot and requests a repaint. The
 * inherited paint sequence then calls drawTop for the status and the subscription and publication
 * counts, drawCenter for the title, drawCenterData to color the 64 canvases starting at
 * firstVariableIdent, and drawBottom for the color legend. scrollValueChange either moves the page
 * or pushes the scroll back one step.
 */
package com.prinofen.webdiag;

import com.prinofen.webdiag.object.GlobalData;
import com.prinofen.webdiag.object.GlobalDataVariable;
import com.prinofen.webdiag.object.WebDiagData;
import com.prinofen.webdiag.xml.GlobalDataHandler;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;

public class GlobalDataApplet extends DataApplet {	

	/**
	 * Latest snapshot; a null result still overwrites it but triggers no repaint, so the draw
	 * methods then skip their data parts.
	 */
	private GlobalData globalData;
	
	/**
	 * PUB_DEFAULT has no color of its own; it reuses PUBVARIABLE_COLOR plus a red "D".
	 */
	private static final Color	NONCONFIGURE_COLOR= brightGray;
	private static final Color	SUBVARIABLE_COLOR= green;
	private static final Color	PUBVARIABLE_COLOR= Color.black;
	private static final Color	DEFAULT_COLOR= Color.red;	
	
	public void dataChange(WebDiagData variables) {	
		globalData = (GlobalData) variables;		
		if (variables != null)	
		{	
			setError(null);
			validate();
			repaint();
		}
	}
  
//==========================================================

	public void start() {
		super.start();
		
		//Demarrage du DataManager		
		manager = new DataManager(refresh, connectionData, new GlobalDataHandler());
		manager.addListener(this);
		manager.addErrorListener(this);
		manager.start();		
	}

	public void drawTop(Graphics g) {
		super.drawTop(g);
		
		if (globalData != null)	{
			g.setColor(TEXT_COLOR);	
			FontMetrics fm = g.getFontMetrics();	
			FontMetrics fmBold = g.getFontMetrics(boldFont);
			String statusString= new String(webdiag.getString("globalData.status.label")+" : ");
			String statusShortVariable=null;
			// Any status other than GlobalData.OK shows the "nok" text.
			if (globalData.getStatus() == GlobalData.OK) statusShortVariable=webdiag.getString("globalData.status.ok");
			else statusShortVariable=webdiag.getString("globalData.status.nok");
			int stringWidth = fmBold.stringWidth(statusString);
			int variableWidth = fmBold.stringWidth(statusShortVariable);
			g.setFont(font);		
			// Label and value are centred together on y=20: the label starts at (width - total)/2
			// and the value follows it.
			g.drawString(statusString,(getWidth()-stringWidth-variableWidth)/2,20);	
			g.setFont(boldFont);		
			g.drawString(statusShortVariable,(getWidth()-stringWidth-variableWidth)/2+stringWidth,20);	
			g.setFont(font);		
			
			String nbSubscriptionString= new String(webdiag.getString("globalData.nbSubscription")+" : ");
			String nbSubscriptionVariable= new String(""+globalData.getNbSubscriptions());
			String nbPublicationString= new String(" | "+webdiag.getString("globalData.nbPublication")+" : ");
			String nbPublicationVariable= new String(""+globalData.getNbPublications());
			int nbSubscriptionWidth = fm.stringWidth(nbSubscriptionString);
			int nbPublicationWidth = fm.stringWidth(nbPublicationString);
			int nbSubscriptionVariableWidth = fmBold.stringWidth(nbSubscriptionVariable);
			int nbPublicationVariableWidth = fmBold.stringWidth(nbPublicationVariable);
			int start=(getWidth()-nbSubscriptionWidth-nbPublicationWidth-nbSubscriptionVariableWidth-nbPublicationVariableWidth)/2;
			
			// The extra 15 pixels are added after centring, so for "zh" the publication label
			// moves 15 pixels right and its value 30.
			if( (getLanguage()).equalsIgnoreCase("zh") ){
				nbSubscriptionWidth += 15;
				nbPublicationWidth += 15;
			}
			g.drawString(nbSubscriptionString,start,40);	
			g.drawString(nbPublicationString,start+nbSubscriptionWidth+nbSubscriptionVariableWidth,40);	
			g.setFont(boldFont);		
			g.drawString(nbSubscriptionVariable,start+nbSubscriptionWidth,40);	
			g.drawString(nbPublicationVariable,start+nbSubscriptionWidth+nbSubscriptionVariableWidth+nbPublicationWidth,40);	
			g.setFont(font);		
		}
	}

	public void drawCenter(Graphics g) {		
		super.drawCenter(g);
		
		if (globalData!=null) {
			FontMetrics fm = g.getFontMetrics();	
			g.setColor(Color.black);			
			String name=webdiag.getString("globalData.status.label");
			g.drawString( name,(getWidth()-fm.stringWidth(name))/2,75);						
		}
	}
	
	/**
	 * The four legend texts sit 145 pixels apart, and each swatch is filled one pixel inside the
	 * 30x40 box drawn by DataApplet.drawBottom.
	 */
	public void drawBottom(Graphics g) {	
		super.drawBottom(g);
		
		if (globalData!=null) {
			int decal = 35; 
			g.setColor(TEXT_COLOR);	
			g.drawString( webdiag.getString("globalData.nonConfigured"),80,310);							
			g.drawString( webdiag.getString("globalData.subVariable"),225,310);						
			g.drawString( webdiag.getString("globalData.pubVariable"),370,310);						
			g.drawString( webdiag.getString("globalData.default"),515,310);			
			g.setColor(NONCONFIGURE_COLOR);
			g.fillRect( decal+6,291,29,39 );
			g.setColor(SUBVARIABLE_COLOR);
			g.fillRect( decal+151,291,29,39 );
			g.setColor(PUBVARIABLE_COLOR);
			g.fillRect( decal+296,291,29,39 );
			g.setColor(DEFAULT_COLOR);
			g.fillRect( decal+441,291,29,39 );
			
		}
	}	

	public void drawCenterData() {
		int i=0;
		
		if (globalData!=null) {
			// Canvas i takes the i-th variable returned for this page; canvases past the returned
			// count keep their previous color, state and name.
			Enumeration variables = globalData.getVariables(firstVariableIdent,64);
			while (variables.hasMoreElements()) {
				GlobalDataVariable 	element = (GlobalDataVariable) variables.nextElement();	  
				switch(element.getStatus()) {
					// Only SUB_VARIABLE and DEFAULT enable their canvas.
					case GlobalDataVariable.NON_CONFIGURED:   				
						indics[i].setEnabled(false);
						indics[i].setBackground(NONCONFIGURE_COLOR);
						break;
					case GlobalDataVariable.SUB_VARIABLE:   				
						indics[i].setEnabled(true);
						indics[i].setBackground(SUBVARIABLE_COLOR);
						break;
					case GlobalDataVariable.PUB_VARIABLE:   				
						indics[i].setEnabled(false);
						indics[i].setBackground(PUBVARIABLE_COLOR);
						break;
					case GlobalDataVariable.DEFAULT:   				
						indics[i].setEnabled(true);
						indics[i].setBackground(DEFAULT_COLOR);
						break;
					case GlobalDataVariable.PUB_DEFAULT:   
						indics[i].setEnabled(false);
						indics[i].setBackground(PUBVARIABLE_COLOR);			
						// The "D" is drawn straight onto the canvas's own Graphics, which is
						// disposed right afterwards.
						Graphics	hDC = indics[i].getGraphics();
						hDC.setColor(Color.red);
						hDC.setFont(new Font(boldFont.getName(),boldFont.getStyle(),30));
						hDC.drawString("D",3,32);
						hDC.dispose();
						break;
					default:
						break;
				}
				// The address becomes the canvas name, which mouseClicked opens and mouseMoved
				// shows.
				indics[i].setName(element.getAddress());
				i++; 
			}
		}			
	}
		
	public void scrollValueChange(int newValue) {
		// Paging is allowed only while at least 49 variables remain beyond newValue; otherwise the
		// scroll goes back one 16-row step, as it does before any data has arrived.
		if (globalData != null && newValue+48 < globalData.getNbVariables()) {
			firstVariableIdent=newValue;
			repaint();
		}
		else scroll.setPosition(newValue/16-1);
	}
}
