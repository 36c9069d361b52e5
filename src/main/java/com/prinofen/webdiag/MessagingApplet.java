package com.prinofen.webdiag;

import com.prinofen.webdiag.object.Messaging;
import com.prinofen.webdiag.object.MessagingConnection;
import com.prinofen.webdiag.object.WebDiagData;
import com.prinofen.webdiag.xml.MessagingHandler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Enumeration;

/**
 * Applet affichant les informations de diagnostique pour la messagerie.
 */
public class MessagingApplet extends WebDiagApplet implements MouseListener, ScrollListener
{
	
	/**
	 * Structure de donnees contenant les informations de la messagerie.
	 */
	private Messaging messaging;
	
	/**
	 * Index de la premiere variable a afficher.
	 */
	private int firstVariableIdent = 0;
	
	/**
	 * Scrollbar.
	 */
	protected ScrollLink scroll;
	
	/**
	 * Tailles des colonnes de la messagerie.
	 */
	private int[] columnsSize = {60,135,90,90,90,100,90};

	/**
	 * One label per table row, placed over the remote address column; drawDataCenter sets and
	 * enables the labels of drawn rows and empties the rest.
	 */
	private Label[] HyperText;
	
	/**
	 * Demarrage de l'applet.
	 */
	public void start()
	{
		super.start();
		HyperText = new Label[10];
		for (int i=0;i<10;i++)
		{
		// Row i's label sits at y = 75+25i, inside the grid row starting at 66+25i, and at x = 70,
		// just right of the 60-pixel number column; it is 100 pixels wide.
		int y = 75+i*25;
		int x = 10 +columnsSize[0];
			HyperText[i] = new Label();
			HyperText[i].setBounds(x, y, columnsSize[1]-35, 12);
			HyperText[i].setCursor(new Cursor(Cursor.HAND_CURSOR));
			HyperText[i].setBackground(Color.white);
			HyperText[i].setFont(boldFont);
			HyperText[i].setForeground(Color.blue);
			this.add(HyperText[i]);
			HyperText[i].addMouseListener(this);
			HyperText[i].setEnabled(false);
		}
		// The scrollbar sits at x 660, right of the 655-pixel table, and scrollSize 10 makes each
		// button step move one page of ten connections.
		scroll = new ScrollLink(660,70,30,240,10);
		scroll.addListener(this);
		// A null layout replaces the BorderLayout set in super.start, so the setBounds calls on
		// the labels and scrollbar take effect.
		setLayout(null);
		add(scroll);
		scroll.invalidate();
		scroll.repaint();
		manager = new DataManager(refresh, connectionData, new MessagingHandler());
		manager.addListener(this);
		manager.addErrorListener(this);
		manager.start();
	}
	
	/**
	 * Changement des donnees.
	 */
	public void dataChange(WebDiagData data)
	{
		messaging = (Messaging)data;
		if (data!=null){
		validate();
		repaint();
		setError(null);
		}
	}
	
	/**
	 * Affichage de la page.
	 */
	public void paint(Graphics g)
	{
		// The white fills wipe the header and table before redrawing, since update paints into a
		// reused offscreen image; super.paint runs in every case, so an error message shows even
		// before data arrives.
		if (initialize&&messaging!=null)
		{
			g.setColor(Color.white);
			g.fillRect(0,0,getWidth()+200,66);
			g.fillRect(0,66,getWidth()+200,340);
			drawTop(g);
			drawCenter(g);
			drawDataCenter(g);
		}
		super.paint(g);
	}
	
	/**
	 * Affichage du haut de la page.
	 */
	public void drawTop(Graphics g)
	{
		if (messaging!=null)
		{
			g.setColor(TEXT_COLOR);
			FontMetrics metrics = g.getFontMetrics();
			FontMetrics boldMetrics = g.getFontMetrics(boldFont);
			String nbSentMessages = webdiag.getString("messaging.nbSentMessages")+" : ";
			String nbSentMessagesValue = ""+messaging.getNbSendMessages();
			String nbReceivedMessages = " | "+webdiag.getString("messaging.nbReceivedMessages")+" : ";
			String nbReceivedMessagesValue = ""+messaging.getNbReceiveMessages();
			int nbSentMessagesWidth = metrics.stringWidth(nbSentMessages);
			int nbReceivedMessagesWidth = metrics.stringWidth(nbReceivedMessages);
			int nbSentMessagesValueWidth = boldMetrics.stringWidth(nbSentMessagesValue);
			int nbReceivedMessagesValueWidth = boldMetrics.stringWidth(nbReceivedMessagesValue);
		
			int globalLeft = (getWidth() - nbSentMessagesWidth - nbReceivedMessagesWidth - nbSentMessagesValueWidth - nbReceivedMessagesValueWidth) / 2;
			if(getLanguage().equalsIgnoreCase("zh"))
			{
				nbSentMessagesWidth += 20;
				nbReceivedMessagesWidth += 20;
			}
			g.setFont(font);
			g.drawString(nbSentMessages, globalLeft, 20);
			g.drawString(nbReceivedMessages, globalLeft + nbSentMessagesWidth + nbSentMessagesValueWidth, 20);
			g.setFont(boldFont);
			g.drawString(nbSentMessagesValue, globalLeft + nbSentMessagesWidth, 20);
			g.drawString(nbReceivedMessagesValue, globalLeft + nbSentMessagesWidth + nbSentMessagesValueWidth + nbReceivedMessagesWidth, 20);
					
			g.setFont(font);
		}
	}
	
