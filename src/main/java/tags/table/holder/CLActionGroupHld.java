/*
 * Column holder that carries a group of actions as an untyped Object array.
 */
package tags.table.holder;

public class CLActionGroupHld extends CLColumnHld {

    private Object[] clActions;

    public Object[] getActions() {
        return clActions;
    }

    public void setActions(Object[] clActions) {
        this.clActions = clActions;
    }
}
