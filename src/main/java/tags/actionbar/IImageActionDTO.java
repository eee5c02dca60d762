/*
 * Adds image source, image class and image title to the base action properties, along with source
 * type, URL flag, action string and numeric action id.
 */
package tags.actionbar;

public interface IImageActionDTO extends IBaseActionDTO {

    String getImageSrc();

    void setImageSrc(String src);

    byte getSourceType();

    void setSourceType(byte sourceType);

    boolean getActionAsURL();

    void setActionAsURL(boolean actionAsURL);

    String getAction();

    void setAction(String action);

    String getImgClassName();

    void setImgClassName(String imgClassName);

    int getActionId();

    void setActionId(int actionId);

    String getImgTitle();

    void setImgTitle(String imgTitle);
}