	/**
	 * Affichage des labels de la table de messagerie.
	 */
	public void drawCenter(Graphics g)
	{
		// Column widths sum to 655, the value getWidth returns, so header cells and grid fill the
		// outer frame; j holds the left edge of the current column.
		String[] columnsTitle = {webdiag.getString("messaging.table.connection"),
								 webdiag.getString("messaging.table.remoteAddresse"),
								 webdiag.getString("messaging.table.remotePort"),
								 webdiag.getString("messaging.table.localPort"),
								 webdiag.getString("messaging.table.nbSentMessages"),
								 webdiag.getString("messaging.table.nbReceivedMessages"),
								 webdiag.getString("messaging.table.nbError")};
		int j = 0;
		g.setColor(FILL_COLOR);
		g.drawRect(0, 30, getWidth()+1, 284);
		for (int i=0;i<7;i++)
		{
			g.setColor(FILL_COLOR);
			g.drawRect(1+j, 31, columnsSize[i]-1, 34);
			g.fillRect(2+j, 32, columnsSize[i]-2, 33);
			g.setColor(TEXT_COLOR);
			g.drawString(columnsTitle[i], 5+j, 50);
			j += columnsSize[i];
		}
		g.setColor(FILL_COLOR);

		// Ten grid rows of 25 pixels start at y 66, right below the header cells.
		for(int i = 0;i<10;i++)
		{
			j = 0;
			for (int k=0;k<7;k++)
			{
			g.drawRect(1+j,66+i*25, columnsSize[k]-1, 24);
			j += columnsSize[k];
			}
		}
	}
	
	/**
	 * Efface les donnees de la table de messagerie.
	 */
	protected void clear(Graphics g)
	{
		// Fills only the inside of each cell, one pixel in from its left and top lines, so the
		// grid stays drawn while old values are wiped.
		int j = 0;
		g.setColor(Color.white);
		for (int i=0;i<10;i++)
		{
			j = 0;
			for (int k=0;k<7;k++)
			{
				g.fillRect(1+j+1,67+i*25,columnsSize[k]-3,22);
				j += columnsSize[k];
			}
		}
				
		
	}
	
	/**
	 * Affichage des donnees de la table de messagerie.
	 */
	public void drawDataCenter(Graphics g)
	{
		g.setColor(TEXT_COLOR);
		int i = 0;
		int offset = 0;
		// Up to ten connections starting at index firstVariableIdent are requested.
		Enumeration connections = messaging.getConnections(firstVariableIdent,10);

		while(connections.hasMoreElements() && i<10)
		{
			MessagingConnection connection = (MessagingConnection)connections.nextElement();
			String address = connection.getAddress();
			if(address!=null && !address.equals("0.0.0.0"))
			{
				int y = 80+6+(i-offset)*25;
				int x = 10;
				g.drawString(""+(i+1+firstVariableIdent-offset),x,y);
				// Columns advance by their widths, so text starts at x 10 for the number and the
				// address label sits at 70. The ports start at 205 and 295, the message counts at
				// 385 and 475, and the errors at 575.
				x += columnsSize[0];
				HyperText[i-offset].setEnabled(true);
				HyperText[i-offset].setText(address);
				x += columnsSize[1];
				g.drawString(""+connection.getRemotePort(),x,y);
				x += columnsSize[2];
				g.drawString(""+connection.getLocalPort(),x,y);
				x += columnsSize[3];
				g.drawString(""+connection.getNbSendMessages(),x,y);
				x += columnsSize[4];
				g.drawString(""+connection.getNbReceiveMessages(),x,y);
				x += columnsSize[5];
				g.drawString(""+connection.getNbErrors(),x,y);
				g.setFont(font);
			}
			else offset += 1;
			i++;
		}
		// i-offset is now the number of rows drawn; the remaining labels are disabled and emptied
		// so addresses from an earlier page or snapshot do not stay on screen.
		i = i-offset;
		while (i<10)
		{
			
		HyperText[i].setEnabled(false);
		HyperText[i].setText("");
		i++;
		}
	}
	
	/*
	 * Renvoie la largeur de l'applet
	 */
	public int getWidth()
	{
	// A fixed 655, equal to the summed column widths, is used for centring the header and sizing
	// the table frame.
	return 655;
	}

	
	/*
	 * Gestion des changements de valeur pour le scrollbar
	 */
	public void scrollValueChange(int newValue) 
	{
		// If the new first index reaches past the connection count, the scroll position is moved
		// back one page instead, as it is before data has arrived.
		if(messaging != null && newValue < messaging.getNbConnectionsObjet())
		{
			firstVariableIdent = newValue;
			repaint();
		}
		else
		{
			// With 25 connections, stepping down from position 2 gives newValue 30, which is not
			// below 25, so the position is set to 30/10-1 = 2 and the table stays on entries 20 to
			// 24.
			scroll.setPosition((newValue/10) -1);
		}
	}
	
	/**
	 * Gestion du clic sur une adresse IP ouvrant une nouvelle page web HTTP
	 */
	public void mouseClicked(MouseEvent e)
	{
		Label src = (Label)e.getSource();
		String IP = src.getText();
		try
		{	
			// Any failure building the URL or showing the page is caught and ignored, so a click
			// leaves the applet unchanged.
			URL httpurl = new URL("http://"+IP);
			getAppletContext().showDocument(httpurl);
		}
		catch(Exception ex){};
	}
	
	public void mousePressed(MouseEvent e)
	{
		Label src = (Label)e.getSource();
		// The address turns black while the mouse button is held and back to blue on release.
		src.setForeground(Color.black);
	}

	public void mouseReleased(MouseEvent e)
	{
		Label src = (Label)e.getSource();
		src.setForeground(Color.blue);
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}
	
}
