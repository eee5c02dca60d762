/*
 * Declares the label, access key, type and alignment properties shared by action entries, with
 * byte constants for their values.
 */
package tags.actionbar;

public interface IBaseActionDTO {
    //align
    byte LEFT = 0;
    byte CENTER = 1;
    byte RIGHT = 2;

    //type
    byte POP_UP = 0;
    byte BUTTON = 1;
    byte LINK = 2;
    byte TYPE_BUTTON_ICON = 3;
    byte TYPE_BUTTON_GROUP = 4;
    byte TYPE_ICON = 5;

    String getLabel();

    void setLabel(String label);

    char getAccessKey();

    void setAccessKey(char accessKey);

    byte getType();

    void setType(byte type);

    byte getAlign();

    void setAlign(byte align);
}
