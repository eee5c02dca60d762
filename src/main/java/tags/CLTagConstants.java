/*
 * Groups the byte codes used by the tag code: source, upload, spinner, display, data, column,
 * input and button kinds, view styles and layout. It also holds three enums that map an input type
 * and sub-type to CSS class strings for a default, a Bootstrap and a Material-style look. The
 * class doubles as a map: its first construction uses reflection to copy each non-private final
 * constant into a shared static map, keyed as NestedName_FIELD. After that, get and put on any
 * instance go to that shared map, so string-keyed reads such as "COLUMN_TYPE_DATE" return the
 * matching Byte.
 */
package tags;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class CLTagConstants extends HashMap 
{
     /**
      * Shared by all instances. The inherited HashMap storage stays empty, so inherited methods
      * that are not overridden, such as size or containsKey, see no entries.
      */
     private static volatile Map map = null;

     public CLTagConstants()
     {
         // The map is filled by the first constructor call and published only when full; later
         // instances reuse it.
         if(map != null){
            return;
         }
         Map filled = new HashMap();

         Class clazz = this.getClass();
         Field[] fields = clazz.getDeclaredFields();
         Object constant = null;
         Field field = null;
         int iCount = 0;

         for(int i = 0; i < fields.length; i++){
             field = fields[i];
             // Static fields ignore the instance passed to get, and byte constants come back boxed
             // as Byte; map itself is skipped because it is private and not final.
             if(Modifier.isFinal(field.getModifiers()) && !Modifier.isPrivate(field.getModifiers())){
                 try {
                     filled.put(field.getName(), field.get(this));
                 } catch (IllegalAccessException e) {
                 }
             }
         }
         // getDeclaredClasses returns only directly nested types, so Widget.ViewStyle, two levels
         // down, is not reached. Enum constants are public and final, so they are stored under
         // keys such as EBootstrapViewStyle_BUTTON_PRIMARY, while the enums' non-final fields are
         // skipped.
         Class[] classes = clazz.getDeclaredClasses();
         if(classes != null){
             for(int i = 0; i < classes.length; i++){
                 fields = classes[i].getDeclaredFields();
                 for(int j = 0; j < fields.length; j++){
                     field = fields[j];
                     if(Modifier.isFinal(field.getModifiers()) && !Modifier.isPrivate(field.getModifiers())){
                         try {
                             String className = classes[i].getName();
                             // keep only the simple name of the nested class
                             if(className.indexOf("$") != -1){
                                 // For example "tags.CLTagConstants$SPINNER" becomes "SPINNER",
                                 // giving the key "SPINNER_TYPE_TIME".
                                 className = className.substring(className.lastIndexOf('$') + 1);
                             }
                             filled.put(className + "_" +  field.getName(), field.get(this));
                         } catch (IllegalAccessException e) {
                         }
                     }
                 }
             }
         }
         // Assigned only after every entry is in, so a reader that sees a non-null map never sees
         // it half filled.
         map = filled;
     }
     public Object get(Object key)
     {
         // Delegates to the shared map; a key that was never stored gives null.
         return map.get(key);
     }
     public Object put(Object key, Object value)
     {
         // Writes into the shared map, so a value put through one instance is seen by every other
         // and later instance.
         return map.put(key, value);
     }
     /**
      * Interface fields are implicitly public static final, so the constructor copies every
      * constant declared here and in the sibling interfaces.
      */
     public static interface SRC_TYPE
     {
         byte URL           = 0;
         byte JAVASCRIPT    = 1;
     }
     public static interface UPLOAD_TYPE
     {
         byte FILE          = 1;
         byte IMAGE         = 2;
         byte PREVIEW_IMAGE = 3;
         byte SIGNATURE     = 4;
     }
     public static interface SPINNER
     {
         byte TYPE_NUMBER    = 0;
         byte TYPE_TIME      = 1;
         /**
          * TYPE_TIME and TIME_HH_MM_SS both equal 1, so the value alone does not tell which
          * constant a caller used.
          */
         byte TIME_HH_MM_SS  = 1;
         byte TIME_HH_MM     = 2;
         byte TIME_hh_mm_ss  = 3;
         byte TIME_hh_mm     = 4;
     }
     public static interface DISPLAY_TYPE
     {
         byte READ_ONLY  = 1;
         byte HIDDEN     = 2;
         byte DISABLED   = 3;
         byte INFO       = 4;
     }
     public static interface DATA_TYPE
     {
         byte STRING  = 1;
         byte NUMERIC = 2;
         byte FLOAT   = 3;
         byte DATE    = 4;
         /**
          * LONG, BYTE and SHORT skip 5 to 15 and use the same codes, 16 to 18, as COLUMN_TYPE.
          */
         byte LONG    = 16; // long data type
         byte BYTE    = 17; // byte data type
         byte SHORT   = 18; // short data type
     }
     public static interface COLUMN_TYPE
     {
         /**
          * Codes run from 0 to 20 without gaps; 1 to 4 match the DATA_TYPE codes for string,
          * numeric, float and date.
          */
         byte DISPLAY          = 0;
         byte STRING           = 1;
         byte NUMERIC          = 2;
         byte FLOAT            = 3;
         byte DATE             = 4;
         byte COMBOBOX         = 5;
         byte CHECKBOX         = 6;
         byte RADIO            = 7;
         byte IMAGE            = 8;
         byte HIDDEN           = 9;
         byte SIMPLECOMBO      = 10;
         byte SPINFIELD        = 11; // spinfield
         byte BUTTON           = 12; //button
         byte COMBOBOX2        = 13; //combobox2 - use this instead of COMBOBOX
         byte ACTIONS          = 14; //link 
         byte SNOs             = 15; // normal serial no.
         byte LONG             = 16; // long data type
         byte BYTE             = 17; // byte data type
         byte SHORT            = 18; // short data type
         byte DATE_PICKER      = 19; // date picker
         byte TIME_PICKER      = 20; // time picker
     }
     public static interface BUTTON_TYPE
     {
         /**
          * Used as the sub-type of the EBootstrapViewStyle button entries. NORMAL is 0, the same
          * as the default sub-type, so a lookup without a sub-type finds the plain button.
          */
         byte NORMAL   = 0;
         byte PRIMARY  = 1;
         byte CANCEL   = 2;
         byte DISABLED = 3;
     }
     public static interface INPUT_TYPE {
        byte TEXT            =0;
        byte BUTTON          =1;
        byte SUBMIT          =2;
        byte CHECKBOX        =3;
        byte RADIOBUTTON     =4;
        byte PASSWORD        =5;
        byte HIDDEN          =6;
        byte COMBOBOX        =7;
        byte COLOR_PICKER    =8;
        byte TEXT_AREA       =9;
        byte TABLE           =10;
        byte TABLE_HEADERCELL=11;
        byte TABLE_HEADERROW =12;
        byte TABLE_BODYROW   =13;
        byte CALENDAR        =14;
        byte DROP_DOWN       =15;
     }
     public interface Widget {
        public interface ViewStyle {
            /**
             * CLStyleManagerView.getStyle compares against these to pick EDefaultViewStyle,
             * EBootstrapViewStyle or EGoogleMDIViewStyle for its scan.
             */
            public static final byte DEFAULT    =0;
            public static final byte BOOTSTRAP  =1;
            public static final byte GOOGLEMDI  =2;
        }
     }
    /**
     * Shared by the three style enums, so a lookup can scan any of them by type and sub-type and
     * read the class string.
     */
    public static interface IViewStyle{
        public String getStyleclass();
        public byte getType();
        public byte getSubType();

    }
     /**
      * Entries built with the two-argument constructor keep bySubType at its default 0, so they
      * match a lookup with sub-type 0; an empty string means no class is added.
      */
     public static enum EDefaultViewStyle implements IViewStyle{


         TEXT(INPUT_TYPE.TEXT,""),
         PASSWORD(INPUT_TYPE.PASSWORD,""),
         TEXT_AREA(INPUT_TYPE.TEXT_AREA,""),
         CHECKBOX(INPUT_TYPE.CHECKBOX,"chkBox"),
         BUTTON(INPUT_TYPE.BUTTON,"nButton"),
         RADIOBUTTON(INPUT_TYPE.RADIOBUTTON,"radioBtn"),
         COMBOBOX(INPUT_TYPE.COMBOBOX,""),
         TABLE(INPUT_TYPE.TABLE,"sTable"),
         TABLE_HEADERCELL(INPUT_TYPE.TABLE_HEADERCELL,"sHeaderCell"),
         TABLE_HEADERROW(INPUT_TYPE.TABLE_HEADERROW,"sHeaderRow"),
         TABLE_BODYROW(INPUT_TYPE.TABLE_BODYROW,"sRowColor"),
         CALENDAR(INPUT_TYPE.CALENDAR,"calField"),
         DROP_DOWN(INPUT_TYPE.DROP_DOWN,"mainDiv"),
         COLOR_PICKER(INPUT_TYPE.COLOR_PICKER,"");
         byte    byType;
         byte    bySubType;
         String  sValue;

         EDefaultViewStyle(byte byType,String sValue) {
            this.byType = byType;
            this.sValue = sValue;
         }

         EDefaultViewStyle(byte byType, byte bySubType,String sValue) {
            this.byType = byType;
            this.bySubType = bySubType;
             this.sValue =  sValue;
         }

         public byte getType() {
             return byType;
         }

         public String getValue() {
             return sValue;
         }

         @Override
         public String getStyleclass() {
             return sValue;

         }

         @Override
         public byte getSubType() {
             return bySubType;
         }
     }

     public static enum EBootstrapViewStyle implements IViewStyle{
         TEXT(INPUT_TYPE.TEXT,"form-control"),
         PASSWORD(INPUT_TYPE.PASSWORD,"form-control"),
         TEXT_AREA(INPUT_TYPE.TEXT_AREA,"form-control"),
         CHECKBOX(INPUT_TYPE.CHECKBOX,"chkMargin"),
         /**
          * The four button entries share type BUTTON and differ only by sub-type: type 1 with
          * sub-type 2 gives "btn btn-danger".
          */
         BUTTON(INPUT_TYPE.BUTTON,BUTTON_TYPE.NORMAL,"btn btn-default"),
         BUTTON_PRIMARY(INPUT_TYPE.BUTTON,BUTTON_TYPE.PRIMARY,"btn btn-primary"),
         BUTTON_CLOSE(INPUT_TYPE.BUTTON,BUTTON_TYPE.CANCEL,"btn btn-danger"),
         BUTTON_DISABLED(INPUT_TYPE.BUTTON,BUTTON_TYPE.DISABLED,"btn btn-disabled"),
         RADIOBUTTON(INPUT_TYPE.RADIOBUTTON,"radioMargin"),
         COMBOBOX(INPUT_TYPE.COMBOBOX,"form-control"),
         TABLE(INPUT_TYPE.TABLE,"table table-bordered"),
         TABLE_HEADERCELL(INPUT_TYPE.TABLE_HEADERCELL,""),
         TABLE_HEADERROW(INPUT_TYPE.TABLE_HEADERROW,""),
         TABLE_BODYROW(INPUT_TYPE.TABLE_BODYROW,""),
         CALENDAR(INPUT_TYPE.CALENDAR,"form-control calField"),
         DROP_DOWN(INPUT_TYPE.DROP_DOWN,"btn btn-default"),
         COLOR_PICKER(INPUT_TYPE.COLOR_PICKER,"");

         byte byType;
         byte bySubType;
         String sValue;

         EBootstrapViewStyle(byte byType,String sValue) {
             this.byType = byType;
             this.sValue = sValue;
         }
         EBootstrapViewStyle(byte byType, byte bySubType,String sValue) {
             this.byType = byType;
             this.bySubType = bySubType;
             this.sValue =  sValue;
         }

         public byte getType() {
             return byType;
         }

         public String getValue() {
             return sValue;
         }

         public String getStyleclass(){
             return sValue;
         }

         @Override
         public byte getSubType() {
             return bySubType;
         }
     }
     /**
      * Has no DROP_DOWN entry, so a lookup for type 15 in this style finds nothing. It has a
      * single button entry with sub-type 0, so only sub-type 0 matches a button here.
      */
     public static enum EGoogleMDIViewStyle implements IViewStyle{
         TEXT(INPUT_TYPE.TEXT,"mdl-textfield mdl-textfield__input"),
         PASSWORD(INPUT_TYPE.PASSWORD,"mdl-textfield mdl-textfield__input"),
         TEXT_AREA(INPUT_TYPE.TEXT_AREA,"mdl-textfield mdl-textfield__input"),
         CHECKBOX(INPUT_TYPE.CHECKBOX,""),
         BUTTON(INPUT_TYPE.BUTTON,"btn"),
         RADIOBUTTON(INPUT_TYPE.RADIOBUTTON,""),
         COMBOBOX(INPUT_TYPE.COMBOBOX,""),
         TABLE(INPUT_TYPE.TABLE,"mdl-data-table mdl-js-data-table mdl-data-table--selectable mdl-shadow--2dp"),
         TABLE_HEADERCELL(INPUT_TYPE.TABLE_HEADERCELL,""),
         TABLE_HEADERROW(INPUT_TYPE.TABLE_HEADERROW,""),
         TABLE_BODYROW(INPUT_TYPE.TABLE_BODYROW,""),
         CALENDAR(INPUT_TYPE.CALENDAR,""),
         COLOR_PICKER(INPUT_TYPE.COLOR_PICKER,"");

         byte byType;
         byte bySubType;
         String sValue;

         EGoogleMDIViewStyle(byte byType,String sValue) {
             this.byType = byType;
             this.sValue = sValue;
         }
         EGoogleMDIViewStyle(byte byType, byte bySubType,String sValue) {
             this.byType = byType;
             this.bySubType = bySubType;
             this.sValue =  sValue;
         }
         public byte getType() {
             return byType;
         }

         public String getValue() {
             return sValue;
         }
         public String getStyleclass(){
             return sValue;
         }

         @Override
         public byte getSubType() {
             return bySubType;
         }
     }
     public static interface LAYOUT {
        /**
         * The groups reuse small numbers: ALIGN_RIGHT, ORIENTATION_RIGHT_TO_LEFT and ELEMENT_TABLE
         * are all 1, so a value has to be read within its own group.
         */
        byte ALIGN_LEFT  = 0;
        byte ALIGN_RIGHT = 1;
        byte ALIGN_CENTER= 2;
        byte ORIENTATION_LEFT_TO_RIGHT  = 0;
        byte ORIENTATION_RIGHT_TO_LEFT  = 1;
        byte ELEMENT_TABLE  = 1;
        byte ELEMENT_TR     = 2;
        byte ELEMENT_TD     = 3;
        byte ELEMENT_DIV    = 4;
        byte ELEMENT_SPAN   = 5;
        byte ELEMENT_INLINE = 6;
     }

}
