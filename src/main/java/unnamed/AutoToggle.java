package unnamed;

// The quantity-entry mode: the toggle command flips it, the game reads it.
public class AutoToggle
{
	public static boolean active;
}
