package tags.actionbar;

public interface IActionDTO {
	
	// Binary Source of Action as Page or File, If sourceType is NS-2 then actionAsURL should 
	// indicate, if action is a URL or a Function Call.
	byte getSourceType();
	void setSourceType(byte sourceType);
	// Method to check whether action is a file or a function
	boolean getActionAsURL(); 
	void setActionAsURL(boolean actionAsURL);
	
	// Action URL or operation to be performed when action is clicked
	String getAction();
	void setAction(String action);
	
	// Unique Id of the action
	int getActionId();
	void setActionId(int actionId);
	
	// Hints are labels with additional information on a screen (Tool Tip is one of them)
	// ShowAs field indicates the format in which hint should be displayed
	byte getShowAs();
	void setShowAs(byte showAs);
	
	// Label of the action
	String getLabel();
	void setLabel(String label);
	
	// Access key asociated with this action
	char getAccessKey();
	void setAccessKey(char accessKey);
	
	// Type of action ie. button, link or menu item or others
	byte getType();
	void setType(byte type);
	
	// ModuleId : Module from which Event is generated, this is used for Application level Context
	// Based Help
	int getModuleId();
	void setModuleId(int moduleId);

	// The show as Build-in Dialog is title which will be displayed in Build-in dialog Title bar
	// if Action is of dialog type. Otherwise this field is empty
	String getDlgTitle();
	void setDlgTitle(String dlgTitle);
	
	/**
	 * 0 places the action on the left. Image actions use 2 for right and center any other value,
	 * while other actions treat any non-zero value as right.
	 */
	byte getAlign();
	void setAlign(byte align);
}
