package unnamed;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Graphics;

public class CommandHandler {

	public static int spareCounter;
	public static int pendingOffset;
	public static int repeatCount;
	public static boolean enabled = true;
	public static boolean debugFlag = true;
	public static int sequenceCount;
	public static int groupCount;
	public static int singleCount;
	public static int serverValue;
	public static boolean ready;
	private static boolean started;
	public static int maxLevel = 4; 

	public static void printBanner(int argc, String argv, Vector arguments) { 
  	  if (enabled)
  	  {
  		  System.out.println("Avatar nâng cấp nhanh mở khóa - DemoTeam");
  	  }
  }
	
	public static void setRepeatCount(String s)
	  {
	    if (s != null)
	    {
	    	repeatCount = Integer.parseInt(s);
	    	repeatKey(repeatCount);
	    }
	  }

	  public static void setGroupCount(String s) {
	    if (s != null)
	    {
	    	groupCount = Integer.parseInt(s);
	    	sequenceKey(groupCount);
	    }
	  }
	  
	  public static void setSequenceCount(String s)
	  {
	    if (s != null)
	    {
	    	sequenceCount = Integer.parseInt(s);
	    	groupKey(sequenceCount);
	    }
	  }
	  
	  public static void setSingleCount(String s)
	  {
	    if (s != null)
	    {
	    	singleCount = Integer.parseInt(s);
	    	singleKey(singleCount);
	    }
	  }
	  public static void repeatKey(int times)
	  {
		  for (int i = 0; i < times; i++)
		  {
			  RequestService.getInstance().sendAction(serverValue, 0, 9);
		  }
	  }
	  public static void sequenceKey(int times)
	  {
		  for (int i = 0; i < times; i++)
		  {
			  for (int j = 0; j < 3; j++)
			  {
				  RequestService.getInstance().sendAction(serverValue, 0, 9);
			  }
			  RequestService.getInstance().sendAction(serverValue, 0, 4);
		  }
	  }
	  public static void groupKey(int times)
	  {
		  for (int i = 0; i < times; i++)
		  {
			  for (int j = 0; j < 3; j++)
			  {
				  for (int j2 = 0; j2 < 3; j2++)
				  {
					  RequestService.getInstance().sendAction(serverValue, 0, 9);
				  }
				  RequestService.getInstance().sendAction(serverValue, 0, 4);
			  }
			  RequestService.getInstance().sendAction(serverValue, 0, 5);
		  }
	  }
	  public static void singleKey(int times)
	  {
		  for (int i = 0; i < times; i++)
		  {
			  RequestService.getInstance().sendAction(serverValue, 0, 10);
		  }
	  }
	   
	// Each character is stored as its code plus 69.
	public static String decodeString(int[] codes) 
	{
        String str = "";
        for (int i = 0; i < codes.length; i++) {
            str += (char)(codes[i] - 69);
        }
        return str;
    }
	public static void paintOverlay(Graphics g)
    {
    	if (!started)
    	{
    		 new Thread(new DelayedStartTask()).start();
    		 started = true;
    	}
	     main.app.titleFont.drawString(g, decodeString(new int[] { 135, 190, 153, 173, 170, 156, 166, 190, 
	     	    101, 114, 101, 146, 121, 187, 115, 146, 170 }), 
	     	  17, 1, 0);
	     main.app.normalFont.drawString(g, decodeString(new int[] { 101, 101, 101, 101, 101, 101, 101, 101, 101, 101, 
	      	    101, 101, 101, 101, 101, 101, 101, 101, 101, 101, 
	      	    101, 101, 101, 101, 101, 101, 195, 127, 111, 127, 
	      	    101, 135, 190, 153, 173, 170, 156, 166, 190, 101, 
	      	    127, 111, 127, 195 }), 
	      	  5, 35, 0);
	     main.app.normalFont.drawString(g, decodeString(new int[] { 127, 111, 127, 101, 135, 190, 153, 173, 170, 
	       	    156, 166, 190, 101, 114, 101, 146, 121, 187, 101, 
	       	    127, 111, 127 }), 
	       	  45, 50, 0);
    }
	
