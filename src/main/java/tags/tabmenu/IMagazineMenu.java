package tags.tabmenu;

//MagazineMenu Interface contains nested tree Object Array
//Inorder to Consider the subMenu
public interface IMagazineMenu {
    public String getMenuName() throws Exception;

    public String getMenuId() throws Exception;

    public String getUrl() throws Exception;

    /**
     * Each entry must also implement IMagazineMenu. Null or an empty array marks a leaf item.
     */
    public Object[] getChildren() throws Exception;

    public void setChildren(Object[] children) throws Exception;

    public void setAttributes(String[] attr) throws Exception;

    public String[] getAttributes() throws Exception;
}
