/*
 * Holds a person's name, address and id, plus a list that setPersonDetails fills with five fixed
 * sample persons, read back through getPersons and getSize.
 */
package tags.table;

import java.util.List;
import java.util.Vector;

public class CLPerson
{
	String sName = null;

	String sAddress = null;

	int iPersonId = 0;

	List Persons = null;

	public CLPerson()
	{
		Persons = new Vector();
	}

	public String getName()
	{
		return sName;
	}

	public void setName(String sName)
	{
		this.sName = sName;
	}

	public String getAddress()
	{
		return sAddress;
	}

	public void setAddress(String sAddress)
	{
		this.sAddress = sAddress;
	}

	public int getPersonId()
	{
		return iPersonId;
	}

	public void setPersonId(int iPersonId)
	{
		this.iPersonId = iPersonId;
	}

	public int getSize()
	{
		return Persons.size();
	}

	/**
	 * The argument is ignored; the call does the same as the no-argument version.
	 */
	public void setPersonDetails(String sLoadOnStartUp)
	{
		setPersonDetails();
	}

	/**
	 * Appends rather than replaces, so each call adds five more entries; a new instance starts
	 * with an empty list, so one call gives getSize() of 5.
	 */
	public void setPersonDetails()
	{
		CLPerson clPerson = new CLPerson();
		clPerson.setName("aaa");
		clPerson.setAddress("H");
		clPerson.setPersonId(1);
		Persons.add(clPerson);
		clPerson = new CLPerson();
		clPerson.setName("bbb");
		clPerson.setAddress("I");
		clPerson.setPersonId(2);
		Persons.add(clPerson);
		clPerson = new CLPerson();
		clPerson.setName("ccc");
		clPerson.setAddress("J");
		clPerson.setPersonId(3);
		Persons.add(clPerson);
		clPerson = new CLPerson();
		clPerson.setName("ddd");
		clPerson.setAddress("K");
		clPerson.setPersonId(4);
		Persons.add(clPerson);
		clPerson = new CLPerson();
		clPerson.setName("eee");
		clPerson.setAddress("L");
		clPerson.setPersonId(5);
		Persons.add(clPerson);
	}

	public List getPersons()
	{
		return Persons;
	}

}
