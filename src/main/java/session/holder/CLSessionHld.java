/*
 * Serializable holder for one login's session data: company identity, login and user names, login
 * handle, time zone, IP address, login time text, voucher series, screen size and a list of report
 * handles. Plain setters store each value and getters return it unchanged; only the screen size
 * and the report list carry logic. Fields left unset stay null or zero.
 */
package session.holder;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.TimeZone;

public class CLSessionHld implements Serializable
{
    int                 iCompanyId;
    int                 iLoginHandle;
    TimeZone            timeZone = null;
    String              sLogin = null;
    String              sUser = null;
    String              sVoucherSeries;
    String              sIpAddress;
    String              sLoggedDateTime;
    /**
     * No method here creates this list, and both report methods treat null as having no reports.
     */
    ArrayList           clReportHandles=null;
    String              sCompanyCode=null;
    String              sCompanyName=null;
    /**
     * Created lazily by setResolution, so getResolution returns null until that has been called.
     */
    Dimension           clScreenResolution;
    ArrayList           clShortCuts=null;
    ArrayList           clAlerts=null;


    public int getLoginHandle()
    {
        return iLoginHandle;
    }

    public int getCompanyId()
    {
        return iCompanyId;
    }

    public String getCompanyCode()
    {
        return sCompanyCode;
    }

    public void setCompanyId(int iCompanyId)
    {
        this.iCompanyId = iCompanyId;
    }


    public void setCompanyCode(String sCompanyCode)
    {
        this.sCompanyCode = sCompanyCode;
    }

    public void setLoginHandle(int iLoginHandle)
    {
        this.iLoginHandle = iLoginHandle;
    }

    /**
     * function to set the screen resolution
     * @param iWidth
     * @param iHeight
     */
    public void setResolution(int iWidth,int iHeight)
    {
        // Later calls resize the same Dimension, so a caller still holding an earlier returned
        // object sees the new size.
        if(clScreenResolution==null)
            clScreenResolution=new Dimension();
        clScreenResolution.setSize(iWidth, iHeight);
    }

    /**
     * function to get the screen resolution
     */
    public Dimension getResolution()
    {
        return clScreenResolution;
    }

    public String getUser()
    {
        return sUser;
    }

    public String getLogin()
    {
        return sLogin;
    }

    public void setUser(String sUser)
    {
        this.sUser=sUser;
    }
    public void setLogin(String sLogin)
    {
        this.sLogin=sLogin;
    }

    public void setTimeZone(TimeZone tmpTimeZone)
    {
        timeZone=tmpTimeZone;
    }

    public TimeZone getTimeZone()
    {
        return timeZone;
    }

    public void setLogInTime(String sDateTime)
    {
        this.sLoggedDateTime=sDateTime;
    }

    public void setCompanyName(String sCompanyName)
    {
        this.sCompanyName=sCompanyName;
    }

    public String getCompanyName()
    {
        return sCompanyName;
    }

    public String getLogInTime()
    {
        return sLoggedDateTime;
    }

    public String getIpAddress()
    {
        return sIpAddress;
    }

    public void setIpAddress(String sIpAddress)
    {
        this.sIpAddress=sIpAddress;
    }

    public void setVoucherSeries(String sVoucherSeries)
    {
        this.sVoucherSeries=sVoucherSeries;
    }

    public String getVoucherSeries()
    {
        return sVoucherSeries;
    }

    /**
     * Method for to clear report holder from session holder
     * @param iIndex
     */
    public void removeReportHldByIndex(int iIndex)
    {
        // Any failure, such as index 5 on a three-element list, is swallowed, so a bad index does
        // nothing rather than throw.
        if(clReportHandles!=null)
            try {
                clReportHandles.remove(iIndex);
            } catch (Exception e) { }
    }

    /**
     * Method for to return report holder array
     * @return
     */
    public Object[] getReportHandles()
    {
        // Returns a new array copy of the list, or null rather than an empty array when the list
        // was never created.
        if(clReportHandles!=null)
            return clReportHandles.toArray();
        return null;
    }

}
