/*
 * Declares paired getters and setters describing an action source: its source type, URL flag,
 * action string or numeric id, display mode, module, dialog title, label and image class name.
 */
package tags.actionbar;

public interface IActionSourceDTO
{
    byte getSourceType();

    void setSourceType(byte sourceType);

    boolean getActionAsURL();

    void setActionAsURL(boolean actionAsURL);

    String getAction();

    void setAction(String action);

    int getActionId();

    void setActionId(int actionId);

    byte getShowAs();

    void setShowAs(byte showAs);

    int getModuleId();

    void setModuleId(int moduleId);

    String getDlgTitle();

    void setDlgTitle(String dlgTitle);

    String getLabel();

    void setLabel(String label);

    String getImgClassName();

    void setImgClassName(String imgClassName);
}
