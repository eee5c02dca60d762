/*
 * Callback given a cell's row index, column index and value, returning a String.
 */
package tags.table.handler;

public interface ITableCellListener {
	public String onCellRender(int iRow,int iCol,Object objValue);
}
