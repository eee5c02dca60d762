package tags;

/**
 * Style manager for the widgets . this is used to return custom css styles for each widgets (Eg: button,text,table...etc)
 * in details finds the type using static integer and returns the custom style for each widgets when it called getStyle() method
 */
public class CLStyleManagerView {

    /**
     * Static, so one view style applies to every caller in the class loader, not per request or
     * session.
     */
    private static  byte byViewStyle  = CLTagConstants.Widget.ViewStyle.DEFAULT;

    public static byte getViewStyle() {
        return byViewStyle;
    }

    public static void setViewStyle(byte byViewStyle) {
        CLStyleManagerView.byViewStyle = byViewStyle;
    }

    /**
     * function to get the corresponding style depending on widget
     * @param byType
     * @return
     */
    public static String getStyle(byte byType){
        // Sub type 0 matches entries built without a sub type, and also BUTTON_TYPE.NORMAL, which
        // is 0.
        return getStyle(byType,(byte)0);
    }

    /**
     * function to get the style for the given widget type and sub type in the current view style
     * @param byType
     * @param bySubType
     * @return
     */
    public static String getStyle(byte byType,byte bySubType){
        CLTagConstants.IViewStyle[] styles =null;
            if(byViewStyle ==CLTagConstants.Widget.ViewStyle.DEFAULT){
                styles =CLTagConstants.EDefaultViewStyle.values();
            }else if(byViewStyle ==CLTagConstants.Widget.ViewStyle.BOOTSTRAP){
                styles =CLTagConstants.EBootstrapViewStyle.values();
            }else if(byViewStyle ==CLTagConstants.Widget.ViewStyle.GOOGLEMDI){
                styles =CLTagConstants.EGoogleMDIViewStyle.values();
            }
            // The first entry with matching type and sub type wins. An entry may give an empty
            // class, while no entry at all, such as DROP_DOWN in the Google style, gives null.
            for( CLTagConstants.IViewStyle style :styles){
                if(style.getType()==byType && style.getSubType()==bySubType){
                    return style.getStyleclass();
                }
            }
        return null;
    }
}
