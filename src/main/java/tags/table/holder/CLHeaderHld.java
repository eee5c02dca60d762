package tags.table.holder;

import java.util.ArrayList;

/**
 * This class is holder for the data about CLHeader
 * The attributes for the bean are sIndexedRowName, sIndexedColName, aColumns(Column object collection) and
 * there getter and setter methods are defined in this class
 */

public class CLHeaderHld {

    private ArrayList aColumns = null;			//Collection of object for CLColumnHld
    private String sIndexedRowName = null;			//Name of the row containing index
    private String sIndexedColName = null;			//Name of the Columns containing index
    private boolean isContainsSubCols=false;

    public boolean isContainsSubCols()
    {
        return isContainsSubCols;
    }

    public void setContainsSubCols(boolean containsSubCols)
    {
        this.isContainsSubCols = containsSubCols;
    }

    /**
     * The list is created here, so columns can be added before any other setter is called.
     */
    public CLHeaderHld()
    {
        aColumns = new ArrayList();
    }

    public String getIndexedRowName() {return sIndexedRowName;}

    public void setIndexedRowName(String sIndexedRowName) {this.sIndexedRowName = sIndexedRowName;}

    public String getIndexedColName() {return sIndexedColName;}

    public void setIndexedColName(String sIndexedColName) {this.sIndexedColName = sIndexedColName;}

    public void addColumn(CLColumnHld clcolumnHld)
    {
        aColumns.add(clcolumnHld);
    }

    /**
     * Columns after the removed one shift down by one index.
     */
    public void removeColumn(int index)
    {
        aColumns.remove(index);
    }

    /**
     * Empties the list and clears the row name; the column name is kept.
     */
    public void removeAllColumns()
    {
        aColumns.removeAll(aColumns);
        sIndexedRowName = null;
    }

    public CLColumnHld getColumn(int index)
    {
        return (CLColumnHld) aColumns.get(index);
    }

    /**
     * Returns the live list, so changes made through it change this header's columns.
     */
    public ArrayList getAllColumns()
    {
        return aColumns;
    }

    public int getNoOfColumns()
    {
        return (aColumns.size());
    }

    /**
     * The null check lets this run twice.
     */
    public void release()
    {        
        sIndexedColName = null;
        sIndexedRowName = null;
        if (aColumns != null) {
            aColumns.removeAll(aColumns);
        }
        aColumns = null;
    }
}
