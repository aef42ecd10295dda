package unnamed;

// Stand-in for the game's request service (the game and its server are not rebuilt):
// where the game would send an action to its server, this prints one line with its three numbers.
public class RequestService
{
	private static RequestService instance;

	public static RequestService getInstance()
	{
		if (instance == null)
		{
			instance = new RequestService();
		}
		return instance;
	}

	public void sendAction(int target, int mode, int action)
	{
		System.out.println("sendAction " + target + " " + mode + " " + action);
	}
}
