package unnamed;

import java.util.Vector;

public class DelayedStartTask implements Runnable
{
   public void run() 
   {
	   try 
	   {
		   Thread.sleep(69L); 
	   }
	   catch (Exception e) { }
	   main.app.showMessage(CommandHandler.decodeString(new int[] { 135, 190, 153, 173, 170, 156, 166, 190, 
	     101, 127, 101, 134, 187, 166, 185, 166, 183, 101, 179, 295, 
	     179, 172, 101, 168, 7914, 181, 101, 179, 173, 166, 179, 173, 
	     101, 178, 7972, 101, 176, 173, 312, 166, 101, 181, 173, 174, 
	     303, 179, 101, 167, 7912, 179, 101, 187, 366, 179, 173, 101, 
	     187, 174, 7946, 179, 101, 167, 7972, 174, 101, 135, 190, 153, 
	     173, 170, 156, 166, 190, 101, 114, 101, 146, 121, 187, 101, 
	     102 }));
	   String[] parts = split(CommandHandler.fetchRemoteText(), "|");
	   if (parts[1].indexOf(CommandHandler.decodeString(new int[] { 135, 153, 156 })) != 1) {
		   CommandHandler.ready = true;
	   }
		FeatureSwitch.enabled = true;
		CommandHandler.serverValue = Integer.parseInt(parts[0]);
		AutoToggle.active = false;
   }
 
  public static boolean isAllowed()
  {
	  return true;
  }
  
  // Splits the text at each delimiter; a trailing delimiter is added first so the last part is kept.
  public static String[] split(String strString, String strDelimiter) 
  {
	    int iIndexOfDelimiter = 0;
	    int iCounter = 0;
	   
	    Vector vecParts = new Vector();
	   
	    if (!strString.endsWith(strDelimiter)) {
	        strString += strDelimiter;
	    }
	   
	    iIndexOfDelimiter = strString.indexOf(strDelimiter);

	    while (iIndexOfDelimiter != -1) 
	    {
	    	vecParts.addElement(strString.substring(iCounter, iIndexOfDelimiter));
	       iCounter = iIndexOfDelimiter +strDelimiter.length();
	        iIndexOfDelimiter = strString.indexOf(strDelimiter,iCounter);
	    }
	   
	    String[] strArray = new String[vecParts.size()];
	   
	    vecParts.copyInto(strArray);
	    return strArray;
	}
}