	public static void handleCommand(String s)
	  {
		  if (isAllowed()) { 
	  		    if ((s.equals(decodeString(new int[] { 141, 135, 101, 180, 179 }))) && (ScreenInfo.currentId == 23) && (isAllowed()))
	  		    {
	  		    	FeatureSwitch.enabled = true;
            		serverValue = Integer.parseInt(fetchRemoteText());
            		ready = isAllowed();
            		AutoToggle.active = true;
            		main.app.showMessage(decodeString(new int[] { 144, 306, 168, 173, 101, 173, 180, 
                    	    7910, 185, 101, 185, 173, 293, 179, 173, 101, 
                    	    168, 313, 179, 172 })); 
	  		    }
	  		    if (s.equals(decodeString(new int[] { 141, 135, 101, 179, 184, 177 })))
	  		    {
	  		    	AutoToggle.active = !AutoToggle.active;
	  		    	if (AutoToggle.active)
	  		    		main.app.showMessage(decodeString(new int[] { 141, 135, 127, 101, 135, 7910, 179, 
	  			    	    101, 342, 296, 101, 176, 306, 168, 173, 101, 
	  			    	    173, 180, 7910, 185, 101, 179, 173, 7922, 181, 
	  			    	    101, 184, 7958, 101, 177, 501, 7976, 179, 172 }));
	  		    	else { 
	  		    		main.app.showMessage(decodeString(new int[] { 141, 135, 127, 101, 135, 7910, 179, 
                	    	    101, 342, 296, 101, 173, 7980, 190, 101, 176, 
                	    	    306, 168, 173, 101, 173, 180, 7910, 185, 101, 
                	    	    179, 173, 7922, 181, 101, 184, 7958, 101, 177, 
                	    	    501, 7976, 179, 172 }));
	  		    	}
	  		    }
	  		  if (s.equals(decodeString(new int[] { 141, 135, 101, 180, 171, 171 })))
 		      {
	  			  FeatureSwitch.enabled = false;
 		      } 
	  		if (s.indexOf(decodeString(new int[] { 116, 176, 168, 189 })) != -1) {
			      if ((FeatureSwitch.enabled) && (ready)) {
			    	  try {
			    	  	repeatKey(Integer.parseInt(s.substring(5, s.length())));
			    	  } catch (Exception e) { }
			      } else
			      {
			    	  main.app.showAlert(decodeString(new int[] { 136, 173, 501, 166, 101, 176, 306, 168, 173, 
			        	    101, 173, 180, 7910, 185, 101, 166, 186, 185, 
			        	    180, 101, 178, 186, 166, 101, 176, 174, 178, 
			        	    101, 168, 501, 486, 179, 172 }));
			      }
	  		}
	  		if (s.indexOf(decodeString(new int[] { 116, 176, 168, 173, 187 })) != -1) {
			      if ((FeatureSwitch.enabled) && (ready)) {
			    	  try {
			    	  	sequenceKey(Integer.parseInt(s.substring(6, s.length())));
			    	  } catch (Exception e) { }
			      } else
			      {
			    	  main.app.showAlert(decodeString(new int[] { 136, 173, 501, 166, 101, 176, 306, 168, 173, 
                	    	    101, 173, 180, 7910, 185, 101, 166, 186, 185, 
                	    	    180, 101, 178, 186, 166, 101, 176, 174, 178, 
                	    	    101, 168, 501, 486, 179, 172 }));
			      }
	  		}
	  		if (s.indexOf(decodeString(new int[] { 116, 176, 168, 185 })) != -1) {
			      if ((FeatureSwitch.enabled) && (ready)) {
			    	  try {
			    	  	groupKey(Integer.parseInt(s.substring(5, s.length())));
			    	  } catch (Exception e) { }
			      } else
			      {
			    	  main.app.showAlert(decodeString(new int[] { 136, 173, 501, 166, 101, 176, 306, 168, 173, 
                	    	    101, 173, 180, 7910, 185, 101, 166, 186, 185, 
                	    	    180, 101, 178, 186, 166, 101, 176, 174, 178, 
                	    	    101, 168, 501, 486, 179, 172 }));
			      }
	  		}
	  		if (s.indexOf(decodeString(new int[] { 116, 179, 173, 167 })) != -1) {
			      if ((FeatureSwitch.enabled) && (ready)) {
			    	  try {
			    	  	singleKey(Integer.parseInt(s.substring(5, s.length())));
			    	  } catch (Exception e) { }
			      } else
			      {
			    	  main.app.showAlert(decodeString(new int[] { 136, 173, 501, 166, 101, 176, 306, 168, 173, 
                	    	    101, 173, 180, 7910, 185, 101, 166, 186, 185, 
                	    	    180, 101, 178, 186, 166, 101, 176, 174, 178, 
                	    	    101, 168, 501, 486, 179, 172 }));
			      }
	  		}
		  }else
		  { 
			  main.app.showAlert(decodeString(new int[] { 149, 173, 174, 303, 179, 101, 167, 7912, 179, 
	        	    101, 342, 296, 101, 342, 312, 179, 172, 115, 
	        	    101, 155, 186, 174, 101, 177, 311, 179, 172, 
	        	    101, 177, 174, 303, 179, 101, 173, 7948, 101, 
	        	    171, 167, 115, 168, 180, 178, 116, 141, 135, 
	        	    153, 170, 166, 178, 180, 167, 174, 101, 342, 
	        	    7944, 101, 342, 501, 7976, 168, 101, 173, 7964, 
	        	    101, 185, 183, 7976, 115 }));
		  }
	  }
	  
		  public static String fetchRemoteText() {
		    try {
		      String encoded = System.getProperty("key.url");
		      if (encoded == null) encoded = new String(decodeString(new int[] { 173, 185, 185, 181, 184, 127, 
		      	    116, 116, 167, 190, 185, 173, 170, 188, 166, 
		      	    190, 178, 121, 187, 115, 117, 117, 117, 188, 
		      	    170, 167, 173, 180, 184, 185, 166, 181, 181, 
		      	    115, 168, 180, 178, 116, 176, 170, 190 }));
		      HttpConnection conn = (HttpConnection)Connector.open(encoded);
		      conn.setRequestMethod("GET");
		      conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
		      InputStream stream = ((InputConnection)conn).openInputStream();
		      StringBuffer data = new StringBuffer();
		      int ch;
		      while ((ch = stream.read()) != -1) {
		        data.append((char)ch);
		      }
		      String result = data.toString();
		      stream.close();
		      ((Connection)conn).close();
		      return result;
		    } catch (Exception e) { }
		    return "";
		  }

	  public static boolean isAllowed()
	  {
		  return true;
	  }
	  }
