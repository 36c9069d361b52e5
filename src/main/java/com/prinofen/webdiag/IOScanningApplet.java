/*
 * Shows I/O scanning diagnostics from snapshots that a DataManager, started in start, delivers
 * through dataChange. Each snapshot replaces the ioScanning field. Every draw method reads that
 * field and skips its data parts while it is null. The header shows the scanning status and the
 * transaction and connection counts, and the bottom holds a four-colour legend. drawCenterData
 * colours one indicator per variable from firstVariableIdent on, and scrollValueChange moves that
 * first index and repaints.
 */
package com.prinofen.webdiag;

import com.prinofen.webdiag.object.IOScanning;
import com.prinofen.webdiag.object.IOScanningVariable;
import com.prinofen.webdiag.object.WebDiagData;
import com.prinofen.webdiag.xml.IOScanningHandler;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;

public class IOScanningApplet extends DataApplet implements DataManagerListener
{
	private IOScanning ioScanning;
	/**
	 * The four status colours are shared by the legend in drawBottom and the indicator backgrounds
	 * in drawCenterData, so each legend swatch matches the cells of its status.
	 */
	private static final Color NONCONFIGURE_COLOR = brightGray;
	private static final Color SCANNING_COLOR = green;
	private static final Color UNSCANNING_COLOR = Color.black;
	private static final Color DEFAULT_COLOR = Color.red;
	
	public void dataChange(WebDiagData data)
	{
		// A null snapshot is still stored, so later repaints skip the data parts, but the error is
		// kept and no repaint is asked for.
		ioScanning = (IOScanning)data;
		if(data != null)
		{
			setError(null);
			validate();
			repaint();
		}
	}
	
	public void start()
	{
		super.start();
		
		// Initialisation de la connection
		manager = new DataManager(refresh, connectionData, new IOScanningHandler());
		// Both listeners are registered before manager.start(), so the first result or error of
		// the manager can already reach this applet.
		manager.addListener(this);
		manager.addErrorListener(this);
		manager.start();
	}
	
	public void drawTop(Graphics g)
	{
		super.drawTop(g);
		if(ioScanning != null)
		{
			g.setColor(TEXT_COLOR);
			FontMetrics metrics = g.getFontMetrics();
			FontMetrics boldMetrics = g.getFontMetrics(boldFont);	
	
			String status = webdiag.getString("ioScanning.status.label")+" "+": ";
			String statusValue = null;
			if(ioScanning.getStatus() == IOScanning.OK)
			{
				statusValue = webdiag.getString("ioScanning.status.ok");
			}
			else
			{
				statusValue = webdiag.getString("ioScanning.status.nok");
			}
			// Label and value are measured with plain and bold metrics because they are drawn in
			// those fonts, then centred together: with a 600-pixel width, a 100-pixel label and a
			// 40-pixel value, the label starts at 230 and the value at 330.
			int statusWidth = metrics.stringWidth(status);
			int statusValueWidth = boldMetrics.stringWidth(statusValue);
			// For Chinese the label width is padded by 20 pixels after its measurement, so the
			// label starts 10 pixels further left and the value 10 pixels further right.
			if(getLanguage().equalsIgnoreCase("zh")) statusWidth += 20;
			g.setFont(font);
			g.drawString(status, (getWidth() - statusWidth - statusValueWidth)/2, 20);
			g.setFont(boldFont);
			g.drawString(statusValue, (getWidth() - statusWidth - statusValueWidth)/2+statusWidth, 20);
			
			g.setFont(font);
			String nbTransaction = webdiag.getString("ioScanning.nbTransaction")+" "+": ";
			String nbTransactionValue = ""+ioScanning.getNbTransactions();
			String nbConnection = " | "+webdiag.getString("ioScanning.nbConnection")+" "+": ";
			String nbConnectionValue = ""+ioScanning.getNbConnections();
			int nbTransactionWidth = metrics.stringWidth(nbTransaction);
			int nbConnectionWidth = metrics.stringWidth(nbConnection);
			int nbTransactionValueWidth = boldMetrics.stringWidth(nbTransactionValue);
			int nbConnectionValueWidth = boldMetrics.stringWidth(nbConnectionValue);
			// globalLeft centres the four pieces and is computed before the Chinese padding below,
			// so the padding only shifts the later pieces right instead of recentring the line.
			int globalLeft = (getWidth()-nbTransactionWidth -nbConnectionWidth -nbTransactionValueWidth - nbConnectionValueWidth)/2;
			
			if(getLanguage().equalsIgnoreCase("zh"))
			{
				nbTransactionWidth += 15;
				nbConnectionWidth += 15;
			}			
			// Pieces go left to right as first label, its value, second label, its value; the " |
			// " separator belongs to the second label and is counted in its width.
			g.drawString(nbTransaction,globalLeft,40);
			g.drawString(nbConnection, globalLeft+nbTransactionWidth+nbTransactionValueWidth,40);
			g.setFont(boldFont);
			g.drawString(nbTransactionValue,globalLeft+nbTransactionWidth,40);
			g.drawString(nbConnectionValue, globalLeft+nbTransactionWidth+nbTransactionValueWidth+nbConnectionWidth,40);
			g.setFont(font);
		}
	}
	
