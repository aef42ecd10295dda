package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Stand-in for the game's font (the game is not rebuilt): draws text through an lcdui Font.
public class GameFont
{
	private final Font font;

	public GameFont(Font font)
	{
		this.font = font;
	}

	// An align of 0 is MIDP's TOP | LEFT.
	public void drawString(Graphics g, String s, int x, int y, int align)
	{
		g.setFont(font);
		g.drawString(s, x, y, align);
	}
}
