/*
 * Describes an entry holding several actions, kept as an untyped Object array through setActions,
 * plus its own type, alignment, label, access key, image and action properties.
 */
package tags.actionbar;

public interface IListActionDTO
{

    void setActions(Object[] actionDTOs);

    Object[] getActions();

    byte getType();

    void setType(byte type);

    byte getAlign();

    void setAlign(byte align);

    String getLabel();

    void setLabel(String label);

    char getAccessKey();

    void setAccessKey(char accessKey);

    String getImageSrc();

    void setImageSrc(String imageSrc);

    String getImgClassName();

    void setImgClassName(String imgClassName);

    String getAction();

    void setAction(String action);

    int getActionId();

    void setActionId(int actionId);
}
