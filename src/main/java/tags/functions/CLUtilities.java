/*
 * Static helpers for tag code: bit tests, null-tolerant string choices, date formatting,
 * reflective setter calls driven by byte type codes, runtime type checks, encryption passthrough,
 * screen-size scaling, RGB-to-hex conversion, zero padding and HTML escaping. invokeSetter relies
 * on parseParamType to turn a type code into a parameter class and a converted argument.
 * getHexaColor relies on getFixedLengthString to make each colour part two digits. The only state
 * is the static application name, which every caller shares.
 */
package tags.functions;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

import tags.util.CLDesEncrypter;

public class CLUtilities 
{
	/**
	 * Type codes accepted as the dataType argument of invokeSetter.
	 */
	private final static byte TYPE_STRING = 0;
	private final static byte TYPE_OBJECT = 1;
	private final static byte TYPE_BYTE = 2;
	private final static byte TYPE_SHORT =3;
	private final static byte TYPE_INT =4;
	private final static byte TYPE_LONG =5;
	private final static byte TYPE_FLOAT =6;
	private final static byte TYPE_DOUBLE =7;
	private final static byte TYPE_UTIL_DATE = 8;
	private final static byte TYPE_SQL_DATE = 9;
	
	private static String sAppName=null;
	
	public static void setAppName(String appName)
	{
		sAppName = appName;
	}
	
	public static String getAppName()
	{
		return sAppName;
	}
	
	public static boolean CheckBit(int value,byte bitNo)
	{
		// Bits are numbered from 0, so value 5 (binary 101) with bitNo 2 masks to 4 and gives
		// true.
		if((value&(1<<bitNo))>0)
		{
			return true;
		}
		else 
		{
			return false;
		}
	}
	
	public static String CheckBitAndGetVal(int value,byte bitNo,String sGetVal1,String sGetVal2)
	{
		if((value&(1<<bitNo))>0)
		{
			// A null choice comes back as an empty string, unlike CheckConditionGetVal, which
			// returns nulls unchanged.
			return (sGetVal1==null?"":sGetVal1);
		}
		else 
		{
			return (sGetVal2==null?"":sGetVal2);
		}
	}
	
	public static String CheckConditionGetVal(boolean value,String sGetVal1,String sGetVal2)
	{
		if(value)
		{
			return sGetVal1;
		}
		else 
		{
			return sGetVal2;
		}
	}
	
	public static boolean compareEquals(String string1,String string2)
	{
		// Two nulls count as not equal.
		if((string1!=null && string2!=null))
		{
			return string1.equals(string2);
		}
		
		return false;
		
	}
	
	public static String getCurrentDate(int iDays, String sDateformat){
		
		SimpleDateFormat sdf;
		GregorianCalendar gc;
		String sCurrentDate = null;
		try{
			sdf = new SimpleDateFormat(sDateformat);
			gc = new GregorianCalendar();
			// iDays shifts from now, so negative values give past dates.
			gc.add(Calendar.DAY_OF_YEAR, iDays);
			java.util.Date dt = gc.getTime();
			sCurrentDate = (sdf.format(dt)).toString();
		}catch(Exception e){
			// An invalid pattern is printed and null is returned.
			System.out.println(e);			
		}
		return sCurrentDate;
	}
	
