/*
 * Static helpers for JSP tag handlers that read settings from the request or session and turn them
 * into markup fragments. Resource paths come from a locator in the request attribute "resLocator",
 * with fixed defaults when it is absent. Alignment combines a requested value with the session's
 * orientation byte, swapping left and right for right-to-left layouts. Other helpers gather onload
 * script text in a request attribute, escape quotes and render values as JavaScript literals.
 */
package tags.util;

import common.util.CLResourceLocator;
import common.util.IResourceLocator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import tags.CLTagConstants;
import tags.combobox.IComboValues;

public class CLTagUtils {

	/**
	 * Appends script plus ";\n" to the text in request attribute "loadscript", starting from an
	 * empty string when none is stored. The call does nothing only when the stored text exactly
	 * equals uniqueId; a null uniqueId never skips.
	 */
	public static void addOnLoadScript(PageContext ctx,String uniqueId,String script){
		
		String strScript = (String) ctx.getRequest().getAttribute("loadscript");
		if(strScript != null && uniqueId != null) {
			if(strScript.equals(uniqueId)) {
				return;
			}
		} else if(strScript == null) {
			strScript = "";
		}
	strScript = strScript + script+";\n";
		ctx.getRequest().setAttribute("loadscript",strScript);
	}
	
	public static String getScriptPath(PageContext pc){
		String resDir = "res/scripts/";

		// The locator is cast to CLResourceLocator, so any other IResourceLocator stored under
		// "resLocator" raises ClassCastException here and in the other path getters; with no
		// locator the default above is returned.
		IResourceLocator resLoc = getResourceLocator(pc);
		if (resLoc != null) {
			resDir = ((CLResourceLocator) resLoc).getScriptPath();
		}
		return resDir;
	}

	public static String getStylesPath(PageContext pc){
		String resDir = "default/res/styles/";

		IResourceLocator resLoc = getResourceLocator(pc);
		if (resLoc != null) {
			resDir = ((CLResourceLocator) resLoc).getStylesPath();
		}

		return resDir;
	}

	public static String getGlobalStylesPath(PageContext pc){
		String resDir = "default/res/styles/";

		IResourceLocator resLoc = getResourceLocator(pc);
		if (resLoc != null) {
			resDir = ((CLResourceLocator) resLoc).getGlobalStylesPath();
		}

		return resDir;
	}

	public static String getImagePath(PageContext pc){
		String resDir = "default/res/images/";

		IResourceLocator resLoc = getResourceLocator(pc);
		if (resLoc != null) {
			resDir = ((CLResourceLocator) resLoc).getImagePath();
		}

		return resDir;
	}

	public static String getGlobalImagePath(PageContext pc){
		String resDir = "default/res/images/";

		IResourceLocator resLoc = getResourceLocator(pc);
		if (resLoc != null) {
			resDir = ((CLResourceLocator) resLoc).getGlobalImagePath();
		}

		return resDir;
	}

	/**
	 * The session attribute "orientation" must hold a Byte; 0 is returned when it is absent.
	 */
	public static byte getOrientation(PageContext pc) {
		byte orient = 0;
		Object orientation = pc.getSession().getAttribute("orientation");
		if (orientation != null) {
			orient = ((Byte) orientation).byteValue();
		}
		return orient;
	}

	public static String getTextAlign(PageContext pc, byte align, byte render) {
		return getTextAlign(pc, align, render, false);
	}

	/**
	 * An align of -1 means none was given. Under right-to-left it becomes ALIGN_LEFT and is then
	 * swapped, so it ends as right: RTL, -1, inline render gives "text-align:right;". bClassName
	 * wins and returns a class name such as "alignRight"; otherwise inline elements get a style
	 * fragment and others an align attribute with a leading space. Without RTL, -1 gives an empty
	 * string.
	 */
	public static String getTextAlign(PageContext pc, byte align, byte render,boolean bClassName) {
		byte orientation = getOrientation(pc);
		
		
		if (align == -1 && orientation == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT) {// for RTL change the default value
												// to alignRight
			align = CLTagConstants.LAYOUT.ALIGN_LEFT;
		}
		
		
		if (align != -1) {

			// al stays -1 unless the RTL swap applied, so center and other values pass through
			// unchanged.
			byte al = -1;

			if (orientation == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT) {// for RTL
				if (align == CLTagConstants.LAYOUT.ALIGN_LEFT) {
					al = CLTagConstants.LAYOUT.ALIGN_RIGHT;
				} else if (align == CLTagConstants.LAYOUT.ALIGN_RIGHT) {
					al = CLTagConstants.LAYOUT.ALIGN_LEFT;
				}
			}

			if (al == -1) {
				al = align;
			}
			if (bClassName) {
				return getAlignProperty(al, true);
			}else if (render == CLTagConstants.LAYOUT.ELEMENT_INLINE) {
				return "text-align:" + getAlignProperty(al, false) + ";";
			} else {
				return " align='" + getAlignProperty(al, false) + "'";
			}
		} else {
			return "";
		}
	}

