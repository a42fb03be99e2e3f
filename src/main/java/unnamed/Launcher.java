package unnamed;

import night.NightActivity;

public class Launcher
{
	public static void launch (NightActivity activity)
	{
		new Bootstrap().boot(activity);
	}
}
