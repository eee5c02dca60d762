/*
 * Builds folder paths for style, image and script resources by joining a base folder, an optional
 * theme or global folder and a sub-folder. It also holds version strings, a development flag and
 * two opaque objects for callers. Each path getter reads the fields at call time, so the setters
 * may run in any order and every later change shows in later results. No separators are inserted,
 * so each configured piece is expected to end in a slash: with context path "/app/" and the
 * defaults, getStylesPath yields "/app/default/res/styles/".
 */
package common.util;

/**
 * Class for resource locator
 */
public class CLResourceLocator implements IResourceLocator
{
    /**
     * Base used by the path getters whose own override is null; it starts empty, so by default the
     * paths are relative, such as "default/res/styles/", and a null context path would appear as
     * the text "null".
     */
    private String      sContextPath            = "";               /**< application context path */
    /**
     * Inserted only by getStylesPath and getImagePath; the global and script getters never include
     * it.
     */
    private String      sTheme                  = "default/";       /**< theme name */

    /**
     * Replaces the context path in getScriptPath, but getGlobalScriptPath appends it after the
     * context path instead.
     */
    private String      sScriptPath             = null;             /**< location of script files. if this is null the context path is used*/
    private String      sStylesPath             = null;             /**< location of CSS files. if this is null the context path is used*/
    private String      sImagePath              = null;             /**< location of image files. if this is null the context path is used*/

    private String      sScriptVersion          = null;             /**< script version */

    /**
     * Setting this to null makes the global getters skip the folder, giving "/app/res/styles/"
     * instead of "/app/global/res/styles/".
     */
    private String      sGlobalResPath          = "global/";        /**< by default all global script,css and image files will be in global folder */

    /**
     * These three sub-folders are appended last by the matching theme and global getters; each
     * falls back to "res/scripts/", "res/styles/" or "res/images/" when null.
     */
    private String      sScriptSubPath          = null;
    private String      sStylesSubPath          = null;
    private String      sImageSubPath           = null;
    private String      sCssVersion;                                //!< CSS Version
    /**
     * Starts true; isDevMode and getIsDevMode both return this same value.
     */
    private boolean     isDevMode               = true;
    /**
     * Stored untyped and never built or read here, so callers must cast what they get back.
     */
    private Object      clScriptInstance;
    private Object      clCssInstance;



    public String getContextPath()
    {
        return sContextPath;
    }

    public void setContextPath(String sContextPath)
    {
        this.sContextPath = sContextPath;
    }



    public String getScriptVersion()
    {
        return sScriptVersion;
    }

    public void setScriptVersion(String sScriptVersion)
    {
        this.sScriptVersion = sScriptVersion;
    }


    public void setTheme(String theme)
    {
        this.sTheme = theme;
    }

    public String getTheme()
    {
        return sTheme;
    }

    public void setStylesPath(String sStylesPath)
    {
        this.sStylesPath = sStylesPath;
    }

    public void setImagePath(String sImagePath)
    {
        this.sImagePath = sImagePath;
    }

    public void setScriptPath(String sScriptPath)
    {
        this.sScriptPath = sScriptPath;
    }

    public void setImageSubPath(String sImageSubPath)
    {
        this.sImageSubPath = sImageSubPath;
    }

    public void setStylesSubPath(String sStylesSubPath)
    {
        this.sStylesSubPath = sStylesSubPath;
    }

    public void setScriptSubPath(String sScriptSubPath)
    {
        this.sScriptSubPath = sScriptSubPath;
    }

    public void setGlobalResPath(String sGlobalResPath)
    {
        this.sGlobalResPath = sGlobalResPath;
    }

    public String getCssVersion()
    {
        return sCssVersion;
    }

    public void setCssVersion(String sCssVersion)
    {
        this.sCssVersion = sCssVersion;
    }

    public boolean isDevMode()
    {
        return isDevMode;
    }

    public boolean getIsDevMode()
    {
        return isDevMode;
    }

    public void setDevMode(boolean isDevMode)
    {
        this.isDevMode = isDevMode;
    }

    public Object getCssInstance()
    {
        return clCssInstance;
    }

    public void setCssInstance(Object clCssInstance)
    {
        this.clCssInstance = clCssInstance;
    }

    public Object getScriptInstance()
    {
        return clScriptInstance;
    }

    public void setScriptInstance(Object clScriptInstance)
    {
        this.clScriptInstance = clScriptInstance;
    }


    /**
     * returns the styles path
     * @return
     */
    public String getStylesPath()
    {
        // Order is base, theme, sub-folder: styles path "/cdn/", theme "blue/" and no sub path
        // give "/cdn/blue/res/styles/".
        String sPath = this.sStylesPath != null ? this.sStylesPath : sContextPath;
        String sResult = sPath + sTheme;
        
        if(sStylesSubPath != null)
            sResult = sResult + sStylesSubPath;
        else
            sResult = sResult + "res/styles/";
        return sResult;
    }

    /**
     * returns the global styles path
     * @return
     */
    public String getGlobalStylesPath()
    {
        // The global folder takes the place of the theme: base "/app/" gives
        // "/app/global/res/styles/".
        String sPath = sStylesPath != null ? sStylesPath : sContextPath;
        if(sGlobalResPath != null)
            sPath = sPath + sGlobalResPath;
        
        if(sStylesSubPath != null)
            sPath = sPath + sStylesSubPath;
        else
            sPath = sPath + "res/styles/";
        return sPath;
    }

    /**
     * returns the image path
     * @return
     */
    public String getImagePath()
    {
        String sPath = sImagePath != null ? sImagePath : sContextPath;
        sPath = sPath + sTheme;
        
        if(sImageSubPath != null)
            sPath = sPath + sImageSubPath;
        else
            sPath = sPath + "res/images/";
        return sPath;
    }

    /**
     * returns the global image path
     * @return
     */
    public String getGlobalImagePath()
    {
        String sPath = sImagePath != null ? sImagePath : sContextPath;
        if(sGlobalResPath != null)
            sPath = sPath + sGlobalResPath;
        
        if(sImageSubPath != null)
            sPath = sPath + sImageSubPath;
        else
            sPath = sPath + "res/images/";
        return sPath;
    }

    /**
     * returns the script path
     * @return
     */
    public String getScriptPath()
    {
        // Unlike the styles and image getters, no theme folder is added: "/app/" gives
        // "/app/res/scripts/".
        String sPath = sScriptPath != null ? sScriptPath : sContextPath;
        String sResult = sPath;
        
        if(sScriptSubPath != null)
            sResult = sResult + sScriptSubPath;
        else
            sResult = sResult + "res/scripts/";
        return sResult;
    }

    /**
     * returns the global script path
     * @return
     */
    public String getGlobalScriptPath()
    {
        // Starts from the context path and appends the script path after it: context "/app/" with
        // script path "js/" gives "/app/js/global/res/scripts/", while getScriptPath gives
        // "js/res/scripts/".
        String sPath = sContextPath;
        if(sScriptPath != null)
            sPath = sPath + sScriptPath;
        if(sGlobalResPath != null)
            sPath = sPath + sGlobalResPath;
        
        if(sScriptSubPath != null)
            sPath = sPath + sScriptSubPath;
        else
            sPath = sPath + "res/scripts/";
        return sPath;
    }

}