	private static String getAlignProperty(byte align,boolean bClassName) {
		switch (align) {
		case CLTagConstants.LAYOUT.ALIGN_LEFT:
			return bClassName?"alignLeft":"left";
		case CLTagConstants.LAYOUT.ALIGN_RIGHT:
			return bClassName?"alignRight":"right";
		case CLTagConstants.LAYOUT.ALIGN_CENTER:
			return bClassName?"alignCenter":"center";
		default:
			return "";

		}
	}

	public static String getResolutionWidth(PageContext pc, String width) {
		// returns the width unchanged
		return width;
	}

	public static String getResolutionHeight(PageContext pc, String height) {
		// returns the height unchanged
		return height;
	}

	/**
	 * Returns null when the request has no "resLocator" attribute, which the path getters take as
	 * the cue to use their defaults.
	 */
	private static IResourceLocator getResourceLocator(PageContext ctx) {
		HttpServletRequest request = (HttpServletRequest) ctx.getRequest();
		if (request.getAttribute("resLocator") != null) {
			return (IResourceLocator) request.getAttribute("resLocator");
		}
		return null;
	}
	
	public static IComboValues getComboValuesHlp(PageContext ctx){
		
		HttpServletRequest request = (HttpServletRequest) ctx.getRequest();
		if (request.getAttribute("combohlp") != null) {
			return (IComboValues) request.getAttribute("combohlp");
		}
		return null;
	}
	
	/**
	 * Replaces each single quote with &#39;, so it's becomes it&#39;s; sValue must not be null.
	 */
	public static String escapeValue(String sValue) {
	if (sValue.indexOf('\'') != -1) {
			sValue = sValue.replaceAll("'", "&#39;");
		}

		return sValue;
	}
	
	public static String getJavaScriptString(Object bean){
		return getJavaScriptString(bean,false);
	}
	
	
	
	/**
	 * An Object[] must hold an int[] of ids and then a String[] of names. Example: ids {1,2} and
	 * names {"a","b"} give [[1,2],['a','b']]. A null or empty ids array gives "null". Any other
	 * value is wrapped in quotes, with backslashes and those quotes escaped: it's gives 'it\'s'.
	 */
	public static String getJavaScriptString(Object bean,boolean dQuts){
		
		StringBuffer value = new StringBuffer();
		
		if(bean !=null && bean instanceof Object[]){
			
			Object beans[]=(Object[])bean;
			
			// beans[0] must be an int[] and beans[1] a String[], or a ClassCastException is
			// raised. names is read only when ids is non-empty, and its length need not match ids.
			int ids[]=(int[])beans[0];
			
			if(ids !=null && ids.length >0){
				
			value.append("[");
			
			value.append("[");
			
			for(int i=0;i<ids.length;i++){
				value.append(ids[i]+",");
			}
			
			// ids is non-empty here, so a trailing comma always exists: ids {1,2} build "[[1,2,"
			// and this trims it to "[[1,2".
			if(value.indexOf(",")!=-1){
				value.deleteCharAt(value.lastIndexOf(","));
			}
			
			value.append("],");
			
			String names[]=(String[])beans[1];
			
			value.append("[");
			
			for(int i=0;i<names.length;i++){
				// Each name is quoted through the single-quote overload, so a null entry becomes
				// the bare word null.
				value.append(getJavaScriptString(names[i])+",");
			}
			
			if(value.indexOf(",")!=-1){
				value.deleteCharAt(value.lastIndexOf(","));
			}
			
			value.append("]");
			
			value.append("]");
			
			return value.toString();
			
			}else{
				
				return "null";
			}
		}else{
			  if(bean==null){
				  return "null";				 	
			  }else{
			     if(dQuts){
				     // Backslashes are doubled before quotes are escaped, so the backslashes added
				     // for quotes are not doubled again.
				     return "\""+bean.toString().replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
			      }else{
			         return "'"+bean.toString().replace("\\", "\\\\").replace("'", "\\'")+"'"; 
		          }
   	         }
		}
	}
	
}
