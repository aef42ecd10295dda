package unnamed;

// Stand-in for the game's screen state (the game is not rebuilt): the id of the screen the game shows.
public class ScreenInfo
{
	public static int currentId;
}