	public void drawCenter(Graphics g)
	{
		super.drawCenter(g);
		if(ioScanning != null)
		{
			FontMetrics metrics = g.getFontMetrics();
			g.setColor(TEXT_COLOR);
			String title = webdiag.getString("ioScanning.title");
			g.drawString(title,(getWidth()-metrics.stringWidth(title))/2,75);
		}
	}
		
	public void drawBottom(Graphics g)
	{
		// The legend frame and cells are drawn even before data arrives; each cell starts 145
		// pixels after the previous one, with a 30 by 40 swatch box followed by a 105 by 40 text
		// box.
		g.setColor(FILL_COLOR);
		int start = 35;
		g.drawRect(start, 285, 585, 50);
		for(int i=0 ; i<4 ; i++)
		{
			g.drawRect(start+5+145*i, 290, 30,40);
			g.drawRect(start+40+145*i, 290, 105, 40);
		}
		if(ioScanning != null)
		{
			g.setColor(TEXT_COLOR);
			g.drawString(webdiag.getString("ioScanning.nonConfigured"), start+40+5, 310);
			g.drawString(webdiag.getString("ioScanning.scanned"), start+40+5+145, 310);
			g.drawString(webdiag.getString("ioScanning.unscanned"), start+40+5+290, 310);
			g.drawString(webdiag.getString("ioScanning.default"), start+40+5+435, 310);
			
			g.setColor(NONCONFIGURE_COLOR);
			// Each swatch is filled one pixel inside its outline, so the border stays visible: the
			// second box starts at start+150, and its 29 by 39 fill starts at start+151.
			g.fillRect(start+6, 291, 29,39);
			g.setColor(SCANNING_COLOR);
			g.fillRect(start+151, 291, 29,39);
			g.setColor(UNSCANNING_COLOR);
			g.fillRect(start+296, 291, 29,39);
			g.setColor(DEFAULT_COLOR);
			g.fillRect(start+441, 291, 29,39);
		}
	}
	
	public void drawCenterData()
	{
		if(ioScanning != null)
		{
			int i = 0;
			// At most 64 variables from firstVariableIdent are taken and laid onto indics in
			// order, so indicator i shows variable firstVariableIdent+i.
			Enumeration variables = ioScanning.getVariables(firstVariableIdent,64);
			while(variables.hasMoreElements())
			{
				IOScanningVariable variable = (IOScanningVariable)variables.nextElement();
				// A status matching none of the four cases leaves the indicator's enabled state
				// and colour as they were, though its name is still updated below.
				switch(variable.getStatus())
				{
				case IOScanningVariable.NON_CONFIGURED:
					indics[i].setEnabled(false);
					indics[i].setBackground(NONCONFIGURE_COLOR);
					break;
				case IOScanningVariable.SCANNED:
					indics[i].setEnabled(true);
					indics[i].setBackground(SCANNING_COLOR);
					break;
				case IOScanningVariable.UNSCANNED:
					indics[i].setEnabled(true);
					indics[i].setBackground(UNSCANNING_COLOR);
					break;
				case IOScanningVariable.DEFAULT:
					indics[i].setEnabled(true);
					indics[i].setBackground(DEFAULT_COLOR);
					break;
				}
				indics[i].setName(variable.getAddress());
				i++;
			}
		}
	}
	
	/*
	 * Gestion des changements de valeur pour le scrollbar
	 */
	public void scrollValueChange(int newValue) 
	{
		// Scrolling is accepted only while more than 48 variables remain after the new first
		// index, and none before data has arrived; otherwise the scroll position is pulled back
		// one step, assuming steps of 16.
		if(ioScanning != null && newValue+48 < ioScanning.getNbVariables())
		{
			firstVariableIdent = newValue;
			repaint();
		}
		else
		{
			// With 100 variables, newValue 64 fails the test because 112 is not below 100, so the
			// position becomes 64/16-1 = 3, the step that gave 48.
			scroll.setPosition((newValue/16) -1);
		}
	}
}