	public static String invokeSetter(Object instance,String sMethodName,Object sVal,byte dataType)
	{
		try
		{
			Class instClass = instance.getClass();
			
			Object[] parameters= parseParamType(dataType, sVal);
			
			Class[] param = (Class[])parameters[0];
			
			// getMethod finds only public methods whose single parameter is exactly the class
			// picked by the type code.
			Method method = instClass.getMethod(sMethodName,param);
			
			method.invoke(instance, parameters[1]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Always returns null; failures such as an unparsable number are only printed.
		return null;
	}
	
	private static Object[] parseParamType(byte datatype,Object sVal)
	{
		// Slot 0 holds the one-element parameter type array and slot 1 holds the argument. An
		// unknown code leaves both the type and the argument null.
		Object[] values = new Object[2];
		Class[] paraType = new Class[1]; 
		
		switch(datatype)
		{
			case TYPE_STRING : paraType[0]=String.class; values[1] = (sVal == null) ? null : sVal.toString();
			break;
			case TYPE_OBJECT : paraType[0]=Object.class; values[1] = sVal;
			break;
			case TYPE_BYTE : paraType[0]=byte.class; values[1] = new Byte(sVal.toString());
			break;
			case TYPE_SHORT : paraType[0]=short.class; values[1] = new Short(sVal.toString());
			break;
			// E.g. "42" becomes Integer 42, which reflection unboxes for an int parameter.
			case TYPE_INT : paraType[0]=int.class; values[1] = new Integer(sVal.toString());
			break;
			case TYPE_LONG : paraType[0]= long.class; values[1] = new Long(sVal.toString());
			break;
			case TYPE_FLOAT :paraType[0]=float.class; values[1] = new Float(sVal.toString());
			break;
			case TYPE_DOUBLE : paraType[0]=double.class; values[1] = new Double(sVal.toString());
			break;
			case TYPE_UTIL_DATE : paraType[0]=java.util.Date.class; values[1] = sVal;
			break;
			case TYPE_SQL_DATE : paraType[0]=java.sql.Date.class; values[1] = sVal;
		}
		
		values[0] = paraType;
		
		return values;
	}
	
	public static boolean instanceOf(Object ob,String type,boolean isList)
	{
		boolean result=false;
		Class cls=null;

		try
		{
			// type must be a fully qualified class name; an unknown name leaves the result false.
			cls = Class.forName(type);

			if(isList)
			{
				// In list mode the object must be an instance of the type and also an array or a
				// Collection.
				if(cls.isInstance(ob))
				{
					if(ob.getClass().isArray())
					{
						result = true;
					}
					else if(ob instanceof Collection)
					{
						result = true;
					}
				}
			}
			else
			{
				result = cls.isInstance(ob);
			}

		}
		catch(ClassNotFoundException e){}
		return result;
	}

	public static String encrypt(String data) throws NoSuchAlgorithmException
	{
		return CLDesEncrypter.encrypt(data);
	}
	
	public static String decrypt(String data) throws NoSuchAlgorithmException
	{
		return CLDesEncrypter.decrypt(data);
	}
	
	public static int getWidth(int width,int normalizeWidth)
	{
		float dif = (float)normalizeWidth/(float)1024;
		
		int temp = width;
		
		// The compound assignment truncates: width 200 with normalizeWidth 1280 scales by 1.25 to
		// 250.
		temp *= dif;
		
		return temp;
	}
	
	public static int getHeight(int height,int normalizeHeight)
	{
		float dif = (float)height/(float)768;
		
		int temp = normalizeHeight;
		
		// Scales normalizeHeight by height/768, e.g. height 384 and normalizeHeight 900 give 450.
		temp *= dif;
		
		return temp;
	}
	
	public static int CheckBitAnd(int value,int bitVal)
	{
		// Returns the masked bits themselves, not a boolean.
		return value & bitVal;
	}
		
public static long getTimeStamp() {		
		Calendar calendar = Calendar.getInstance();
 	return calendar.getTimeInMillis();
	}

	public static String getHexaColor(int value)
	{
		String hexaValue = "";
		// value is read as red*65536 + green*256 + blue, so 16711935 splits into 255, 0 and 255
		// and becomes "ff00ff".
		int divVal = (value)/(65536);		
		String red = Integer.toHexString((short)divVal);		
		red = getFixedLengthString(red, 2);
		int redRem = (value)%(65536);		
		hexaValue = red;
		short green = (short)(redRem/256);		
		String greenString = Integer.toHexString(green);
		greenString = getFixedLengthString(greenString, 2);
		hexaValue +=greenString;		
		short blue = (short)(redRem%256);		
		String blueString = Integer.toHexString(blue);
		blueString = getFixedLengthString(blueString, 2);		
		hexaValue+=blueString;		
		return hexaValue;
	}
	public static String getFixedLengthString(String st,int length)
	{
	        String padding = "";
	        String tst;     
			if(
					st==null
			)
				st ="";
		
			if(
					(length - st.length())>0
			){
			                 // Left-pads with '0' up to length, e.g. "f" with 2 gives "0f". Longer
			                 // strings are returned unchanged, and null is treated as empty.
			                 char[] chr = new char[length - st.length()];
		 
                 for(int i=0;i<chr.length;)
                 {
                         chr[i++] = '0';
                 }
                 padding = new String(chr);
                 tst =  padding + st;            
            }
               else
                 tst = st;
            return tst;
			
	}
	
	public static String replaceHtmlEntites(String st)
	{
		// The ampersand is replaced first so the entities added later are not escaped again. A
		// null st throws NullPointerException.
		st = st.replaceAll("&", "&amp;");
		st = st.replaceAll("<", "&lt;");
		st = st.replaceAll(">", "&gt;");
		st = st.replaceAll("\"", "&quot;");
		st = st.replaceAll("'", "&apos;");
		return st;
		
	}	

}
