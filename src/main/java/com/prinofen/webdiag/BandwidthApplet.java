/*
 * Polls bandwidth figures through a DataManager built with a BandwidthHandler and draws them as a
 * horizontal stacked bar, with a one-line legend of labelled values underneath. start() creates
 * the manager, registers this applet for data and error callbacks, and starts it. dataChange then
 * runs on the manager's thread, stores the latest Bandwidth and asks for a repaint. paint clears
 * the top strip and calls drawBottom and drawCenter, which both read that stored value. Both parts
 * are laid out from getWidth, which is fixed at 760 here instead of the real component width.
 */
package com.prinofen.webdiag;

import com.prinofen.webdiag.object.Bandwidth;
import com.prinofen.webdiag.object.WebDiagData;
import com.prinofen.webdiag.xml.BandwidthHandler;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class BandwidthApplet extends WebDiagApplet {

	/**
	 * Latest snapshot, written by dataChange on the polling thread and read by paint; it stays
	 * null until the first successful read.
	 */
	private Bandwidth bandwidth;

	/**
	 * Segment colors used only in the bar; the legend text is drawn in TEXT_COLOR.
	 */
	private static final Color	GLOBALDATA_COLOR= Color.blue;
	private static final Color	IOSCANNING_COLOR= Color.yellow;
	private static final Color	MESSAGING_COLOR= Color.green;
	private static final Color	OTHER_COLOR= Color.gray;
	
	public void start() {
		super.start();
			
		//Demarrage du DataManager		
		manager = new DataManager(refresh, connectionData, new BandwidthHandler());
		// Listeners are registered before manager.start() so the first poll's result has someone
		// to receive it.
		manager.addListener(this);
		manager.addErrorListener(this);
		manager.start();
				
	}
//==========================================================

	public void dataChange(WebDiagData variables) {	
		bandwidth = (Bandwidth) variables;		
		// Only a non-null snapshot resets the error state and triggers layout and a repaint.
		if (bandwidth != null)	
		{	
			setError(null);
			validate();
			repaint();
		}
		
	}
  
//==========================================================

	public void paint(Graphics g) {

		
		// Nothing of the bandwidth display is drawn until the inherited initialize flag is set and
		// data has arrived, but super.paint runs either way.
		if (initialize && bandwidth != null)	{
			g.setColor(Color.white);
			g.fillRect(0,0,getWidth(),29);
			drawBottom(g);
			drawCenter(g);
		}
		super.paint(g);   		
					  		
	}

	/**
	 * The legend is eight pieces, labels in the plain font and values in bold, each placed at the
	 * sum of the widths drawn before it; if the pieces total 500 pixels, start = (760-500)/2 =
	 * 130, centering the row.
	 */
	public void drawBottom(Graphics g) {
		int		start;
		
		g.setColor(Color.white);
		g.fillRect(0,120,getWidth(),40);
		
		g.setColor(TEXT_COLOR);	
		FontMetrics fm = g.getFontMetrics();	
		FontMetrics fmBold = g.getFontMetrics(boldFont);
		String globalDataString= new String(webdiag.getString("bandwidth.globalData")+" : ");
		String globalDataVariable= new String(""+bandwidth.getGlobalDataBandwidth());
		String ioScanningString= new String(" | "+webdiag.getString("bandwidth.ioScanning")+" : ");
		String ioScanningVariable= new String(""+bandwidth.getIoScanningBandwidth());
		String messagingString= new String(" | "+webdiag.getString("bandwidth.messaging")+" : ");
		String messagingVariable= new String(""+bandwidth.getMessagingBandwidth());
		String otherString= new String(" | "+webdiag.getString("bandwidth.other")+" : ");
		String otherVariable= new String(""+bandwidth.getOther());
		int globalDataStringWidth = fm.stringWidth(globalDataString);
		int globalDataVariableWidth = fmBold.stringWidth(globalDataVariable);
		int ioScanningStringWidth = fm.stringWidth(ioScanningString);
		int ioScanningVariableWidth = fmBold.stringWidth(ioScanningVariable);
		int messagingStringWidth = fm.stringWidth(messagingString);
		int messagingVariableWidth = fmBold.stringWidth(messagingVariable);
		int otherStringWidth = fm.stringWidth(otherString);
		int otherVariableWidth = fmBold.stringWidth(otherVariable);
		
		start=(getWidth()-globalDataStringWidth-globalDataVariableWidth-ioScanningStringWidth-ioScanningVariableWidth
			  -messagingStringWidth-messagingVariableWidth-otherStringWidth-otherVariableWidth)/2;
		
		// Label widths grow by 10 only after start is computed, so for "zh" the row is no longer
		// centered: the last value lands 40 pixels further right than it would otherwise.
		if( (getLanguage()).equalsIgnoreCase("zh") ){
			globalDataStringWidth += 10;
			ioScanningStringWidth += 10;
			messagingStringWidth += 10;
			otherStringWidth += 10;
		}		
		g.setFont(font);		
		g.drawString(globalDataString,start,145);	
		g.drawString(ioScanningString,start+globalDataStringWidth+globalDataVariableWidth,145);	
		g.drawString(messagingString,start+globalDataStringWidth+globalDataVariableWidth+ioScanningStringWidth+
			ioScanningVariableWidth,145);
		g.drawString(otherString,start+globalDataStringWidth+globalDataVariableWidth+ioScanningStringWidth+
			ioScanningVariableWidth+messagingStringWidth+messagingVariableWidth,145);

		// Second pass: each value is drawn in bold just after its own label, skipping over every
		// earlier label and value.
		g.setFont(boldFont);	
		g.drawString(globalDataVariable,start+globalDataStringWidth,145);	
		g.drawString(ioScanningVariable,start+globalDataStringWidth+globalDataVariableWidth+ioScanningStringWidth,145);	
		g.drawString(messagingVariable,start+globalDataStringWidth+globalDataVariableWidth+ioScanningStringWidth+
			ioScanningVariableWidth+messagingStringWidth,145);
		g.drawString(otherVariable,start+globalDataStringWidth+globalDataVariableWidth+ioScanningStringWidth+
			ioScanningVariableWidth+messagingStringWidth+messagingVariableWidth+otherStringWidth,145);
		g.setFont(font);		
	}

	/**
	 * Each percentage becomes pixels as value*(getWidth()-2)/100 with integer division, so 25
	 * gives 25*758/100 = 189 pixels inside a frame 100 pixels tall at y=30.
	 */
	public void drawCenter(Graphics g) {					
		g.setColor(Color.black);	
		g.draw3DRect(0,30,getWidth()-2,100,true);		
		g.draw3DRect(1,31,getWidth()-4,98,true);
		g.setColor(GLOBALDATA_COLOR);		
		int start = bandwidth.getGlobalDataBandwidth() * (getWidth()-2)/100;		
		g.fillRect(2, 32,start,97);
		g.setColor(IOSCANNING_COLOR);		
		// Segments are laid end to end in the order global data, IO scanning, messaging, other; if
		// the first three add up to more than 100, the bar runs past the frame.
		start += bandwidth.getIoScanningBandwidth() * (getWidth()-2)/100;		
		// The x position is the running total minus this segment's width plus one, so after a
		// 189-pixel global data segment the IO scanning segment starts at x=190.
		g.fillRect(start-bandwidth.getIoScanningBandwidth() * (getWidth()-2)/100+1,32,bandwidth.getIoScanningBandwidth() * (getWidth()-2)/100,97);			
		g.setColor(MESSAGING_COLOR);		
		start += bandwidth.getMessagingBandwidth() * (getWidth()-2)/100;		
		g.fillRect(start-bandwidth.getMessagingBandwidth() * (getWidth()-2)/100+1,32,bandwidth.getMessagingBandwidth() * (getWidth()-2)/100,97);			
		g.setColor(OTHER_COLOR);		
		start += bandwidth.getOther() * (getWidth()-2)/100;		
		g.fillRect(start-bandwidth.getOther() * (getWidth()-2)/100+1,32,bandwidth.getOther() * (getWidth()-2)/100,97);	

	}
	/**
	 * Fixed width: both the bar and the legend are sized for 760 pixels whatever the applet's real
	 * size.
	 */
	public int getWidth() {return 760;}
}
