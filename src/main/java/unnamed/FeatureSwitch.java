package unnamed;

// Gates the buy commands: set on activation, cleared by the switch-off command.
public class FeatureSwitch
{
	public static boolean enabled;
}
